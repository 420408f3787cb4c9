/*
 * Presents the child elements chosen by ElementTableModel as three read-only columns, each filled
 * from one attribute of the row's element. The localized headers are loaded once from the
 * application bundle.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;

import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * TableModel implementation for displaying metadata properties.
 */
public class DocPropertyTableModel extends ElementTableModel {
	/** Build the column name list. */
	private static final Vector<String> m_vecColumnNames = new Vector<String>(3);
	static {
		// Runs at class initialization, so HCMapEdit's bundle must be available before this class
		// is first used; a missing key throws MissingResourceException.
		ResourceBundle bundle = HCMapEdit.getBundle();
		m_vecColumnNames.add(bundle.getString("DocPropertyTableModel.col1.header"));
		m_vecColumnNames.add(bundle.getString("DocPropertyTableModel.col2.header"));
		m_vecColumnNames.add(bundle.getString("DocPropertyTableModel.col3.header"));
	}

	/**
	 * Constructor.
	 * @param elemNode   the node to model
	 * @param childTagName  child tag name
	 */
	public DocPropertyTableModel(final Element elemNode, final String childTagName) {
		super(elemNode, childTagName); 
	}

	/**
	 * Returns the name of a column.
	 * @param index  the column index
	 * @return column name
	 */
	@Override
	public String getColumnName(final int index) {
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
	 * Gets the table value at given a row and column.
	 * @param rowIndex  row
	 * @param columnIndex  column
	 * @return value at row/column
	 */
	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex) {
		String result = "";
		// Column indices outside 0 to 2 yield the empty string without touching the row list; for
		// columns in range the row index must be valid.
		if (columnIndex >= 0 && columnIndex <= 2) {
			Element item = m_listElements.get(rowIndex);
			String attrName = "";
			switch (columnIndex) {
				case 0:
					attrName = "name";
					break;
				case 1:
					attrName = "metaname";
					break;
				case 2:
					attrName = "default";
					break;
			}
			// Columns map to the name, metaname and default attributes; an attribute the element
			// lacks reads as the empty string under the DOM contract.
			result = item.getAttribute(attrName);
		}
		return result;
	}
};
