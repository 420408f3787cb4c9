/*
 * Backs a three-column table for choosing where a title is taken from. Each row holds a source
 * kind with a use checkbox, a localized label and, for the format, string and property kinds, a
 * combo box of named elements from the template. Rows start with the children of the node's first
 * ccd:TitleSource element, marked used, followed by whichever of the four kinds were absent,
 * created fresh and marked unused. m_listElements and m_listItemUse are parallel lists that must
 * stay index-aligned, and swap moves both together. A combo choice is stored as the chosen
 * element's id in the row's idref attribute, while the table shows the matching name; edits and
 * reorders fire table events and mark the application dirty.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.CellEditorModel;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.util.HashSet;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

import org.w3c.dom.Element;

/**
 * Model based on the ccd:TitleSource element.
 * 
 * The model holds the existing children of the ccd:TitleSource element, and
 * any of FromFormat, FromString, FromProperty and FromSection that are missing
 * are added as unused items.
 *
 */
public class TitleSourceTableModel extends AbstractTableModel implements CellEditorModel {
    /**
     * The combo and editor fields use instance initializers, so they already exist when this body
     * fills them.
     */
    public TitleSourceTableModel(Element m_elemNode) {
        this.m_elemNode = m_elemNode;
        HCTemplate tmpl = HCMapEdit.getTemplate();
        // Only the first ccd:TitleSource child is read. With none, all four rows are created new
        // and start unused.
        List<Element> vecTitleSource = tmpl.getElementChildren(this.m_elemNode, "ccd:TitleSource", false);
        Element elemTitleSource = null;
        Set<String> setElements = new HashSet<String>();

        // Assume we did a descent job at adding the items.
        if (!vecTitleSource.isEmpty()) {
            elemTitleSource = vecTitleSource.get(0);
        }
        if (elemTitleSource != null) {
            List<Element> vecElements = tmpl.getChildrenOfElement(elemTitleSource);
            for (Element elemCurrent : vecElements) {
                m_listElements.add(elemCurrent);
                // Node names carry the prefix, so an existing child counts as present only when
                // its qualified name equals a TSELEMENTS entry exactly, e.g. ccd:FromString.
                setElements.add(elemCurrent.getNodeName());
                m_listItemUse.add(true);
            }
        }
        // Add elements if needed.
        for (String strCurrent : TSELEMENTS) {
            if (!setElements.contains(strCurrent)) {
                m_listElements.add(HCMapEdit.getTemplate().createElement(strCurrent));
                m_listItemUse.add(false);
            }
        }
        // Items are added in list order, so the combo and m_listFormats share an order. setValueAt
        // still maps a choice back by name, not by index.
        m_listFormats = tmpl.getElementChildren("ccd:Format");
        for (Element elemFormat : m_listFormats) {
            m_comboFormats.addItem(elemFormat.getAttribute("name"));
        }
        // Requests focus when the combo or an ancestor is added or shown, which happens as the
        // table installs the editor, so keyboard input goes straight to the combo.
        m_comboFormats.addAncestorListener(new AncestorListener() {

            public void ancestorAdded(AncestorEvent arg0) {
                m_comboFormats.requestFocusInWindow();
            }

            public void ancestorMoved(AncestorEvent arg0) {
            }

            public void ancestorRemoved(AncestorEvent arg0) {
            }
        });

        m_listStrings = tmpl.getElementChildren("ccd:TextElement");
        for (Element elemString : m_listStrings) {
            m_comboStrings.addItem(elemString.getAttribute("name"));
        }
        m_comboStrings.addAncestorListener(new AncestorListener() {

            public void ancestorAdded(AncestorEvent arg0) {
                m_comboStrings.requestFocusInWindow();
            }

            public void ancestorMoved(AncestorEvent arg0) {
            }

            public void ancestorRemoved(AncestorEvent arg0) {
            }
        });

        m_listProperties = tmpl.getElementChildren("ccd:DocProperty");
        for (Element elemProperty : m_listProperties) {
            m_comboProperties.addItem(elemProperty.getAttribute("name"));
        }
        m_comboProperties.addAncestorListener(new AncestorListener() {

            public void ancestorAdded(AncestorEvent arg0) {
                m_comboProperties.requestFocusInWindow();
            }

            public void ancestorMoved(AncestorEvent arg0) {
            }

            public void ancestorRemoved(AncestorEvent arg0) {
            }
        });
    }

