/*
 * Base for dialogs that edit one DOM element. Subclasses implement doDataTransfer to move values
 * between their controls and the element, and validateForm checks that element through
 * HCMapEdit.validateNode. m_bOK and m_bChanged are only read here, so subclasses must set them
 * before callers read isOK and isChanged once the dialog closes. endInit should run after the
 * subclass has added its controls, because it sizes the window to them and then centers it.
 */
package com.fenrirel.hcmapedit.domgui;

import com.fenrirel.hcmapedit.HCMapEdit;

import java.awt.Frame;

import javax.swing.JDialog;

import org.w3c.dom.Element;

public abstract class EditDialog extends JDialog
{
    /**
     * DOM cached construct
     * @param owner Owning frame
     * @param elemNode Element node that is being edited
     */
    public EditDialog(Frame owner, Element elemNode)
    {
        // The owner goes to JDialog, and endInit later centers the dialog over it.
        super(owner);
        m_elemNode = elemNode;
    }

    public EditDialog(JDialog owner, Element elemNode)
    {
        super(owner);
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

    /**
     * Returns result of user interaction with the dialog: true for OK, false if canceled
     * Note: This is a utility flag, does not have active inner behavior
     * @return True if dialog exit was through OK, false otherwise
     */
    public boolean isOK()
    {
        return m_bOK;
    }

    /**
     * Indication whether modal dialog operation impacted the stored data.
     * Another utility flag with no inner functionality.
     * @return True if the data was modified for the last dialog service, false otherwise.
     */
    public boolean isChanged()
    {
        return m_bChanged;
    }

    protected void endInit()
    {
        // pack must run before positioning so that the centering uses the final size.
        pack();
        // Locate at center position of forming window
        setLocationRelativeTo(getOwner());
    }

    protected Element m_elemNode = null; // DOM node being edited
    protected boolean m_bOK = false;
    protected boolean m_bChanged = false;
}
