package com.fenrirel.hcmapedit.domgui;

import javax.swing.table.TableCellEditor;

/**
 * Enhance table model with a method that distributes cell editor creation to the model.
 */
public interface CellEditorModel
{
    /**
     * Return a custom cell editor for a specific row and column.
     * @param nRow Row index
     * @param nColumn Column index
     * @return Table cell editor or null to use the default table editor
     */
    TableCellEditor getCellEditor(int nRow, int nColumn);
}
