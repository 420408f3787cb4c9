/*
 * JTable whose data exchange is left to its ElementTableModel: loading does nothing here, and
 * saving only reports the model's isChanged flag.
 */
package com.fenrirel.hcmapedit.domgui;

import com.fenrirel.hcmapedit.custom.tablemodels.ElementTableModel;

import javax.swing.JTable;

/**
 * Add DataExchange support to the basic JTable
 */
public class NodeTable extends JTable implements DataExchange
{
    public NodeTable(ElementTableModel dm)
    {
        super(dm);
        m_tm = dm;
    }

    @Override
    public boolean doDataExchange(boolean bLoad)
    {
        return !bLoad ? m_tm.isChanged() : false; // The table model writes to the DOM itself; only report whether it changed.
    }

    ElementTableModel m_tm;
}
