/*
 * Tab panel that lists the ccd:Format children of one element in a single-column table, with rows
 * edited through FormatDlg and a help button at the top right. The layout and the preferred-size
 * calculation match FmtMappingRules; the difference is that the table's delete mode is set to
 * KEEP_FIRST. doDataTransfer only reports the model's changed flag, because edits go straight
 * through m_tm.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.custom.tablemodels.SingleColTableModel;
import com.fenrirel.hcmapedit.domgui.EditPanel;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.w3c.dom.Element;

public class Formats extends EditPanel {

	public Formats(Element elemNode) {
		super(elemNode);
		initComponents();
	}

	public boolean doDataTransfer(boolean bToComp) {
		return bToComp ? false : m_tm.isChanged();
	}

	private void initComponents() {
		// FormatDlg is named by string, so the class name here must follow any rename of that
		// dialog.
		m_panelElements = new TablePanel(m_elemNode, "ccd:Format", m_tm,
				"com.fenrirel.hcmapedit.custom.FormatDlg");
		m_btnHelp = new HelpButton(m_elemNode);

		CellConstraints cc = new CellConstraints();

		// ======== this ========
		setBorder(Borders.TABBED_DIALOG_BORDER);
		setLayout(new FormLayout(new ColumnSpec[] {
				new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("min(default;25px)") }, RowSpec
				.decodeSpecs("fill:pref:grow")));

		// Calculate the preferred size needed by the panel...
		Dimension sz = new Dimension();
		// The preferred size is the furthest right and bottom edge of the children plus the right
		// and bottom insets; the left and top insets are already inside the children's
		// coordinates.
		for (int i = 0; i < m_panelElements.getComponentCount(); ++i) {
			Rectangle r = m_panelElements.getComponent(i).getBounds();
			sz.width = Math.max(r.x + r.width, sz.width);
			sz.height = Math.max(r.y + r.height, sz.height);
		}
		Insets ins = m_panelElements.getInsets();
		sz.width += ins.right;
		sz.height += ins.bottom;
		m_panelElements.setPreferredSize(sz);
		add(m_panelElements, cc.xy(1, 1));
		add(m_btnHelp, cc.xywh(3, 1, 1, 1, CellConstraints.DEFAULT,
				CellConstraints.TOP));
		((TablePanel) m_panelElements)
				.setDeleteMode(TablePanel.DeleteModes.KEEP_FIRST);
	}

	private JPanel m_panelElements;
	private JButton m_btnHelp;

	/**
	 * Initialised after the superclass constructor and before initComponents, so it sees
	 * m_elemNode and exists when the TablePanel is built.
	 */
	private SingleColTableModel m_tm = new SingleColTableModel(m_elemNode,
			"ccd:Format");
}
