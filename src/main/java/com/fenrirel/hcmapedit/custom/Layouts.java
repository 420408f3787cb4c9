/*
 * Builds a tab page that lists an element's "ccd:Layout" children in a TablePanel, backed by a
 * single-column table model, next to a help button. The TablePanel is given the name of a dialog
 * class as a string. Its preferred size is computed from the bounds of its child components, and
 * its delete mode is set to KEEP_FIRST.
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

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.w3c.dom.Element;

public class Layouts extends JPanel {
	
	public Layouts(Element elemNode) {
		this.m_elemNode = elemNode;
		
		initComponents();
	}

	private void initComponents() {
		// generate components ----------------------------------------------
		m_panelElements = new TablePanel(m_elemNode, "ccd:Layout", new SingleColTableModel(m_elemNode, "ccd:Layout"), "com.fenrirel.hcmapedit.custom.LayoutDlg");
		m_btnHelp = new HelpButton(m_elemNode);
		//======== this ========
		CellConstraints cc = new CellConstraints();
		setBorder(Borders.TABBED_DIALOG_BORDER);
		setLayout(new FormLayout(
				new ColumnSpec[] {
						new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
						FormFactory.RELATED_GAP_COLSPEC,
						new ColumnSpec("min(default;25px)")},
				RowSpec.decodeSpecs("fill:pref:grow")));
		// The preferred size is the far right and bottom edge reached by any child component. The
		// bounds already include the left and top offsets, so only the right and bottom insets are
		// added. For example, a child at x=5 with width 300 and a right inset of 5 gives a width
		// of 310.
		Dimension dim = new Dimension();
		for(int i=0; i<m_panelElements.getComponentCount(); i++) {
			Rectangle bounds = m_panelElements.getComponent(i).getBounds();
			dim.width = Math.max(bounds.x + bounds.width, dim.width);
			dim.height = Math.max(bounds.y + bounds.height, dim.height);
		}
		Insets ins = m_panelElements.getInsets();
		dim.width += ins.right;
		dim.height += ins.bottom;
		m_panelElements.setPreferredSize(dim);
		add(m_panelElements, cc.xy(1,1));
		add(m_btnHelp, cc.xywh(3,1,1,1, CellConstraints.DEFAULT, CellConstraints.TOP));
		//----------------------------------------------------------------------
		((TablePanel)m_panelElements).setDeleteMode(TablePanel.DeleteModes.KEEP_FIRST);
	}

	/**
	 * Package-visible; it holds the element given to the TablePanel and the help button.
	 */
	Element m_elemNode;
	
	private JPanel m_panelElements;
	private JButton m_btnHelp;
}
