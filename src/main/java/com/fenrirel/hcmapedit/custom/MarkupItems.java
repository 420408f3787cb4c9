/*
 * Tab panel that lists the ccd:Markup children of the given element in a TablePanel backed by
 * MarkupTableModel, passing MarkupDlg's class name to that panel. A help button sits in a narrow
 * column on the right. Before it is added, the table panel's preferred size is fixed from its
 * children's current bounds.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.custom.tablemodels.MarkupTableModel;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.w3c.dom.Element;

public class MarkupItems extends JPanel
{
	public MarkupItems (Element elemNode)
	{
		m_elemNode = elemNode;
		initComponents();
	}
	
	private void initComponents()
	{
		// Add a table to handle all the individual elements
		m_panelElements = new TablePanel(m_elemNode,
											"ccd:Markup",
											new MarkupTableModel(m_elemNode,
																	"ccd:Markup"),
											"com.fenrirel.hcmapedit.custom.MarkupDlg");
		
		m_btnHelp = new HelpButton(m_elemNode);
		CellConstraints cc = new CellConstraints();
		
		setBorder (Borders.TABBED_DIALOG_BORDER);
		setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0),
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("min(default;25px)")
            },
            RowSpec.decodeSpecs("fill:pref:grow")));

		// The preferred size is the furthest right and bottom edge of any child plus the right and
		// bottom insets. Example: a child at x=8 with width 300 and a right inset of 8 gives width
		// 316. With no children both values start at 0 and only the insets are added.
		Dimension dim = new Dimension();
		for (int i = 0; i < m_panelElements.getComponentCount(); i++)
		{
			Rectangle rect = m_panelElements.getComponent(i).getBounds();
			dim.width = Math.max(rect.x + rect.width, dim.width);
			dim.height = Math.max(rect.y + rect.height, dim.height);
		}
		Insets ins = m_panelElements.getInsets();
		dim.width += ins.right;
		dim.height += ins.bottom;
		m_panelElements.setPreferredSize(dim);
		add(m_panelElements, cc.xy(1, 1));
		add(m_btnHelp, cc.xywh(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));		
	}
	Element	m_elemNode;
	private JPanel m_panelElements;
	private JButton m_btnHelp;
}
