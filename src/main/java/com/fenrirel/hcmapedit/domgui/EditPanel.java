/*
 * Panel counterpart of EditDialog: a base for embedded views that edit one DOM element. Subclasses
 * move data between their controls and the element through doDataTransfer, and validateForm checks
 * the element through HCMapEdit.validateNode. EditPanelFactory loads each EditPanel it creates
 * once, and TabbedEditPanel drives its tabs through this same pair of methods.
 */
package com.fenrirel.hcmapedit.domgui;

import com.fenrirel.hcmapedit.HCMapEdit;

import javax.swing.JPanel;

import org.w3c.dom.Element;

public abstract class EditPanel extends JPanel
{
    /**
     * DOM cached construct
     * @param elemNode  Element node that is being edited
     */
    public EditPanel(Element elemNode)
    {
        m_elemNode = elemNode;
    }

    /**
     * Transfer data to/from dialog GUI controls to/from underlying DOM tree.
     * @param bLoad Flag specifying whether to load data from the DOM tree.
     * @return Flag specifying whether the DOM tree was changed during the operation.
     *         Value is based primarily after the operation is performed.
     */
    public abstract boolean doDataTransfer(boolean bLoad);

    /**
     * Perform dialog validation of a DOM node.<p/>
     * @return True for valid data model, false otherwise.
     */
    public boolean validateForm()
    {
        return HCMapEdit.validateNode(m_elemNode, true);
    }

    protected Element m_elemNode = null; // DOM node being edited
}
