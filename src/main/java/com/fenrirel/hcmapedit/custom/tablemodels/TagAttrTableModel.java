/*
 * Lets the user edit name and value attribute pairs on the selected child elements. Every cell is
 * editable: getValueAt reads the row element's name or value attribute, and setValueAt writes the
 * edited text back onto the same element. Each write fires a cell event and sets the inherited
 * change flag.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;

import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Element;

public class TagAttrTableModel extends ElementTableModel {
	/** Build the column name list. */
	private static final Vector<String> m_vecColumnNames = new Vector<String>(2);
	static {
		ResourceBundle bundle = HCMapEdit.getBundle();
		m_vecColumnNames.add(bundle.getString("TagAttrTableModel.col1.header"));
		m_vecColumnNames.add(bundle.getString("TagAttrTableModel.col2.header"));
	}

	/**
	 * Constructor
	 */
	public TagAttrTableModel(Element node, String childTagName) {
		super(node, childTagName);
	}

	/**
	 * Gets the name of a column given its index.
	 * @param index  the column index
	 * @return column name
	 */
	@Override
	public String getColumnName(int index) {
		return m_vecColumnNames.get(index);
	}

	/**
	 * Returns the column count.
	 * @return column count
	 */
	@Override
	public int getColumnCount() {
		return m_vecColumnNames.size();
	}

	/**
	 * Tells if the cell is editable or not.
	 * @param rowIndex  the row
	 * @param columnIndex  the column
	 * @return whether the cell is editable
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Both columns accept edits for every row.
		return true;
	}

	/**
	 * Gets the value of a cell given a row and column.
	 * @param rowIndex  the row
	 * @param columnIndex  the column
	 * @return value at row/column
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Any failure, such as an invalid row, returns "" rather than throwing; columns past 1
		// also give "".
		try {
			String attrName = "";
			Element item = m_listElements.get(rowIndex);

			switch (columnIndex) {
				case 0:
					attrName = "name";
					break;
				case 1:
					attrName = "value";
					break;
				default:
					return "";
			}
			return item.getAttribute(attrName);
		} 
		catch (Exception ex) {
		}
		return "";
	}

	/**
	 * Sets the values of a cell in the table model.
	 * @param value  the value to set (the new value)
	 * @param rowIndex  the row to set
	 * @param columnIndex  the column to set
	 */
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		Element item = m_listElements.get(rowIndex);

		String attrName = "";

		switch (columnIndex) {
			case 0:
				attrName = "name";
				break;
			case 1:
				attrName = "value";
				break;
		}

		// The element in the list is modified in place, so holders of it, for example through
		// getTableItems, see the change. The value is cast to String, which the table's default
		// editor supplies for Object-class columns.
		item.setAttribute(attrName, (String) value);
		// Only the edited cell is repainted, and m_bChanged is set next so isChanged reports true.
		this.fireTableCellUpdated(rowIndex, columnIndex);

		m_bChanged = true;
	}
}
