/*
 * Shows link mapping rules in one read-only column of localized text. The rule attribute is chosen
 * from the element's xsi:type, and that attribute's value is formatted into a bundle pattern.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import com.fenrirel.hcmapedit.HCMapEdit;

import java.text.MessageFormat;

import org.w3c.dom.Element;

/**
 * TableModel implementation which displays link mapping rules.
 */
public class LinkMappingRuleTableModel extends ElementTableModel {

	/**
	 * Constructor
	 *
	 */
	public LinkMappingRuleTableModel(Element node, String childTagName) {
		super(node, childTagName);
	}

	/**
	 * Returns the text of the column header.
	 * @param column the column
	 * @return column name
	 */
	@Override
	public String getColumnName(int column) {
		// Every index gets the same header, which fits the single column.
		return HCMapEdit.getBundle().getString("LinkMappingRuleTableModel.col1.header");
	}

	/**
	 * Returns the number of columns.
	 * @return column count.
	 */
	@Override
	public int getColumnCount() {
		return 1;
	}

	/**
	 * Gets the value for a cell given a row and column.
	 * @param rowIndex the row
	 * @param columnIndex the column
	 * @return value
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		String result = "";
		Element elem = m_listElements.get(rowIndex);

		// Any column other than 0 yields "".
		switch (columnIndex) {
			case 0: {
					String nsUrl = "http://www.w3.org/2001/XMLSchema-instance";
					String typeUrl = elem.getAttributeNS(nsUrl, "type");
					String attrName = null;
					// Only the literal "ccd:lmrtype_olevel" selects outline_level; any other type,
					// including a missing one, reads style. The key is therefore either
					// "LinkMappingRuleTableModel.outline_level.text" or
					// "LinkMappingRuleTableModel.style.text".
					if (typeUrl.equals("ccd:lmrtype_olevel"))
						attrName = "outline_level";
					else
						attrName = "style";

					result = MessageFormat.format(HCMapEdit.getBundle().getString("LinkMappingRuleTableModel." + attrName + ".text"), elem.getAttribute(attrName));
				}
				break;
		}

		return result;
	}

}
