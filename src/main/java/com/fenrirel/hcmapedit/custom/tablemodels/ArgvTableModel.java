/*
 * Shows "name=value" argument strings as table rows. The constructor splits each argument at its
 * first '=' into two vectors that share a row index, and getValueAt reads them back. A third
 * column shows the value as UTF-16 hex bytes produced by getHex. Rows are fixed once the model is
 * built, and the model has no setters or edit support.
 */
package com.fenrirel.hcmapedit.custom.tablemodels;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ArgvTableModel extends AbstractTableModel {
	private static final String HEXES = "0123456789ABCDEF";
	private static final Vector<String> m_vecColumnNames = new Vector<String>(3);
	static {
		m_vecColumnNames.add(0, "Parameter");
		m_vecColumnNames.add(1, "Value");
		m_vecColumnNames.add(2, "Hex value");
	}

	private Vector<String> m_vecArgs = new Vector<String>();
	private Vector<String> m_vecValues = new Vector<String>();

	/**
	 * Constructor given an argv[] array.
	 * @param args
	 */
	public ArgvTableModel(String[] args) {
		int len = args.length;

		for (int it = 0; it < len; it++) {
			// Splitting at the first '=' means "a=b=c" gives the name "a" and the value "b=c"; an
			// argument without '=' is a name with an empty value.
			String[] pair = args[it].split("=", 2);

			m_vecArgs.add(pair[0]);
			m_vecValues.add(pair.length > 1 ? pair[1] : "");
		}
	}

	/**
	 * Gets column name.
	 *@param column
	 *@return column name
	 */
	@Override
	public String getColumnName(int column) {
		return m_vecColumnNames.get(column);
	}

	/**
	 * Gets column count.
	 * @return column count
	 */
	@Override
	public int getColumnCount() {
		return m_vecColumnNames.size();
	}

	/**
	 * Gets row count.
	 * @return row count
	 */
	@Override
	public int getRowCount() {
		return m_vecArgs.size();
	}

	/**
	 * Gets the value of a cell.
	 * @param rowIndex Row to get value for.
	 * @param columnIndex Column to get value for.
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		Object result = "";

		switch (columnIndex) {
			case 0:
				result = m_vecArgs.get(rowIndex);
				break;
			case 1:
				result = m_vecValues.get(rowIndex);
				break;
			case 2:
				try {
					String stringVal = m_vecValues.get(rowIndex);
					// Java's "UTF-16" encoder writes a big-endian byte-order mark first, which
					// getHex drops by skipping the first two bytes.
					byte[] byteVal = stringVal.getBytes("UTF-16");
					result = getHex(byteVal);
				} 
				catch (UnsupportedEncodingException e) {
				}
				break;
		}

		return result;
	}

	/**
	 * Converts byte array to hex string.
	 *@param buf
	 *@return String with all the bytes converted to hex chars.
	 */
	public static String getHex(byte [] buf) {
		if (buf == null)
			return null;

		StringBuilder sb = new StringBuilder( 2 * buf.length );

		// Counts bytes seen so the first two are skipped: "A" encodes as FE FF 00 41 and prints as
		// "00 41 ", with a trailing space, while two bytes or fewer give "".
		int skipped = 0;

		for (byte b : buf) {
			if (skipped++ >= 2) {
				int n = b;
				// Masking after widening to int removes the sign extension: byte -1 becomes int
				// -1, & 0xF0 gives 0xF0, and >> 4 gives 15, printed as 'F'.
				n &= 0x0F0;
				n >>= 4;
				sb.append( HEXES.charAt( (n&0x0F)  ) );
				n = b;
				n &= 0x0F;
				sb.append( HEXES.charAt( (n&0x0F) ) );

				sb.append(' ');
			}
		}

		return sb.toString();
	}
};
