/*
 * Shows the ccd:DocProperty children of a ccd:DocumentProperties element in a TablePanel, with a
 * help button to its right. The constructor stores the element, and initComponents builds the
 * table panel from a DocPropertyTableModel and the class name of DocPropertyDlg. It then sizes
 * that panel and places both components in a two-column grid.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.custom.tablemodels.DocPropertyTableModel;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.w3c.dom.Element;

/**
 * Editor panel for ccd:DocumentProperties element.
 *
 * Contains a single TablePanel for ccd:DocProperty entries.
 */
public class DocumentProperties extends JPanel
{

	/** The ccd:DocumentProperties element displayed by this panel. */
	private Element m_elemNode;

	/** Creates a new DocumentProperties property editor for the given node. */
	public DocumentProperties(Element elemEdit)
	{
		m_elemNode = elemEdit;
		initComponents();
	}

    private void initComponents()
    {
		m_panelElements = new TablePanel(m_elemNode, "ccd:DocProperty",
			new DocPropertyTableModel(m_elemNode, "ccd:DocProperty"),
			"com.fenrirel.hcmapedit.custom.DocPropertyDlg");
		m_btnHelp = new HelpButton(m_elemNode);

        CellConstraints cc = new CellConstraints();

        //======== this ========
        setBorder(Borders.TABBED_DIALOG_BORDER);
        // The single fill:pref:grow row lets the table panel stretch vertically as well as
        // horizontally in column 1.
        setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0),
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("min(default;25px)")
            },
            RowSpec.decodeSpecs("fill:pref:grow")));

        {
		//Hack to size the table panel appropriately.
		Dimension dim = new Dimension();
		// The preferred size is the furthest right and bottom edge of any child, plus the right
		// and bottom insets. For example, children ending at x 210 and 300 with a right inset of 4
		// give a width of 304.
		for (int iChild = 0; iChild < m_panelElements.getComponentCount(); iChild++)
		{
			Rectangle rc = m_panelElements.getComponent(iChild).getBounds();
			dim.width = Math.max(rc.x + rc.width, dim.width);
			dim.height = Math.max(rc.y + rc.height, dim.height);
		}
		Insets ins = m_panelElements.getInsets();
		dim.width += ins.right;
		dim.height += ins.bottom;
		m_panelElements.setPreferredSize(dim);

			add(m_panelElements, cc.xy(1, 1));
        }
        add(m_btnHelp, cc.xywh(3, 1, 1, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
    }

    private JPanel m_panelElements;
    private JButton m_btnHelp;
}
