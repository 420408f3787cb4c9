/*
 * A tab panel that lists an element's ccd:TextElement children in a TablePanel, whose add and edit
 * dialogs are TextElementDlg instances loaded by class name. The table model made in the
 * constructor is shared with the TablePanel, and doDataTransfer reports the model's change state
 * instead of exchanging values.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.custom.tablemodels.TextElementTableModel;
import com.fenrirel.hcmapedit.domgui.EditPanel;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.w3c.dom.Element;

public class TextElements extends EditPanel
{
	/**
	 * Display the text elements
	 */
	public TextElements(Element p_elemNode)
	{
		super(p_elemNode);
		// The model must exist before initComponents, which passes it to the TablePanel.
		m_tm = new TextElementTableModel(p_elemNode, "ccd:TextElement");
		initComponents();
	}

	/**
	 * Report whether the table contents have changed.
	 */
	public boolean doDataTransfer(boolean p_bLoad)
	{
		// Transfer into the panel has nothing to load and returns false; transfer out returns
		// whether the model reports a change.
		if (p_bLoad)
			return false;
		else if (m_tm.isChanged())
			return true;
		else
			return false;
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		m_panelElements = new TablePanel(
			m_elemNode, "ccd:TextElement", m_tm,
			"com.fenrirel.hcmapedit.custom.TextElementDlg");
		m_btnHelp = new HelpButton(m_elemNode);
		CellConstraints cc = new CellConstraints();

		//======== this ========
		setBorder(Borders.TABBED_DIALOG_BORDER);
		setLayout(new FormLayout(
			new ColumnSpec[] {
				new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("min(default;25px)")
			},
			RowSpec.decodeSpecs("fill:pref:grow")));

		// Determine the preferred size of the panel holding the table
		// so that it grows with the dialog, not with the table!
		final Dimension dimPrefSize = new Dimension();

		// The farthest right and bottom child edges are taken. Example: a child at x 4 with width
		// 200 ends at 204, and a right inset of 2 then gives a preferred width of 206.
		for (int i = 0; i < m_panelElements.getComponentCount(); i++)
		{
			final Rectangle rccl =
				m_panelElements.getComponent(i).getBounds();
			dimPrefSize.width = Math.max(rccl.x + rccl.width, dimPrefSize.width);
			dimPrefSize.height = Math.max(rccl.y + rccl.height, dimPrefSize.height);
		}

		final Insets ins = m_panelElements.getInsets();

		dimPrefSize.width += ins.right;
		dimPrefSize.height += ins.bottom;

		// A fixed preferred size stops the panel from sizing itself to the table's rows, and the
		// growing first column then hands it the dialog's space.
		m_panelElements.setPreferredSize(dimPrefSize);
		add(m_panelElements, cc.xy(1, 1));

		//---- m_btnHelp ----
		add(m_btnHelp, cc.xywh(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
	}

	private JPanel m_panelElements;
	private JButton m_btnHelp;
	private TextElementTableModel m_tm;
}
