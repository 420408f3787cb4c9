/*
 * Shows each child element's name attribute in a single read-only column. The header text comes
 * from the bundle key used for the format table.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;

import java.util.Vector;

import org.w3c.dom.Element;

/**
 * TableModel implementation for displaying formats.
 */
public class SingleColTableModel extends ElementTableModel {
	/** Build the column name list. */
	private static final Vector<String> m_vecColumnNames = new Vector<String>(1);
	static {
		// Runs once at class initialization; a missing key throws MissingResourceException then.
		m_vecColumnNames.add(HCMapEdit.getBundle().getString("FormatTableModel.col1.header"));
	}

	/**
	 * Constructor.
	 * @param node
	 * @param nodeName
	 */
	public SingleColTableModel(Element node, String nodeName) {
		super(node, nodeName);
	}

	/**
	 * Returns the name of the column header.
	 * @param column  the column.
	 * @return the column header text
	 */
	@Override
	public String getColumnName(int column) {
		return m_vecColumnNames.get(column);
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
	 * Gets the cell value given a row and column.
	 * @param rowIndex  the row
	 * @param columnIndex  the column
	 * @return the cell value
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		String result = "";

		// columnIndex is ignored because there is only one column; any exception, such as one from
		// an invalid row index, is caught and the cell shows "".
		try {
			Element formatItem = m_listElements.get(rowIndex);
			result = formatItem.getAttribute("name");
		} 
		catch (Exception ex) {
		}

		return result;
	}
};
