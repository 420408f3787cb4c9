/*
 * Edits a boolean attribute of one element as a check box, reading it with Boolean.valueOf and
 * writing "true" or "false". Linked components follow the box and are enabled exactly while it is
 * checked, both when the user toggles it and when setSelected is called in code. The item listener
 * is attached only once something has been linked.
 */
package com.fenrirel.hcmapedit.domgui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;

import org.w3c.dom.Element;

/**
 * Implementation of checkbox operating on DOM node attributes. For an attribute
 * maintaining Boolean values, it is much handier to use checkbox UI style than
 * using a combo box with two elements 'true' and 'false'.
 */
public class NodeCheckBox extends JCheckBox implements ItemListener, DataExchange
{
    public NodeCheckBox(Element elemNode, String strAttr)
    {
        m_elemNode = elemNode;
        m_strAttribute = strAttr;
    }

    /**
     * Manage dependent UI components. Currently just enable/disable them if check box value is selected.
     * @param pControl Reference to the component to manage
     */
    public void linkComponent(JComponent pControl)
    {
        if (m_listControls == null)
        {
            m_listControls = new LinkedList<>();
            // The listener is added on the first link only, so it is registered once.
            addItemListener(this);
        }
        m_listControls.add(pControl);
    }

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        if (null == m_listControls)
            return;
        // Dependent controls. Disable/Enable the components based on selection state.
        for (JComponent pControl : m_listControls)
            pControl.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
    }

    @Override
    public void setSelected(boolean bSelected)
    {
        // The item event fires only when the state really changes, so the linked controls are also
        // updated here; that keeps them in step when a load sets the state the box already had.
        super.setSelected(bSelected);

        if (null == m_listControls)
            return;
        // Dependent controls. Disable/Enable the components based on selection state.
        for (JComponent pControl : m_listControls)
            pControl.setEnabled(bSelected);
    }

    @Override
    public boolean doDataExchange(boolean bLoad)
    {
        boolean bChanged = false;

        // Boolean.valueOf treats only "true", in any case, as true; a missing attribute or any
        // other text counts as false.
        Boolean bValAttr = Boolean.valueOf(m_elemNode.getAttribute(m_strAttribute));

        if (bLoad) // From DOM to GUI
        {
            // This goes through the overridden setSelected, so linked controls are updated on
            // every load.
            setSelected(bValAttr);
        }
        else if (isEnabled()) // From GUI to DOM
        {
            Boolean bValBox = isSelected();

            // Only a differing value is written, so a missing attribute with the box unchecked
            // stays missing.
            if (bValBox != bValAttr)
            {
                bChanged = true;
                m_elemNode.setAttribute(m_strAttribute, bValBox.toString());
            }
        }

        return bChanged;
    }

    private Element m_elemNode;
    private String m_strAttribute;
    private List<JComponent> m_listControls = null; // Auxiliary set with dependent components
}