    //--------------------------------------------------------------------------
    // AbstractTableModel Implementation
    //--------------------------------------------------------------------------
    public int getRowCount() {
        return m_listElements.size();
    }

    public int getColumnCount() {
        return COLUMNNAMES.size();
    }

    public String getColumnName(int nCol) {
        return COLUMNNAMES.get(nCol);
    }

    public Class<?> getColumnClass(int nCol) {
        return nCol == 0 ? Boolean.class : String.class;
    }

    public Object getValueAt(int nRow, int nCol) {
        switch (nCol) {
        case 0: // Checkbox
            return m_listItemUse.get(nRow);
        case 1: // Translated element name
            // The label key is built from the local name; a FromFormat row reads
            // TitleSourceTableModel.FromFormat.text.
            return HCMapEdit.getBundle().getString(
                    "TitleSourceTableModel." + m_listElements.get(nRow).getLocalName() + ".text"
            );
        case 2: // The combo boxes for each item!
            Element elemItem = m_listElements.get(nRow);
            if (elemItem.getLocalName().equals("FromFormat")) {
                String strValue = elemItem.getAttribute("idref");
                // An empty idref is filled with the first format's id, so reading this cell writes
                // to the element. For example, with formats [id f1, name Bold], idref "" becomes
                // f1 and the cell shows Bold.
                if (strValue.isEmpty() && !m_listFormats.isEmpty()) {
                    // Take the first one as default, and update the model.
                    elemItem.setAttribute("idref", m_listFormats.get(0).getAttribute("id"));
                    return m_listFormats.get(0).getAttribute("name");
                } else {
                    for (Element elemFormat: m_listFormats) {
                        if (elemFormat.getAttribute("id").equals(strValue)) {
                            return elemFormat.getAttribute("name");
                        }
                    }
                }
            } else if (elemItem.getLocalName().equals("FromString")) {
                String strValue = elemItem.getAttribute("idref");
                // Here an empty list leaves idref empty, and the loop below finds nothing to
                // match.
                if (strValue.isEmpty() && !m_listStrings.isEmpty()) {
                    // Take the first one as default, and update the model.
                    elemItem.setAttribute("idref", m_listStrings.get(0).getAttribute("id"));
                    return m_listStrings.get(0).getAttribute("name");
                } else {
                    for (Element elemString: m_listStrings) {
                        if (elemString.getAttribute("id").equals(strValue)) {
                            return elemString.getAttribute("name");
                        }
                    }
                }
            } else if (elemItem.getLocalName().equals("FromProperty")) {
                String strValue = elemItem.getAttribute("idref");
                if (strValue.isEmpty() && !m_listProperties.isEmpty()) {
                    // Take the first one as default, and update the model.
                    elemItem.setAttribute("idref", m_listProperties.get(0).getAttribute("id"));
                    return m_listProperties.get(0).getAttribute("name");
                } else {
                    for (Element elemProperty: m_listProperties) {
                        if (elemProperty.getAttribute("id").equals(strValue)) {
                            return elemProperty.getAttribute("name");
                        }
                    }
                }
            }
        // Also reached by fall-through from case 2 when no branch returned. FromSection rows,
        // idrefs with no matching id, and empty lists all show null.
        default:
            return null;
        }
    }

