/*
 * Table model whose rows come from an inherited element list and whose two columns show each row's
 * name and value attributes, under headers read from the application resource bundle.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;

import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Element;

public class TextElementTableModel extends ElementTableModel {
    public TextElementTableModel(Element m_elemNode, String strTagname) {
        super(m_elemNode, strTagname);
    }

    public String getColumnName(int col) {
        return m_vecColumnNames.get(col);
    }

    public int getColumnCount() {
        return m_vecColumnNames.size();
    }

    /**
     * Column 0 gives the row's name attribute and column 1 its value attribute. Any other column,
     * or any exception from the row lookup or attribute read (such as a row out of range), gives
     * an empty string, so the cell shows blank.
     */
    public Object getValueAt(int nRow, int nCol) {
        try {
            Element elemSrc = m_listElements.get(nRow);

            switch (nCol) {
                default:
                    return "";
                case 0:
                    return elemSrc.getAttribute("name");
                case 1:
                    return elemSrc.getAttribute("value");
            }
        } catch (Exception e) {
            return "";
        }
    }

    //--------------------------------------------------------------------------
    // Constants, enums and members
    //--------------------------------------------------------------------------
    private static final Vector<String> m_vecColumnNames = new Vector<String>(2);

    //--------------------------------------------------------------------------
    // Static initialization.
    //--------------------------------------------------------------------------
    static {
        // Runs once at class load, so every instance shares the same two headers and a column
        // count of two.
        ResourceBundle rbHCMapEdit = HCMapEdit.getBundle();
        m_vecColumnNames.add(rbHCMapEdit.getString("TextElementTableModel.col1.header"));
        m_vecColumnNames.add(rbHCMapEdit.getString("TextElementTableModel.col2.header"));
    }
}
