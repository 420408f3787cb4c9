/*
 * Extends JTable so that it first asks its model for a per-cell editor and uses JTable's normal
 * editor choice when the model returns null. The model must implement CellEditorModel; otherwise
 * the cast in getCellEditor throws ClassCastException as soon as an editor is requested.
 */
package com.fenrirel.hcmapedit.domgui;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

/**
 * Provide more flexible way for cell editor creation - distribute the task to table model.
 */
public class CellEditorTable extends JTable
{
    public CellEditorTable(TableModel dm)
    {
        super(dm);
    }

    @Override
    public TableCellEditor getCellEditor(int nRow, int nColumn)
    {
        // The table model is expected to implement CellEditorModel; it takes model indices
        TableCellEditor result = ((CellEditorModel)getModel()).getCellEditor(
            convertRowIndexToModel(nRow), convertColumnIndexToModel(nColumn));
        // Get basic Cell Editor functionality if no custom editor is available
        return null != result ? result : super.getCellEditor(nRow, nColumn);
    }
}
