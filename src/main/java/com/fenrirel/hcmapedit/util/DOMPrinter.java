/*
 * Renders a DOM subtree as indented text with one tag or text run per line, appending everything
 * to a single output string. processNode recurses from the root and dispatches on node type.
 * hasPrintableChildren decides both whether an element self-closes and whether a closing tag
 * follows. m_nIndentLevel is shared across the recursion and gives two spaces per nesting level.
 */
package com.fenrirel.hcmapedit.util;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

// Prints a DOM tree as indented XML-like text.
public class DOMPrinter {
	// Construct
	public DOMPrinter(Node nodeRoot) {
		m_nodeRoot = nodeRoot;
	}
	
	/**
	 * Clears the output to an empty string, so the informational header line from the field
	 * initializer does not come back.
	 */
	public void reset(Node node) {
		m_nodeRoot = node;
		m_strOutput = "";
	}
	
	/**
	 * Each call appends another full rendering to the existing output, so call it once after
	 * construction or reset. A Document node as root is skipped by skipNode, so only the current
	 * output is returned.
	 */
	public String toString() {
		processNode(m_nodeRoot);
		return m_strOutput;
	}
	
	private void processNode(Node node) {
		if (skipNode(node)) {
			return;
		}
		
		switch(node.getNodeType()) {
		case Node.TEXT_NODE:
		case Node.CDATA_SECTION_NODE:
			printTextValue(node);
			break;
		default:
			printNodeStart(node);
			
			// Recursive call for all sub-elements.
			if (hasPrintableChildren(node)) {
				Node nodeChild = node.getFirstChild();
				m_nIndentLevel++;
				
				while (null != nodeChild) {
					processNode(nodeChild);
					nodeChild = nodeChild.getNextSibling();
				}
				
				m_nIndentLevel--;
			}
			printNodeEnd(node);
		}
	}
	
	private void printTextValue(Node node) {
		short sType = node.getNodeType();
		if (sType == Node.TEXT_NODE || sType == Node.CDATA_SECTION_NODE) {
			// Whitespace-only text is dropped, so formatting between elements never produces blank
			// lines.
			String strValue = node.getNodeValue().trim();
			if (strValue.isEmpty()) {
				return;
			}
			
			// Add text:
			printIndent();
			m_strOutput = m_strOutput.concat(strValue + "\n");
		}
	}
	
	private boolean hasPrintableChildren(Node node) {
		// Does the node have content we should include in the print?
		if ((node.getNodeType() == Node.ELEMENT_NODE) && node.hasChildNodes()) {
			// If it has non-whitespace text, include it.
			String strText = node.getTextContent().trim();
			if (!strText.isEmpty()) {
				return true;
			}
			
			// Alternatively, include it if it has any printable elements.
			Node nodeChild = node.getFirstChild();
			while (null != nodeChild) {
				if (nodeChild.getNodeType() == Node.ELEMENT_NODE) {
					return true;
				}
				nodeChild = nodeChild.getNextSibling();
			}
		}
		
		return false;
	}
	
	private void printNodeStart(Node node) {
		// Indent and element:
		printIndent();
		m_strOutput = m_strOutput.concat("<" + node.getNodeName());
		
		// All attributes:
		NamedNodeMap nmapAttributes = node.getAttributes();
		
		// Drop the deprecated attribute if present:
		String strDropAttr = null;
		if (node.getNodeName().equals("ccd:WPDoc")) {
			// The attribute is only left out of the output; the source tree is not changed.
			strDropAttr = "break_on_pages";
		}
		
		for (int index = 0; index < nmapAttributes.getLength(); ++index) {
			Attr attr = (Attr) nmapAttributes.item(index);
			if (attr.getName().equals(strDropAttr)) {
				continue;
			}
			m_strOutput = m_strOutput.concat(" " + attr.getName() + "=\"" + attr.getValue() + "\"");
		}
		
		// Self-closing tag:
		if (!hasPrintableChildren(node)) {
			m_strOutput = m_strOutput.concat("/");
		}
		
		m_strOutput = m_strOutput.concat(">\n");
	}
	
	private void printNodeEnd(Node node) {
		// Only close non-self-closing tags.
		if (!hasPrintableChildren(node)) {
			return;
		}
		
		// Print end element:
		printIndent();
		m_strOutput = m_strOutput.concat("</" + node.getNodeName() + ">\n");
	}
	
	// Only elements, text and CDATA are printed; everything else is skipped.
	private boolean skipNode(Node node) {
		short sType = node.getNodeType();

		return (sType != Node.ELEMENT_NODE && sType != Node.TEXT_NODE && sType != Node.CDATA_SECTION_NODE);
	}
	
	private void printIndent() {
		for (int index = 0; index < m_nIndentLevel * 2; ++index) {
			m_strOutput = m_strOutput.concat(" ");
		}
	}
	
	private Node m_nodeRoot = null;
	private String m_strOutput = "<!-- For informational purposes only - not necessarily a valid XML file. -->\n";
	private int m_nIndentLevel = 0;
}