    public void setValueAt(Object oValueAt, int nRow, int nCol) {
        boolean fUpdate = false;

        switch (nCol) {
        case 0: // Flag whether or not this is in use.
            // The use flag is kept only in m_listItemUse, and the element itself is not changed.
            m_listItemUse.set(nRow, (Boolean)oValueAt);
            fUpdate = true;
            break;
        case 2: // Value of the combo-box.
            // Reads the selection from this row's combo editor rather than from oValueAt. The
            // selection is a name, mapped back to an id through the first element with that name;
            // a name with no match changes nothing and fires no event.
            String strComboValue = (String)getCellEditor(nRow, nCol).getCellEditorValue();
            Element elemItemAt = m_listElements.get(nRow);
            if (elemItemAt.getLocalName().equals("FromFormat")) {
                for (Element elemCurrent : m_listFormats) {
                    if (elemCurrent.getAttribute("name").equals(strComboValue)) {
                        elemItemAt.setAttribute("idref", elemCurrent.getAttribute("id"));
                        fUpdate = true;
                        break;
                    }
                }
            } else if (elemItemAt.getLocalName().equals("FromString")) {
                for (Element elemCurrent : m_listStrings) {
                    if (elemCurrent.getAttribute("name").equals(strComboValue)) {
                        elemItemAt.setAttribute("idref", elemCurrent.getAttribute("id"));
                        fUpdate = true;
                        break;
                    }
                }
            } else if (elemItemAt.getLocalName().equals("FromProperty")) {
                for (Element elemCurrent : m_listProperties) {
                    if (elemCurrent.getAttribute("name").equals(strComboValue)) {
                        elemItemAt.setAttribute("idref", elemCurrent.getAttribute("id"));
                        fUpdate = true;
                        break;
                    }
                }
            }
        }

        // Column 1, and any column-2 edit that found no match, skip both the event and the dirty
        // flag.
        if (fUpdate) {
            fireTableCellUpdated(nRow, nCol);
            HCMapEdit.setDirty();
        }
    }

    public boolean isCellEditable(int nRow, int nCol) {
        Element elemRow = m_listElements.get(nRow);
        switch (nCol) {
        case 0:
            // A string or property source can only be switched on when there is something to point
            // at.
            if (elemRow.getLocalName().equals("FromString")) {
                return !m_listStrings.isEmpty();
            } else if (elemRow.getLocalName().equals("FromProperty")) {
                return !m_listProperties.isEmpty();
            } else { // FromFormat and FromSection can always be set.
                return true;
            }
        case 1:
            return false;
        case 2:
            // FromSection has no combo, so its value cell is never editable.
            if (elemRow.getLocalName().equals("FromSection")) {
                return false;
            } else { // Use has to be enabled in order to set a source element!
                // With a single choice, getValueAt has already written that one id, so a combo
                // would offer nothing new.
                if (m_listItemUse.get(nRow)) {
                    // There also needs to be more than one item to choose from...
                    if (elemRow.getLocalName().equals("FromFormat")) {
                        return m_listFormats.size() > 1;
                    } else if (elemRow.getLocalName().equals("FromString")) {
                        return m_listStrings.size() > 1;
                    } else {
                        // Covers FromProperty and any other child name read from the document.
                        return m_listProperties.size() > 1;
                    }
                } else {
                    return false;
                }
            }
        }

        // Reached only for columns beyond 2.
        return false;
    }

    //--------------------------------------------------------------------------
    // TitleSourceTableModel Routines
    //--------------------------------------------------------------------------
    /**
     * Used for accessing the Table Items.
     * 
     * @return A List of the table items.
     */
    public List<Element> getTableItems() {
        // Returns the model's own list, not a copy, so callers see the current row order and any
        // change they make alters the rows without firing table events.
        return m_listElements;
    }

    //--------------------------------------------------------------------------
    // CellEditorModel Implementation
    //--------------------------------------------------------------------------
    public TableCellEditor getCellEditor(int nRow, int nCol) {
        // Each kind uses one shared editor, so every FromFormat row edits through the same combo.
        // setValueAt relies on this lookup to read the chosen name.
        if (nCol == 2) {
            Element elemItem = m_listElements.get(nRow);
            if (elemItem.getLocalName().equals("FromFormat")) {
                return m_tceFormats;
            } else if (elemItem.getLocalName().equals("FromString")) {
                return m_tceStrings;
            } else if (elemItem.getLocalName().equals("FromProperty")) {
                return m_tceProperties;
            }
        }

        return null;
    }

