/*
 * Serves as the base for tables whose rows are the children of one DOM element with a given tag
 * name. The constructor asks the template for those children once, and subclasses supply the
 * columns and cell text. This class owns the row list and the row count, plus the add and remove
 * operations that fire Swing row events and set the change flag.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import org.w3c.dom.Element;

/**
 * Delegation class for DOM nodes that can be turned into table models.
 */
public abstract class ElementTableModel extends AbstractTableModel
{
	/** Node associated with the model. */
	protected Element m_elemNode;

	/** List of dom elements (specializations implement a particular column set or models). */
	protected List<Element> m_listElements;

	/** Flag which indicates the contents have changed. */
	protected boolean m_bChanged = false;

	/**
	 * Constructor.
	 * @param elemNode
	 * @param childTagName
	 */
	public ElementTableModel(final Element elemNode, final String childTagName) {
		m_elemNode = elemNode;

		HCTemplate template = HCMapEdit.getTemplate();
		// The row list is fetched once here, filtered by childTagName with the third argument
		// passed as false; later changes happen only through this model.
		m_listElements = template.getElementChildren(elemNode, childTagName, false);
	}

	/**
	 * Returns the number of items in the model.
	 * @return number of items in model
	 */
	@Override
	public int getRowCount() {
		return m_listElements.size();
	}

	/**
	 * Gets the items being modeled.
	 * @return item list
	 */
	public List<Element> getTableItems() {
		// Returns the model's own list rather than a copy, so callers who modify it directly fire
		// no table events and leave m_bChanged unset.
		return m_listElements;
	}
	
	/**
	 * Determines when items in model have changed.
	 * @return flag indicating whether items in model have changed
	 */
	public boolean isChanged() {
		return m_bChanged;
	}

	/**
	 * Remove an element from the list.
	 * @param nRow
	 */
	public void removeElement(int nRow) {
		// An out-of-range row is ignored with no event and no change flag.
		if (nRow >= 0 && nRow < m_listElements.size()) {
			m_listElements.remove(nRow);
			// The event fires after the removal, so listeners that query getRowCount see the new
			// size.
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
		// New rows always go at the end, so the inserted index is the last one: a list of 3 after
		// the add gives row 2.
		int nRow = m_listElements.size() - 1;
		this.fireTableRowsInserted(nRow, nRow);
		m_bChanged = true;
	}
}
