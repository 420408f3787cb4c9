/*
 * Models every element child of a navigation node as a row, showing its local name and its name
 * attribute. Unlike ElementTableModel it takes all children rather than filtering by tag. It
 * offers the same append and remove operations, with Swing row events and a change flag.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

import org.w3c.dom.Element;

/**
 * Table model for navigation tab of header code element dialog.
 */
public class NavTableModel extends AbstractTableModel {
	/** Build the column name list. */
	private static final List<String> m_listColumnNames  = new ArrayList<String>(2);
	static {
		ResourceBundle bundle = HCMapEdit.getBundle();
		m_listColumnNames.add(bundle.getString("NavTableModel.col1.header"));
		m_listColumnNames.add(bundle.getString("NavTableModel.col2.header"));
	}

	/** List of items being modeled. */
	private List<Element> m_listElements = new ArrayList<Element>();

	/**
	 * Set by appendElement and removeElement and never cleared, so it stays true once any edit has
	 * happened.
	 */
	private boolean m_bChanged = false;

	/** Constructor
	 * @param elemNode The node to model.
	 */
	public NavTableModel(Element elemNode) {
		super();

		HCTemplate template = HCMapEdit.getTemplate();

		m_listElements = template.getChildrenOfElement(elemNode);
	}

	/** Return the number of items being modeled.
	 * @return number of items
	 */
	@Override
	public int getRowCount() {
		return m_listElements.size();
	}

	/**
	 * Gets the elements column count 
	 * @return 2, the column count
	 */
	@Override
	public int getColumnCount() {
		return m_listColumnNames.size();
	}

	/**
	 * Gets model column names.
	 * @return column names
	 */
	@Override
	public String getColumnName(final int index) {
		return m_listColumnNames .get(index);
	}

	/**
	 * Gets an the value of an item in the model.
	 * @param rowIndex  the row
	 * @param columnIndex the column
	 * @return the value at the given row and column
	 */
	@Override
	public Object getValueAt(final int rowIndex, final int columnIndex) {
		String result = "";
		Element item = m_listElements.get(rowIndex);

		switch (columnIndex) {
			case 0:
				// Shows the local name without its prefix: an element ccd:PageNav shows as
				// "PageNav".
				result = item.getLocalName();
				break;
			case 1:
				result = item.getAttribute("name");
				break;
		}
		return result;
	}

	/**
	 * Return a list of elements being modeled.
	 * @return list of items in the model
	 */
	public List<Element> getTableItems() {
		// Returns the model's own list, so direct changes made through it bypass table events and
		// the change flag.
		return m_listElements;
	}

	/**
	 * Remove an element from the list.
	 * @param nRow
	 */
	public void removeElement(int nRow) {
		// An out-of-range row is ignored with no event and no change flag.
		if (nRow >= 0 && nRow < m_listElements.size()) {
			m_listElements.remove(nRow);
			this.fireTableRowsDeleted(nRow, nRow);
			m_bChanged = true;
		}
	}

	/**
	 * Add an element to the list.
	 * @param item
	 */
	public void appendElement(Element item) {
		m_listElements.add(item);
		// New rows always go at the end, so the inserted index is size - 1.
		int nRow = m_listElements.size() - 1;
		this.fireTableRowsInserted(nRow, nRow);
		m_bChanged = true;
	}

	/**
	 * Determine whether the list has changed.
	 * @return table change status
	 */
	public boolean isChanged() {
		return m_bChanged;
	}
};
