/*
 * Lists format mapping rule elements in two read-only columns. The first resolves the rule's
 * format reference to the name of the matching ccd:Format element in the template. The second
 * builds localized text from the rule's xsi:type and the attribute that type selects. Both columns
 * repeat their lookups on every call, so nothing is cached between repaints.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Element;

/**
 * TableModel implementation which displays format mapping rules.
 */
public class FmtMappingRuleTableModel extends ElementTableModel {
	/** Build the column name list. */
	private static final Vector<String> m_vecColumnNames = new Vector<String>(2);
	static {
		ResourceBundle bundle = HCMapEdit.getBundle();
		m_vecColumnNames.add(bundle.getString("FmtMappingRuleTableModel.col1.header"));
		m_vecColumnNames.add(bundle.getString("FmtMappingRuleTableModel.col2.header"));
	}

	/**
	 * Constructor.
	 * @param node
	 * @param nodeName
	 */
	public FmtMappingRuleTableModel(Element node, String nodeName) {
		super(node, nodeName);
	}

	/**
	 * Returns the text of the column header.
	 * @param column  the column
	 * @return column name
	 */
	@Override
	public String getColumnName(int column) {
		return m_vecColumnNames.get(column);
	}

	/**
	 * Returns the number of columns.
	 * @return column count
	 */
	@Override
	public int getColumnCount() {
		return m_vecColumnNames.size();
	}

	/**
	 * Gets the value for a cell given a row and column.
	 * @param rowIndex  the row
	 * @param columnIndex   the column
	 * @return value
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		String result = "";
		Element elem = m_listElements.get(rowIndex);

		switch (columnIndex) {
			case 0:
				{
					HCTemplate template = HCMapEdit.getTemplate();
					List<Element> listFormats = template.getElementChildren("ccd:Format");

					String idref = elem.getAttribute("format");

					// A linear search over all Format elements; a format value that matches no id
					// leaves the cell empty, and when ids repeat the first in template order wins.
					for (Element elemFmt : listFormats) {
						String fmtId = elemFmt.getAttribute("id");

						if (fmtId.equals(idref)) {
							result = elemFmt.getAttribute("name");
							break;
						}
					}
				}
				break;
			case 1:
				{
					String nsUrl = "http://www.w3.org/2001/XMLSchema-instance";
					// The type is read as xsi:type in the XML Schema instance namespace and
					// compared as raw text, so the comparisons match only when the document uses
					// the literal "ccd:" prefix. Any other type, or none, leaves the cell empty.
					String typeUrl = elem.getAttributeNS(nsUrl, "type");
					String attrName = null;
					if (typeUrl.equals("ccd:fmrtype_olevel"))
						attrName = "outline_level";
					else if (typeUrl.equals("ccd:fmrtype_style"))
						attrName = "style";
					else if (typeUrl.startsWith("ccd:fmrtype_"))
						attrName = typeUrl.substring("ccd:fmrtype_".length());

					ResourceBundle bundle = HCMapEdit.getBundle();
					String attrVal = "";
					if (attrName != null)
						attrVal = elem.getAttribute(attrName);

					// The bundle key is built from the attribute name: outline_level gives
					// "FmtMappingRuleTableModel.outline_level.text". The attribute's value fills
					// the pattern's first argument, {0}.
					if (attrName != null)
						result = MessageFormat.format(bundle.getString("FmtMappingRuleTableModel." + attrName + ".text"), attrVal);
				}
				break;
		}

		return result;
	}
};
