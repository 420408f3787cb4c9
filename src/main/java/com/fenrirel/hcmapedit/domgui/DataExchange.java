package com.fenrirel.hcmapedit.domgui;

/**
 * Components displaying DOM nodes encapsulate both the data model and the user interface,
 * so they exchange data with their DOM node through this interface.
 */
public interface DataExchange
{
    /**
     * Perform data exchange between component and underlying DOM node
     * @param bLoad Control parameter specifying data flow direction.
     *              If true, transfer data FROM DOM node TO User Interface
     *              If false, transfer data FROM User Interface TO DOM node
     * @return Flag returning true if data was changed (after transfer to DOM node)
     */
    boolean doDataExchange(boolean bLoad);
}
