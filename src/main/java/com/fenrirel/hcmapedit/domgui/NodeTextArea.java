/*
 * Edits the text of the element's first CDATA child in a multi-line area, finding that child
 * through the template helper on every exchange instead of keeping it. Saving keeps the DOM
 * minimal: empty text removes the CDATA section, new text creates one when none exists, and
 * unchanged text leaves the DOM as it is.
 */
package com.fenrirel.hcmapedit.domgui;

import com.fenrirel.hcmapedit.HCMapEdit;

import javax.swing.JTextArea;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;

/**
 * Multiline text editor. Edit contents of the DOM node as a text area.
 * This node maintains the text content as a CDATA child - automatically
 * from the text area or manually from the external world.
 */
public class NodeTextArea extends JTextArea implements DataExchange
{
    public NodeTextArea(Element elemNode)
    {
        m_elemNode = elemNode;
    }

    @Override
    public boolean doDataExchange(boolean bLoad)
    {
        boolean bChanged = false;
        if (bLoad) // From DOM to GUI
        {
            // This is a node with CDATA content. Interpret it as a long text string.
            CDATASection cdata = HCMapEdit.getTemplate().getFirstCDATAChild(m_elemNode);
            // With no CDATA child the area keeps whatever text it already had; it is not cleared.
            if (null != cdata)
            {
                String strContent = cdata.getNodeValue();
                setText(strContent);
            }
        }
        else if (isEnabled()) // From GUI to DOM
        {
            String strTextBox = getText();
            CDATASection cdata = HCMapEdit.getTemplate().getFirstCDATAChild(m_elemNode);
            if (null != cdata)
            {
                // Clearing the area removes the section instead of leaving an empty one, so a
                // later load finds no CDATA child.
                if (strTextBox.isEmpty())
                {
                    m_elemNode.removeChild(cdata);
                    bChanged = true;
                }
                else if (!strTextBox.equals(cdata.getNodeValue()))
                {
                    cdata.setNodeValue(strTextBox);
                    bChanged = true;
                }
            }
            else if (!strTextBox.isEmpty()) // add the missing CDATA section
            {
                // The new section is appended after any existing children; with empty text and no
                // section nothing is created and bChanged stays false.
                cdata = m_elemNode.getOwnerDocument().createCDATASection(strTextBox);
                m_elemNode.appendChild(cdata);
                bChanged = true;
            }
        }

        return bChanged;
    }

    private Element m_elemNode;
}
