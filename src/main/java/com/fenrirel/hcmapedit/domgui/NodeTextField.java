/*
 * Edits one string of an element in a single-line field: either an attribute of the element, or
 * the text or CDATA content of the first child element with a given name. Two flags fixed at
 * construction choose the mode, and each exchange fetches the child again through the template
 * helpers. Loading from a child clips multi-line text and makes the field read-only, and saving is
 * skipped for a read-only field, so clipped text never overwrites the original. Saving creates,
 * updates or removes the attribute or child, so an emptied field leaves neither behind.
 */
package com.fenrirel.hcmapedit.domgui;

import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.util.List;

import javax.swing.JTextField;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Text field operating on DOM node content, attribute or CDATA child.
 */
public class NodeTextField extends JTextField implements DataExchange
{
    /**
     * Construct NodeTextField to edit an element's only text child.
     * It can be: 1. An Element's attribute. 2. The only text child of the element.
     * @param elemNode DOM element whose attribute or child is edited
     * @param strChild Child or attribute name
     * @param bIsAttribute True if the text field modifies/views an attribute.
     * @param bIsCDATA True if the text field operates on a CDATA section instead of direct node text.
     */
    public NodeTextField(Element elemNode, String strChild, boolean bIsAttribute, boolean bIsCDATA)
    {
        m_elemNode = elemNode;
        m_strChild = strChild;
        m_bIsAttribute = bIsAttribute;
        m_bIsCDATA = bIsCDATA;
    }

    @Override
    public boolean doDataExchange(boolean bLoad)
    {
        boolean bChanged = false;

        HCTemplate docTemplate = HCMapEdit.getTemplate();
        // The value stays empty when the child or its text is missing, so loading then clears the
        // field.
        String strNodeValue = "";
        if (bLoad) // From DOM to GUI
        {
            if (!m_bIsAttribute)
            {
                // Only the first child with this name is read or written; later children with the
                // same name are ignored.
                List list = docTemplate.getElementChildren(m_elemNode, m_strChild, false);
                if (!list.isEmpty())
                {
                    if (!m_bIsCDATA)
                    {
                        Text textChild = docTemplate.getFirstTextChild((Node) list.get(0));
                        if (null != textChild)
                            strNodeValue = textChild.getNodeValue();
                    }
                    else
                    {
                        CDATASection cdata = docTemplate.getFirstCDATAChild((Node) list.get(0));
                        if (null != cdata)
                            strNodeValue = cdata.getNodeValue();
                    }
                }

                // Check the string for newline inclusion - no such characters are possible in text field.
                int nLineChar = strNodeValue.indexOf('\n');
                // For example, "abc\ndef" is shown as "abc..." and the field becomes read-only.
                if (nLineChar > -1)
                {
                    strNodeValue = strNodeValue.substring(0, nLineChar) + "...";
                    // Being read-only also blocks saving, because the save branch tests isEditable
                    // rather than isEnabled.
                    setEditable(false);
                }
                else
                    setEditable(true);
            }
            else
                strNodeValue = m_elemNode.getAttribute(m_strChild);

            setText(strNodeValue);
        }
        else if (isEditable()) // From GUI to DOM
        {
            String strChild = getText();
            if (m_bIsAttribute)
            {
                // An emptied field removes the attribute instead of storing an empty value.
                if (!strChild.equals(m_elemNode.getAttribute(m_strChild)))
                {
                    bChanged = true;
                    if (!strChild.isEmpty())
                        m_elemNode.setAttribute(m_strChild, strChild);
                    else
                        m_elemNode.removeAttribute(m_strChild);
                }
            }
            else
            {
                List list = docTemplate.getElementChildren(m_elemNode, m_strChild, false);
                if (!strChild.isEmpty())
                {
                    // With no child yet, one is created through the template with the plain child
                    // name and filled with a text or CDATA node, depending on the mode.
                    if (list.isEmpty()) // No child element yet - create it with the text
                    {
                        Element elemNew = docTemplate.createElement(m_strChild);
                        m_elemNode.appendChild(elemNew);
                        if (!m_bIsCDATA)
                            elemNew.appendChild(elemNew.getOwnerDocument().createTextNode(strChild));
                        else
                            elemNew.appendChild(elemNew.getOwnerDocument().createCDATASection(strChild));
                        bChanged = true;
                    }
                    else // Modifying existing text
                    {
                        Element elemChild = (Element) list.get(0);
                        if (!m_bIsCDATA)
                        {
                            Text tText = docTemplate.getFirstTextChild(elemChild);
                            if (null != tText)
                            {
                                if (!strChild.equals(tText.getNodeValue()))
                                {
                                    tText.setNodeValue(strChild);
                                    bChanged = true;
                                }
                            }
                            else    // This is adding text to the empty node - append a text child
                            {
                                // An existing child with no text node gets its first text node
                                // appended.
                                elemChild.appendChild(elemChild.getOwnerDocument().createTextNode(strChild));
                                bChanged = true;
                            }
                        }
                        else // CDATA
                        {
                            CDATASection cd = docTemplate.getFirstCDATAChild(elemChild);
                            if (null != cd)
                            {
                                if (!strChild.equals(cd.getNodeValue()))
                                {
                                    cd.setNodeValue(strChild);
                                    bChanged = true;
                                }
                            }
                            else    // This is adding text to the empty node - append a CDATA child
                            {
                                // An existing child with no CDATA section gets a new one appended.
                                elemChild.appendChild(elemChild.getOwnerDocument().createCDATASection(strChild));
                                bChanged = true;
                            }
                        }
                    }
                }
                else if (!list.isEmpty())
                {
                    // An emptied field removes the whole first child element, not only its text.
                    bChanged = true;
                    m_elemNode.removeChild((Node) list.get(0));
                }
            }
        }
        return bChanged;
    }

    private Element m_elemNode;
    private String m_strChild;
    private boolean m_bIsAttribute;
    private boolean m_bIsCDATA;
}