    //--------------------------------------------------------------------------
    // Inner TitleSourceTableModel Routines
    //--------------------------------------------------------------------------
    public boolean isUsed(int nRow) {
        // The flag at the same index as the row in getTableItems.
        return m_listItemUse.get(nRow);
    }

    public boolean moveUp(int nRow) {
        if (nRow > 0) {
            swap(nRow, nRow - 1);
            return true;
        }

        return false;
    }

    public boolean moveDown(int nRow) {
        // The bound 3 matches the four rows produced when each kind appears once, so the last row
        // that can move down is 2, which becomes 3.
        if (nRow < 3) {
            swap(nRow, nRow + 1);
            return true;
        }

        return false;
    }

    //--------------------------------------------------------------------------
    // Helpers
    //--------------------------------------------------------------------------
    private void swap(int nRow1, int nRow2) {
        // Swaps the element and its use flag together so both lists stay aligned.
        Element elemRow1 = m_listElements.get(nRow1);
        Element elemRow2 = m_listElements.get(nRow2);
        Boolean fUseRow1 = m_listItemUse.get(nRow1);
        Boolean fUseRow2 = m_listItemUse.get(nRow2);

        m_listElements.set(nRow1, elemRow2);
        m_listItemUse.set(nRow1, fUseRow2);
        m_listElements.set(nRow2, elemRow1);
        m_listItemUse.set(nRow2, fUseRow1);

        // Two rows change, so the whole table is refreshed rather than single cells.
        this.fireTableDataChanged();
        HCMapEdit.setDirty();
    }

    //--------------------------------------------------------------------------
    // Constants, enums and members
    //--------------------------------------------------------------------------
    private static final Vector<String> COLUMNNAMES = new Vector<String>(3);
    /**
     * Qualified names compared against getNodeName in the constructor; their order fixes the order
     * of rows added for missing kinds.
     */
    private static final String[] TSELEMENTS = {"ccd:FromFormat", "ccd:FromString", "ccd:FromProperty", "ccd:FromSection"};

    // CellEditor models
    private final JComboBox m_comboFormats =  new JComboBox();
    private final JComboBox m_comboStrings = new JComboBox();
    private final JComboBox m_comboProperties = new JComboBox();
    /**
     * Each editor wraps one combo, so the value it reports is that combo's selected item name.
     */
    private final TableCellEditor m_tceFormats = new DefaultCellEditor(m_comboFormats);
    private final TableCellEditor m_tceStrings = new DefaultCellEditor(m_comboStrings);
    private final TableCellEditor m_tceProperties = new DefaultCellEditor(m_comboProperties);

    private Element m_elemNode;
    /**
     * Parallel lists: index i of m_listItemUse is the use flag of the element at index i.
     */
    private List<Element> m_listElements = new Vector<Element>(4);
    private List<Boolean> m_listItemUse = new Vector<Boolean>(4);
    /**
     * Filled in the constructor from the template, in the same order as the items in the matching
     * combo.
     */
    private List<Element> m_listFormats;
    private List<Element> m_listStrings;
    private List<Element> m_listProperties;

    //--------------------------------------------------------------------------
    // Static initialization.
    //--------------------------------------------------------------------------
    static {
        // Runs once at class load, so the three headers, and the column count of three, are shared
        // by every instance.
        ResourceBundle rbHCMapEdit = HCMapEdit.getBundle();
        COLUMNNAMES.add(rbHCMapEdit.getString("TitleSourceTableModel.col1.header"));
        COLUMNNAMES.add(rbHCMapEdit.getString("TitleSourceTableModel.col2.header"));
        COLUMNNAMES.add(rbHCMapEdit.getString("TitleSourceTableModel.col3.header"));
    }
}
