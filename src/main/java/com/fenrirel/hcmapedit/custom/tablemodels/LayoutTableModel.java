/*
 * Edits the ordered child elements of one layout element. Each row either refers by idref to an
 * available item (document property, markup, text element or navigation item) or is a fixed
 * Header, Footer or SectionTitle element. The constructor gathers the item kinds allowed for the
 * parent's local name into m_mapLayoutItems and fills a combo box that serves as the column-0
 * editor. setValueAt maps the combo's label back to an item and builds a new row element through
 * m_mapLayoutElems, while insert, append, remove and swap edit the row list, fire Swing events and
 * call HCMapEdit.setDirty.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.CellEditorModel;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LayoutTableModel extends AbstractTableModel implements CellEditorModel {
	/** Build the column name list. */
	private static final List<String> m_listColumnNames = new ArrayList<String>(3);
	static {
		ResourceBundle bundle = HCMapEdit.getBundle();
		m_listColumnNames.add(bundle.getString("LayoutTableModel.col1.header"));
		m_listColumnNames.add(bundle.getString("LayoutTableModel.col2.header"));
	}

	/** Maps layout item source names to the element names created for them. */
	private static final HashMap<String, String> m_mapLayoutElems = new HashMap<String, String>();
	static {
		// Keys are the local names of available items. The three navigation kinds all produce
		// ccd:NavItem, so which kind a row refers to is carried only by its idref.
		m_mapLayoutElems.put("DocProperty", "ccd:DPropItem");
		m_mapLayoutElems.put("TextElement", "ccd:TextItem");
		m_mapLayoutElems.put("ElemNav",     "ccd:NavItem");
		m_mapLayoutElems.put("PageNav",     "ccd:NavItem");
		m_mapLayoutElems.put("SectionNav",  "ccd:NavItem");
		m_mapLayoutElems.put("Markup",      "ccd:MarkupItem");
		m_mapLayoutElems.put("Header",      "ccd:Header");
		m_mapLayoutElems.put("Footer",      "ccd:Footer");
		m_mapLayoutElems.put("SectionTitle", "ccd:SectionTitle");
	}

	/** Available layout items keyed by their id. */
	private final HashMap<String, Element> m_mapLayoutItems = new HashMap<String, Element>();

	/** Items available for the table models combo box and tablecell editor. */
	private final JComboBox m_comboItems = new JComboBox();
	/**
	 * One editor backed by one combo is shared by every row of column 0.
	 */
	private final TableCellEditor m_tceItems = new DefaultCellEditor(m_comboItems);

	/** Node associated with the model. */
	private Element m_elemNode;

	/** Layout child elements being modeled. */
	private List<Element> m_listElements;

	/** Return the list of layout table items.
	 * @return layout table
	 */
	public List<Element> getTableItems() {
		return m_listElements;
	}

	/**
	 * Constructor.
	 * @param elemNode  
	 *
	 */
	public LayoutTableModel(Element elemNode) {
		super();

		m_elemNode = elemNode;

		HCTemplate template = HCMapEdit.getTemplate();

		// Get layout child elements.
		m_listElements = template.getChildrenOfElement(m_elemNode);
	
		// Build list of available options for layout children.
		List<Element> tmpItems;
		// The parent's local name decides which kinds are offered: DocProperty everywhere except
		// Head, Markup always, TextElement except in Head and Body, and navigation items only in
		// PageTop, PageBottom and Body.
		String parentName = m_elemNode.getLocalName(); 

		if (!parentName.equals("Head")) {
			tmpItems = template.getElementChildren("ccd:DocProperty");

			for (Element elemItem : tmpItems) 
				m_mapLayoutItems.put(elemItem.getAttribute("id"), elemItem);
		}

		tmpItems = template.getElementChildren("ccd:Markup");
		for (Element elemItem : tmpItems) {
			m_mapLayoutItems.put(elemItem.getAttribute("id"), elemItem);
		}

		if (!parentName.equals("Head") && !parentName.equals("Body")) {
			tmpItems = template.getElementChildren("ccd:TextElement");
			for (Element elemItem : tmpItems) {
				m_mapLayoutItems.put(elemItem.getAttribute("id"), elemItem);
			}
		}

		if (parentName.equals("PageTop") || 
			parentName.equals("PageBottom") || 
			parentName.equals("Body")) 
		{
			// Only the first ccd:Navigation element is consulted, and all of its element children
			// become available items whatever their kind.
			List<Element> listNavElems = template.getElementChildren("ccd:Navigation");

			if (!listNavElems.isEmpty()) {
				Element elemNav = listNavElems.get(0);
				List<Element> listItemElems = template.getChildrenOfElement((Node) elemNav);

				for (Element elemItem : listItemElems)
					m_mapLayoutItems.put(elemItem.getAttribute("id"), elemItem);
			}
		}

		// Fixed entries are added before any item, so they lead the combo; their labels are the
		// exact strings setValueAt later matches.
		if (parentName.equals("BeforeSection")) 
			m_comboItems.addItem("Section Title");
		else if(parentName.equals("PageTop")) 
			m_comboItems.addItem("Header");
		else if(parentName.equals("PageBottom")) 
			m_comboItems.addItem("Footer");
		else if(parentName.equals("AfterContent")) {
			m_comboItems.addItem("Header");
			m_comboItems.addItem("Footer");
		}

		// values() is a live view of a HashMap, so its order drives both the combo order and the
		// item that insertItem and appendItem pick, and that order is not the template's order.
		m_collItems = m_mapLayoutItems.values();
		for (Element elemItem : m_collItems) {
			String name = elemItem.getAttribute("name");
			// Labels take the form "LocalName: name", such as "Markup: Banner"; getValueAt
			// reproduces this format and setValueAt splits it.
			m_comboItems.addItem(elemItem.getLocalName() + ": " + name);
		}

		// ancestorAdded fires when the combo is placed into a showing hierarchy, which happens
		// when the table installs the editor, so keystrokes go straight to the combo.
		m_comboItems.addAncestorListener(new AncestorListener() {

			/** 
			 * Gives the combo focus once it is shown.
			 * @param ancestorEvent  the combos ancestral event
			 */
			@Override
			public void ancestorAdded(AncestorEvent ancestorEvent) {
				m_comboItems.requestFocusInWindow();
			}
	
			@Override
			public void ancestorMoved(AncestorEvent ancestorEvent) {
			}
	
			@Override
			public void ancestorRemoved(AncestorEvent ancestorEvent) {
			}
		}); 
	}

	/**
	 * Assigned in the constructor and read by setValueAt, insertItem and appendItem.
	 */
	private Collection<Element> m_collItems;

	@Override
	public String getColumnName(int column) {
		return m_listColumnNames.get(column);
	}

	@Override
	public int getRowCount() {
		return m_listElements.size();
	}

	@Override
	public int getColumnCount() {
		return m_listColumnNames.size();
	}

	/**
	 * Gets the value of a cell.
	 * @param rowIndex
	 * @param columnIndex
	 * @return cell value, or null if there is none
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// A row with a resolvable idref is shown through the referenced item; a row without one
		// falls back to its own element name.
		Element item = m_listElements.get(rowIndex);
		String rdef = item.getAttribute("idref");
		Element refItem = null;

		if (!rdef.isEmpty())
			refItem = m_mapLayoutItems.get(rdef);

		Object result = null;

		switch (columnIndex) {
			case 0:
				if (refItem == null) {
					String itemName = item.getLocalName();

					// Uses the same label as the combo's fixed entry, so the editor can show the
					// current choice.
					if (itemName.equals("SectionTitle"))
						itemName = "Section Title";

					result = itemName;
				}
				else {
					String name = refItem.getAttribute("name");
					result = refItem.getLocalName() + ": " + name;
				}
				break;
			case 1:
				// Column 1 stays null for rows without a resolved reference, including fixed
				// Header, Footer and Section Title rows.
				if (refItem != null) 
					result = getItemValue(refItem);
				break;
		}
		return result;
	}

	/**
	 * Gets the value of an item element given its type.
	 * @param elem the element get the value for
	 * @return value of item
	 */
	private String getItemValue(final Element elem) {
		String result = "";

		// Only TextElement and Markup items carry a value; other kinds, such as DocProperty, show
		// "".
		if (elem.getLocalName().equals("TextElement"))
			result = elem.getAttribute("value");
		else if (elem.getLocalName().equals("Markup")) {
			HCTemplate template = HCMapEdit.getTemplate();
			CDATASection cdata = template.getFirstCDATAChild(elem);

			if (cdata != null)
				result = cdata.getNodeValue();
		}
		return result;
	}

	/**
	 * Replaces the item in a row with a new one built from the cell editor's selection.
	 * @param value
	 * @param row
	 * @param column
	 */
	@Override
	public void setValueAt(Object value, int row, int column) {
		boolean is_set = false;
		// The value argument is not used; the selection is read straight from the shared column-0
		// editor.
		String valStr = (String) getCellEditor(row, column).getCellEditorValue();

		int posColon = valStr.indexOf(':');
		// A local name cannot contain a colon, so the first colon is the separator. Skipping it
		// and the following space turns "Markup: Banner" into "Banner", while fixed labels such as
		// "Section Title" pass through unchanged.
		if (posColon > 0)
			valStr = valStr.substring(posColon+2);

		for (Element item : m_collItems) {
			String elemName = item.getLocalName();

			// Matching uses the name attribute alone, so when two available items share a name the
			// first in HashMap order wins; the new element replaces the row and carries only the
			// idref.
			if (item.getAttribute("name").equals(valStr)) {
				Element newItem = HCMapEdit.getTemplate().createElement(m_mapLayoutElems.get(elemName));
				String idref = item.getAttribute("id");
				newItem.setAttribute("idref", idref);
				m_listElements.set(row, newItem);
				is_set = true;
				break;
			}
		}

		// Fixed entries are tried only after no available item matched by name.
		if (is_set == false) {
			if (valStr.equals("Header") || valStr.equals("Footer")) {
				Element newItem = HCMapEdit.getTemplate().createElement("ccd:" + valStr);
				m_listElements.set(row, newItem);
				is_set = true;
			}
			else if (valStr.equals("Section Title")) {
				Element newItem = HCMapEdit.getTemplate().createElement("ccd:SectionTitle");
				m_listElements.set(row, newItem);
				is_set = true;
			}
		}

		// A label that matches nothing leaves the row unchanged and fires no event.
		if (is_set)
			this.fireTableRowsUpdated(row, row);
	}

	/**
	 * Determine whether a particular cell in the model is editable.
	 * Only the first column is editable, and only when there is more than one item to choose from.
	 *@param rowIndex
	 *@param columnIndex
	 *@return True or false the model is editable.
	 */
	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return columnIndex == 0 && m_comboItems.getItemCount() > 1;
	}

	@Override
	public TableCellEditor getCellEditor(int row, int column) {
		// Other columns return null, though isCellEditable never allows editing them.
		return (column == 0) ? m_tceItems : null; 
	}

	/**
	 * Move the given item up one spot.
	 * @param row  the item to move up
	 */
	public void moveUp(int row) {
		// The caller must keep row above 0, since row 0 would read index -1 and throw.
		swap(row, row-1);
	}

	/**
	 * Move the given item down one spot.
	 * @param row  the item to move down
	 */
	public void moveDown(int row) {
		// The caller must keep row below the last index, since the last row would read past the
		// end and throw.
		swap(row, row+1);
	}

	/**
	 * Inserts an Item at selected index.
	 * @param row  the row to insert
	 */
	public void insertItem(int row) {
		Iterator<Element> itemsIter = m_collItems.iterator();

		// Needs at least one available item: with an empty collection next() throws
		// NoSuchElementException. The new row always starts as the first item in HashMap order.
		Element firstItem = itemsIter.next();
		Element newItem = HCMapEdit.getTemplate().createElement(m_mapLayoutElems.get(firstItem.getLocalName()));

		String rdef = firstItem.getAttribute("id");
		// An item without an id gives a row with no idref, which getValueAt then shows by its
		// element name.
		if (!rdef.isEmpty()) 
			newItem.setAttribute("idref", rdef);

		// Later rows shift down by one; row may equal the current size, which appends.
		m_listElements.add(row, newItem);
		fireTableRowsInserted(row, row);

		HCMapEdit.setDirty();
	}

	/**
	 * Appends an Item to the end of the list.
	 */
	public void appendItem() {
		Iterator<Element> itemsIter = m_collItems.iterator();

		Element firstItem = itemsIter.next();
		Element newItem = HCMapEdit.getTemplate().createElement(m_mapLayoutElems.get(firstItem.getLocalName()));

		String rdef = firstItem.getAttribute("id");
		if (!rdef.isEmpty()) 
			newItem.setAttribute("idref", rdef);

		m_listElements.add(newItem);
		int lastRow = m_listElements.size()-1;
		fireTableRowsInserted(lastRow, lastRow);

		HCMapEdit.setDirty();
	}

	/**
	 * Removes an element from the table.
	 * @param row
	 */
	public void removeItem(int row) {
		// Remove the element from the list.
		m_listElements.remove(row);
		// Fired after the removal; an invalid row makes remove throw before any event fires.
		fireTableRowsDeleted(row, row);

		HCMapEdit.setDirty();
	}

	/**
	 * Swap two items in the list.
	 * @param item0  the first item to swap
	 * @param item1  the second item to swap
	 */
	private void swap(int item0, int item1) {
		Element elem0 = m_listElements.get(item0);
		Element elem1 = m_listElements.get(item1);

		m_listElements.set(item0, elem1);
		m_listElements.set(item1, elem0);

		// Two rows change, so a whole-table event is fired; the edit is then flagged through
		// HCMapEdit.setDirty like the other mutators.
		fireTableDataChanged();

		HCMapEdit.setDirty();
	}
}
