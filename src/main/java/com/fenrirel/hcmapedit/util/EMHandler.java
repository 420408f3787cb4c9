/*
 * Acts as a SAX content handler that rebuilds a parsed export map as a new DOM tree in the given
 * Document, upgrading older attribute forms along the way. startElement creates each element in
 * the ExportMap namespace, rewrites its attributes by element kind, appends it under m_elemCurrent
 * and then points m_elemCurrent at it. endElement moves back to the parent and prunes empty
 * FormatMappingRules, and characters attaches text to m_elemCurrent. Changes to the input call
 * HCMapEdit.setDirty, and some also show a modal information dialog mid-parse. ExportMap must open
 * first, because every other case appends to m_elemCurrent, which starts null.
 */
package com.fenrirel.hcmapedit.util;

import com.fenrirel.hcmapedit.HCMapEdit;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class EMHandler extends DefaultHandler {
	/**
	 * The ExportMap element is appended directly to this document, so the document must not
	 * already have a document element.
	 */
	public EMHandler(Document docTarget) {
		super();
		m_docFile = docTarget;
	}
	
	@Override
	public void startElement(String strNamespaceURI, String strLocalName, String strRawName, Attributes attributes) {
		// Copy values across into the new file, while adding in any new attributes as
		//   necessary.
		
		Element elemNew;
		
		// For convenience:
		int nAttributes = attributes.getLength();
		
		// Get the enumeration value for our element:
		HCMapEdit.TemplateElements elemType = HCMapEdit.TEMPLATE_ELEMENTS.get(strRawName);
		
		// The lookup must yield a value for every element name, because switching on a null enum
		// reference throws NullPointerException.
		switch(elemType) {
		case ARDOC: // There are only two additional changes.
			// Create the new element:
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Copy the attributes:
			for (int index = 0; index < nAttributes; ++index) {
				// Attributes are matched by local name and re-created without a namespace. The two
				// dropped ones still mark the map as changed.
				String strAttrName = attributes.getLocalName(index);
				
				// Handle removed attributes:
				if (strAttrName.equals("section_title_format") || strAttrName.equals("default_section_label")) {
					HCMapEdit.setDirty();
					continue;
				}
				
				// Standard attribute handling:
				String strAttrValue = attributes.getValue(index);
				elemNew.setAttribute(strAttrName, strAttrValue);
			}
			
			// Add the new element:
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		case DBDOC: // One attribute is renamed.
			// Create the new element:
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Copy the attributes:
			for (int index = 0; index < nAttributes; ++index) {
				String strAttrName = attributes.getLocalName(index);
				
				// Handle replaced attributes:
				if (strAttrName.equals("records_per_table")) {
					HCMapEdit.setDirty();
					strAttrName = "records_per_page";
				}
				
				// Standard attribute handling:
				String strAttrValue = attributes.getValue(index);
				elemNew.setAttribute(strAttrName, strAttrValue);
			}
			
			// Add the new element:
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		case DOCPROPERTY:
			// Create the new element:
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Check for the new predefined property.
			String strPredefinedVal = attributes.getValue("predefined");
			// An old-form property carries predefined. When it is present, the whole attribute set
			// is translated, and any attribute not named below is discarded.
			if (strPredefinedVal != null) {
				HCMapEdit.setDirty();
			
				// Determine type. True is predefined, false is custom.
				boolean bPredefined = strPredefinedVal.equals("true");
				if(bPredefined) {
					// Predefined:
					elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:dproptype_predefined");
				} else {
					// Custom:
					elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:dproptype_custom");
				}
				
				// All predefined values correspond directly to old names:
				elemNew.setAttribute("id", attributes.getValue("id"));
				
				// Overloaded attributes:
				elemNew.setAttribute("name",  attributes.getValue(bPredefined ? "property" : "custom"));
				String[] strCopyAttributes = new String[] { "metaname", "default", "format" };
				for (String strAttrName : strCopyAttributes) {
					String strAttrValue = attributes.getValue(strAttrName);
					// Absent or empty values are left off rather than written as empty attributes.
					if (strAttrValue != null && !strAttrValue.isEmpty()) {
						elemNew.setAttribute(strAttrName, strAttrValue);
					}
				}
			} else {
				// Copy the attributes:
				for (int index = 0; index < nAttributes; ++index) {
					String strAttrName = attributes.getLocalName(index);
					String strAttrValue = attributes.getValue(index);
					
					// Handle replaced attributes:
					if (strAttrName.equals("type")) {
						elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", strAttrValue);
					} else {
						// Standard attribute handling:
						elemNew.setAttribute(strAttrName, attributes.getValue(index));
					}
				}
			}
			
			// Add the new element:
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		case EXPORTMAP: // There is always one additional change.
			// Create the new element:
			m_elemCurrent = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// We need to manually add these:
			m_elemCurrent.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ccd", "http://www.fenrirel.com/ccd/xmlns/ExportMap");
			m_elemCurrent.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
			
			// Copy the attributes:
			for (int index = 0; index < nAttributes; ++index) {
				String strAttrName = attributes.getLocalName(index);				
				String strAttrValue = attributes.getValue(index);
				
				// Handle removed attributes:
				if (strAttrName.equals("schemaLocation")) {
					HCMapEdit.setDirty();
					continue;
				}
				
				// Handle replaced attributes:
				if (strAttrName.equals("version")) {
					// Only a differing version marks the map as changed; a file already at 1.0.4
					// is copied unchanged.
					if (!strAttrValue.equals("1.0.4")) {
						HCMapEdit.setDirty();
						strAttrValue = "1.0.4";
					}
				}
				
				// Standard attribute handling:
				m_elemCurrent.setAttribute(strAttrName, strAttrValue);
			}
			
			// Add the new element:
			m_docFile.appendChild(m_elemCurrent);
			break;
		case GRAPHICOPTIONS: // One parameter is removed.
			// Create the new element:
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Copy the attributes:
			for (int index = 0; index < nAttributes; ++index) {
				String strAttrName = attributes.getLocalName(index);
				
				// Handle removed attributes:
				if (strAttrName.equals("disable_alphablending")) {
					HCMapEdit.setDirty();
					continue;
				}
				
				// Standard attribute handling:
				String strAttrValue = attributes.getValue(index);
				elemNew.setAttribute(strAttrName, strAttrValue);
			}
			
			// Add the new element:
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		case FMTMAPPINGRULE:
			// Create the new element:
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Check for the new match_attribute attribute.
			String strMatchAttr = attributes.getValue("match_attribute");
			// match_attribute names the attribute that holds the match value. For example,
			// match_attribute="match_style" match_style="Heading 1" becomes
			// xsi:type="ccd:fmrtype_style" style="Heading 1". Attributes other than format and
			// that value are dropped.
			if (strMatchAttr != null) {
				HCMapEdit.setDirty();
				
				// Special case - this one always remains the same.
				elemNew.setAttribute("format", attributes.getValue("format"));
				
				// Only one attribute present, so we can use constants:
				String strMatchValue = attributes.getValue(strMatchAttr);
				if (strMatchAttr.equals("match_olevel")) {
					elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:fmrtype_olevel");
					// Zero is raised to one before it is stored, so match_olevel="0" is written as
					// outline_level="1", and the user is told once for each such rule.
					if (strMatchValue.equals("0")) {
						strMatchValue = "1";
						
						// outline_level=0 is not valid. Clean up.
						// Dialog lets them know about this issue:
						ResourceBundle bundle = HCMapEdit.getBundle();
						// The dialog is modal, so parsing pauses until the user closes it. The
						// title pattern receives the element's raw name.
						JOptionPane.showMessageDialog(HCMapEdit.getFrame(), bundle.getString("InfoDialog.parse.olevel.text"),
								MessageFormat.format(bundle.getString("InfoDialog.parse.title"), strRawName),
								JOptionPane.INFORMATION_MESSAGE);
					}
					elemNew.setAttribute("outline_level", strMatchValue);
				} else if (strMatchAttr.equals("match_style")) {
					elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:fmrtype_style");
					elemNew.setAttribute("style", strMatchValue);
				} else if (strMatchAttr.equals("match_endnote")) {
					elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:fmrtype_endnote");
				} else if (strMatchAttr.equals("match_footer")) {
					elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:fmrtype_footer");
				} else if (strMatchAttr.equals("match_footnote")) {
					elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:fmrtype_footnote");
				} else if (strMatchAttr.equals("match_header")) {
					elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:fmrtype_header");
				}
			} else {
				// Copy the attributes:
				for (int index = 0; index < nAttributes; ++index) {
					String strAttrName = attributes.getLocalName(index);
					String strAttrValue = attributes.getValue(index);
					
					// Handle replaced attributes:
					if (strAttrName.equals("type")) {
						elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", strAttrValue);
					} else {
						// Standard attribute handling:
						elemNew.setAttribute(strAttrName, attributes.getValue(index));
					}
				}
			}
			
			// Add the new element:
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		case LINKMAPPINGRULE:
			// Create the new element:
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Check for the new match_attribute attribute.
			String strMatchAttr2 = attributes.getValue("match_attribute");
			// This is the same translation as for format rules, except that there is no format
			// attribute to keep and a level of zero is not raised.
			if (strMatchAttr2 != null) {
				HCMapEdit.setDirty();
				
				// Only one attribute present, so we can use constants:
				String strMatchValue = attributes.getValue(strMatchAttr2);
				if (strMatchAttr2.equals("match_olevel")) {
					elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:lmrtype_olevel");
					elemNew.setAttribute("outline_level", strMatchValue);
				} else if (strMatchAttr2.equals("match_style")) {
					elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:lmrtype_style");
					elemNew.setAttribute("style", strMatchValue);
				}
			} else {
				// Copy the attributes:
				for (int index = 0; index < nAttributes; ++index) {
					String strAttrName = attributes.getLocalName(index);
					String strAttrValue = attributes.getValue(index);
					
					// Handle replaced attributes:
					if (strAttrName.equals("type")) {
						elemNew.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", strAttrValue);
					} else {
						// Standard attribute handling:
						elemNew.setAttribute(strAttrName, attributes.getValue(index));
					}
				}
			}
			
			// Add the new element:
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		case OUTPUTPAGES: // There is one bad attribute value to override.
			// Create the new element:
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Copy the attributes:
			for (int index = 0; index < nAttributes; ++index) {
				String strAttrName = attributes.getLocalName(index);
				String strAttrValue = attributes.getValue(index);
				
				// Handle replaced attribute values:
				if (strAttrName.equals("css_generation") && strAttrValue.equals("none")) {
					HCMapEdit.setDirty();
					strAttrValue = "embedded";
					
					// Dialog lets them know about this issue:
					ResourceBundle bundle = HCMapEdit.getBundle();
					JOptionPane.showMessageDialog(HCMapEdit.getFrame(), bundle.getString("InfoDialog.parse.cssnone.text"),
							MessageFormat.format(bundle.getString("InfoDialog.parse.title"), strRawName),
							JOptionPane.INFORMATION_MESSAGE);
				}
				
				// Standard attribute handling:
				elemNew.setAttribute(strAttrName, strAttrValue);
			}
			
			// Add the new element:
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		case PAGELAYOUT: // There are two values making this deprecated.
			// Create the new element:
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Check for the deprecated attributes:
			if (attributes.getValue("break_on_sections") != null || attributes.getValue("break_on_pages") != null) {
				HCMapEdit.setDirty();
				
				// Dialog lets them know about this issue:
				ResourceBundle bundle = HCMapEdit.getBundle();
				JOptionPane.showMessageDialog(HCMapEdit.getFrame(), bundle.getString("InfoDialog.parse.pagelayout.text"),
						MessageFormat.format(bundle.getString("InfoDialog.parse.title"), strRawName),
						JOptionPane.INFORMATION_MESSAGE);
			}
			
			// No copying of attributes required, leave them all default.
			
			// Add the new element (required so that the contents get added to the correct node):
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		case SSDOC:
			// Create the new element:
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Copy the attributes:
			for (int index = 0; index < nAttributes; ++index) {
				String strAttrName = attributes.getLocalName(index);
				String strAttrValue = attributes.getValue(index);
				
				// Warn about removed attributes:
				if (strAttrName.equals("allow_cell_overflow")) {
					HCMapEdit.setDirty();
					
					// Dialog lets them know about this issue:
					ResourceBundle bundle = HCMapEdit.getBundle();
					JOptionPane.showMessageDialog(HCMapEdit.getFrame(), bundle.getString("InfoDialog.parse.celloverflow.text"),
							MessageFormat.format(bundle.getString("InfoDialog.parse.title"), strRawName),
							JOptionPane.INFORMATION_MESSAGE);
					continue;
				}
				
				// Standard attribute handling:
				elemNew.setAttribute(strAttrName, strAttrValue);
			}
			
			// Add the new element:
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		case WPDOC: // There are only two additional changes.
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Copy the attributes:
			for (int index = 0; index < nAttributes; ++index) {
				String strAttrName = attributes.getLocalName(index);
				
				// Handle removed attributes:
				if (strAttrName.equals("section_title_format") || strAttrName.equals("default_section_label")) {
					HCMapEdit.setDirty();
					continue;
				}
				
				// Handle changed attributes:
				if (strAttrName.equals("break_on_pages") || strAttrName.equals("use_hard_page_breaks")) {
					HCMapEdit.setDirty();
					strAttrName = "split_at_page_breaks";
				}

				// Standard attribute handling:
				String strAttrValue = attributes.getValue(index);
				elemNew.setAttribute(strAttrName, strAttrValue);
			}
			
			// Add the new element:
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		default: // Default is no additional change.
			elemNew = m_docFile.createElementNS("http://www.fenrirel.com/ccd/xmlns/ExportMap", strRawName);
			
			// Copy the attributes:
			for (int index = 0; index < nAttributes; ++index) {
				// Every attribute is copied by local name with its value unchanged.
				elemNew.setAttribute(attributes.getLocalName(index), attributes.getValue(index));
			}
			
			// Add the new element:
			m_elemCurrent.appendChild(elemNew);
			m_elemCurrent = elemNew;
			break;
		}
	}
	
	@Override
	public void endElement(String strNamespaceURI, String strLocalName, String strRawName) {
		// Go back up the tree if we're done with this node.
		// Since we're creating all we need up front, this is just tree-traversal.
		if( HCMapEdit.TEMPLATE_ELEMENTS.get(strRawName) == HCMapEdit.TemplateElements.FMTMAPPINGRULES && !m_elemCurrent.hasChildNodes()) {
			// Flag that we've changed something.
			HCMapEdit.setDirty();
			
			// Remove empty FormatMappingRules elements.
			Element elemParent = (Element)m_elemCurrent.getParentNode();
			// Removal waits for the end tag, after all children have been processed, and
			// m_elemCurrent then moves to the parent just as in the normal case.
			elemParent.removeChild(m_elemCurrent);
			m_elemCurrent = elemParent;
		} else {
			// null for top-level element, otherwise go up one.
			m_elemCurrent = (strLocalName.equals("ExportMap") ? null : (Element)m_elemCurrent.getParentNode());
		}
	}
	
	@Override
	public void characters(char[] carrText, int nTextStart, int nTextLength) {
		// Don't manipulate first-level items.
		if (m_elemCurrent == null) {
			return;
		}
		
		// Get our text value:
		String strText = new String(carrText, nTextStart, nTextLength);
		
		// We'll decide what type is best in the switch block.
		Text nodeNewText = null;
		
		// Decide how to encode the new text.
		HCMapEdit.TemplateElements elemType = HCMapEdit.TEMPLATE_ELEMENTS.get(m_elemCurrent.getNodeName());
		// The key is the element's qualified node name, which must also be a known element name
		// for the switch to proceed.
		switch(elemType) {
		case LINKLABEL:
		case MARKUP:
		case NAVMARKUP:
		case NOTESEPARATOR:
		case TEXTAFTER:
		case TEXTBEFORE:
		case TEXTBETWEEN:
			// Convert these to CDATA.
			nodeNewText = m_docFile.createCDATASection(strText);
			break;
		default:
			// Keep the text only if it is not just whitespace, or if it follows other text.
			boolean bJustWhitespace = true;
			// A chunk is dropped only if every character is whitespace and it does not follow a
			// text node. Otherwise it is kept whole: a chunk of a newline and spaces is dropped,
			// but " abc " is kept with its spaces.
			for (int nIndex = 0; nIndex < nTextLength; ++nIndex) {
				if (!Character.isWhitespace(carrText[nTextStart + nIndex])) {
					bJustWhitespace = false;
					break;
				}
			}

			if (!bJustWhitespace || m_elemCurrent.getLastChild() instanceof Text) {
				nodeNewText = m_docFile.createTextNode(strText);
			}
		}
		
		if (nodeNewText != null) {
			m_elemCurrent.appendChild(nodeNewText);
		}
	}
	
	/**
	 * Receives the rebuilt tree; every new node is created through it.
	 */
	private Document m_docFile = null;
	/**
	 * The element that new children and text attach to. It is null before the root opens and after
	 * it closes.
	 */
	private Element m_elemCurrent= null;
}
