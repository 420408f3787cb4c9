/*
 * Edits an ID-reference attribute by listing candidate elements by the value of a display
 * attribute. The constructor fills the box in list order, so item i stands for element i. Loading
 * selects the element whose "id" matches the attribute, and saving maps the selected position back
 * to an element and writes that element's "id". Each item is its own object, so candidates that
 * share a display text stay distinct.
 */
package com.fenrirel.hcmapedit.domgui;

import java.util.List;

import javax.swing.JComboBox;

import org.w3c.dom.Element;

/**
 * Combo box editing an IDREF attribute, displaying the referenced elements by a display attribute.
 */
public class IDREFComboBox extends JComboBox implements DataExchange
{
    /**
     * The only constructor.
     * @param elemNode Parent DOM node. Value of the property will be expressed as that node's attribute.
     * @param strAttribute The name of the attribute which is operated. This attribute holds the ID value of the selected item.
     * @param listComboItems The list of the items which are shown in combos. Elements of the list are ID-providing nodes.
     * @param strDisplayProperty How DOM element is displayed in the IDRef combo.
     */
    public IDREFComboBox(Element elemNode, String strAttribute, List<Element> listComboItems, String strDisplayProperty)
    {
        m_elemNode = elemNode;
        m_strAttribute = strAttribute;
        m_listComboItems = listComboItems;
        m_strDisplayAttr = strDisplayProperty;

        for (Element elemItem : m_listComboItems)
        {
            final String strText = elemItem.getAttribute(m_strDisplayAttr);
            addItem(new Object() { @Override public String toString() { return strText; } });
        }
    }

    @Override
    public boolean doDataExchange(boolean bLoad)
    {
        boolean bChanged = false;

        if (bLoad)
        {
            int i = 0;
            // When no candidate's id matches, the loop ends and the current selection is left as
            // it was.
            String strAttrVal = m_elemNode.getAttribute(m_strAttribute);
            for (Element elemItem : m_listComboItems)
            {
                // Find the item with the corresponding ID from the list
                if (strAttrVal.equals(elemItem.getAttribute("id")))
                {
                    setSelectedIndex(i);
                    // Returning here leaves bChanged false; loading never reports a change.
                    return bChanged; // No need to continue.
                }
                i++;
            }
        }
        else if (isEnabled()) // From GUI to DOM
        {
            // This is the position of the selected item, or -1 when nothing is selected; in that
            // case no item matches and nothing is written.
            int nSel = getSelectedIndex();
            String strAttrVal = m_elemNode.getAttribute(m_strAttribute);

            int i = 0;
            for (Element elemItem : m_listComboItems)
            {
                // Find the node at the selected position
                if (i++ == nSel)
                {
                    String strItemID = elemItem.getAttribute("id");

                    // The attribute is written only when the id differs, so an unchanged choice
                    // reports no change.
                    if (!strAttrVal.equals(strItemID))
                    {
                        bChanged = true;
                        m_elemNode.setAttribute(m_strAttribute, strItemID);
                    }
                    break;
                }
            }
        }
        return bChanged;
    }

    private Element m_elemNode;
    private String m_strAttribute;
    private List<Element> m_listComboItems;
    private String m_strDisplayAttr;
}
