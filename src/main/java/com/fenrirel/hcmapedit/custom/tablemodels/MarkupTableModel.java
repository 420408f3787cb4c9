/*
 * Lists the markup elements chosen by ElementTableModel in two read-only columns: the element's
 * name attribute and the text of its first CDATA child. The CDATA child is fetched through the
 * template on every call.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;

/**
 * TableModel implementation for displaying markup elements.
 */
public class MarkupTableModel extends ElementTableModel {
	/** Build the column name list. */
	private static final Vector<String> m_vecColumnNames = new Vector<String>(2);
	static {
		// Runs once at class initialization, so the bundle must be loadable before the first
		// MarkupTableModel is created.
		ResourceBundle bundle = HCMapEdit.getBundle();
		m_vecColumnNames.add(bundle.getString("MarkupTableModel.col1.header"));
		m_vecColumnNames.add(bundle.getString("MarkupTableModel.col2.header"));
	}

	/**
	 * Constructor
	 */
	public MarkupTableModel(Element node, String childTagName) {
		super(node, childTagName);
	}

	/**
	 * Returns the column header name.
	 * @param column  the column
	 * @return the column header name
	 */
	@Override
	public String getColumnName(int column) {
		return m_vecColumnNames.get(column);
	}

	/**
	 * Returns the column count
	 * @return column count
	 */
	@Override
	public int getColumnCount() {
		return m_vecColumnNames.size();
	}

	/**
	 * Gets the contents of a cell.
	 * @param rowIndex  the row
	 * @param columnIndex  the column
	 * @return the cell value
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		String result = "";
		Element item = m_listElements.get(rowIndex);

		// Columns beyond 1 yield "".
		switch (columnIndex) {
			case 0:
				result = item.getAttribute("name"); 
				break;
			case 1:
				HCTemplate template = HCMapEdit.getTemplate();

				// Markup without a CDATA child shows an empty cell; when there are several CDATA
				// sections, only the first one's text is shown.
				CDATASection cdata = template.getFirstCDATAChild(item);
				if (cdata != null)
					result = cdata.getNodeValue();

				break;
		}
		return result;
	}
};
