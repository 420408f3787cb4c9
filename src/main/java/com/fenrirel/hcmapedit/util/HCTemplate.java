/*
 * Wraps a DOM Document that is being edited and builds new elements for it, with their default
 * attributes and required child elements already filled in. The constructor makes sure the first
 * ccd:GeneratedContent element has content children. createElement switches on the kind that
 * HCMapEdit.TEMPLATE_ELEMENTS gives for a tag and calls itself for each required child, so one
 * call can produce a whole subtree. Elements that need an id get one from generateID, which checks
 * each candidate against the same document. The find helpers return fresh lists of element, CDATA
 * or text children for callers that walk the tree.
 */
package com.fenrirel.hcmapedit.util;

import com.fenrirel.hcmapedit.HCMapEdit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class HCTemplate 
{
  //****************************************************************************
  //* INTERFACE
  //****************************************************************************

  public HCTemplate(Document document)
  {
    // Only the reference is stored, so every element created or found here belongs to the caller's
    // Document, and edits show up there directly.
    m_document = document;

    //  Make sure that the top-level content elements exist.
    List<Element> contentElements = this.getElementChildren("ccd:GeneratedContent");
    // Only the first matching element is considered, and a document without one gets nothing
    // added. The emptiness test counts element children only, so an element holding just
    // whitespace text still gets the two default children.
    if (! contentElements.isEmpty()) {
      Element rootElement = contentElements.get(0);
      List<Element> contentNodes = this.getChildrenOfElement(rootElement);
      if (contentNodes.isEmpty()) {
        rootElement.appendChild(this.createElement("ccd:TextElements"));
        rootElement.appendChild(this.createElement("ccd:Navigation"));
      }
    }
  }

  public Document getDocument()
  {
    return m_document;
  }

  public List<Element> getElementChildren(String tagName)
  {
    return getElementChildren(m_document.getDocumentElement(), tagName, true);
  }

  /**
   * Find the children elements of the specified element which match the tag.
   * @param parentElement The node that is the parent to all child elements.
   * @param tagName Tag of the child nodes to match.  If null, include all
   * child nodes.
   * @param docChildren True if parentElement is the document; false if is any
   * other element node.
   */
  public List<Element> getElementChildren(Node parentElement, String tagName, boolean docChildren)
  {
    //  If the parent doesn't have any children, then at least we start off with
    //  the right answer.
    ArrayList<Element> result = new ArrayList<Element>();
    // A parent with no child nodes yields an empty list in both modes.
    if (parentElement.hasChildNodes()) {

      // In this mode the search covers the whole document: getElementsByTagName returns every
      // descendant of m_document with that qualified name, in document order. parentElement only
      // decides whether the search runs at all.
      if (docChildren) {
        //  Use the DOM facility for finding elements quickly.
        NodeList children = m_document.getElementsByTagName(tagName);
        for (int i = 0; i < children.getLength(); ++i) {
          Element element = (Element) children.item(i);
          result.add(element);
        }
      }
      else {
        //  Search the children of this element iteratively.
        NodeList children = parentElement.getChildNodes();
        // The count of all child nodes is an upper bound on how many elements can match, so the
        // list never has to grow.
        result.ensureCapacity(children.getLength());
        for (int i = 0; i < children.getLength(); ++i) {
          Node child = children.item(i);
          if (Node.ELEMENT_NODE == child.getNodeType()) {
            // getNodeName returns the qualified name, so tagName must include the prefix; for
            // example ccd:Head matches a ccd:Head child but Head does not.
            if ((null == tagName) || child.getNodeName().equals(tagName))
              result.add((Element) child);
          }
        }
      }
    }

    return result;
  }

  /**
   * Return the list of element children of the specified node.  Child nodes
   * that are not elements are skipped.
   */
  public List<Element> getChildrenOfElement(Node parent)
  {
    // Unlike getElementChildren, this keeps every element child whatever its tag. It returns a
    // LinkedList, so indexed access such as get(i) walks the list.
    List<Element> result = new LinkedList<Element>();
    if (parent.hasChildNodes()) {
      NodeList children = parent.getChildNodes();
      for (int i = 0; i < children.getLength(); ++i) {
        Node child = children.item(i);
        if (Node.ELEMENT_NODE == child.getNodeType()) {
          result.add((Element) child);
        }
      }
    }

    return result;
  }


  /**
   * Return the first CDATA section child of the specified node.  If node is
   * null, then we use the root element for the document being edited.
   */
  public CDATASection getFirstCDATAChild(Node node)
  {
    // Null falls back to the document element, so callers can search the root without fetching it
    // first.
    if (null == node)
      node = m_document.getDocumentElement();

    if (node.hasChildNodes()) {
      NodeList children = node.getChildNodes();
      for (int j = 0; j < children.getLength(); ++j) {
        Node child = children.item(j);
        // Only the first CDATA section is returned and later ones are ignored; a null result means
        // the node has none.
        if (Node.CDATA_SECTION_NODE == child.getNodeType()) {
          return (CDATASection) child;
        }
      }
    }

    return null;
  }


  /**
   * Return the first Text node child of the specified node.  If node is
   * null, then we use the root element for the document being edited.
   */
  public Text getFirstTextChild(Node node)
  {
    if (null == node)
      node = m_document.getDocumentElement();

    if (node.hasChildNodes()) {
      NodeList children = node.getChildNodes();
      for (int j = 0; j < children.getLength(); ++j) {
        Node child = children.item(j);
        // CDATA sections have their own node type, so this returns the first plain text node only,
        // which may be whitespace between elements.
        if (Node.TEXT_NODE == child.getNodeType()) {
          return (Text) child;
        }
      }
    }

    return null;
  }


  /**
   * Generate a new ID which is unique for the current document.
   */
  public String generateID()
  {
    String id = "";
    do {
      // nextInt(65535) yields 0 to 65534, formatted as four uppercase hex digits, so ids run from
      // ID0000 to IDFFFE; for example 255 becomes ID00FF. The loop redraws while the id is found in
      // the document or was already handed out, so it ends only once a free value comes up.
      id = "ID" + String.format("%04X", m_rndmGenerator.nextInt(65535));
    } while (isIDInDocument(id) || !m_setIssuedIDs.add(id));

    return id;
  }

  private boolean isIDInDocument(String id)
  {
    for (Element element : getElementChildren("*")) {
      if (id.equals(element.getAttribute("id")))
        return true;
    }
    return false;
  }


  /**
   * Create a new data element.  This function guarantees that the element is
   * created properly for the namespace, and also take into account any default
   * values.
   */
  public Element createElement(String tagName)
  {
    // Every element is created in this one namespace, with tagName as its qualified name, so the
    // ccd: part of tagName becomes the element's prefix.
    String namespaceURI = "http://www.fenrirel.com/ccd/xmlns/ExportMap";
    Element element = m_document.createElementNS(namespaceURI, tagName);

    // The kind is looked up by the full tag. If the lookup yields null, switching on it throws
    // NullPointerException, so only tags that have an entry in TEMPLATE_ELEMENTS can be created.
    switch (HCMapEdit.TEMPLATE_ELEMENTS.get(tagName)) {

      case ALIGNMENT:
        element.setAttribute("use", "inherit");
        element.setAttribute("value", "left");
        break;

      case ALTLINK: {
        // Adding default attributes and sub-elements.
        element.setAttribute("type", "first");
        element.appendChild(createElement("ccd:LinkLabel")); // This item requires child elements.

        break;
      }

      case ATTRIBUTE:
        element.setAttribute("name", "name");
        element.setAttribute("value", "value");
        break;


      case COLOR:
        element.setAttribute("use", "inherit");
        element.setAttribute("value", "000000");
        break;

      case BKCOLOR:
        element.setAttribute("use", "inherit");
        element.setAttribute("value", "FFFFFF");
        break;

      case BORDER:
      case LINEHEIGHT:
        element.setAttribute("use", "inherit");
        break;

      case BORDERDEF:
        element.setAttribute("style", "none");
        element.setAttribute("color", "000000");
        element.setAttribute("width", "1pt");
        break;

      case CHARACTER:
        element.setAttribute("bold", "inherit");
        element.setAttribute("italic", "inherit");
        element.setAttribute("underline", "inherit");
        element.setAttribute("subscript", "inherit");
        element.setAttribute("superscript", "inherit");
        element.setAttribute("strikeout", "inherit");
        element.setAttribute("uppercase", "inherit");
        element.setAttribute("smallcaps", "inherit");
        break;

      case FONT:
        element.setAttribute("use", "inherit");
        element.setAttribute("value", "Arial");
        break;

      // The id is drawn before the child is built; the child's own defaults, including any id it
      // needs, come from the nested createElement call.
      case PAGENAV:
        // Adding required attributes and sub-elements.
        element.setAttribute("id", generateID());
        element.appendChild(createElement("ccd:PageLinks")); // This item requires child elements.
        break;

      case CUSTOMMARKUP:
        // adding default sub-elements
        element.appendChild(createElement("ccd:TextBefore"));
        element.appendChild(createElement("ccd:TextAfter"));
        break;

      case ELEMNAV:
        // Adding required attributes and sub-elements.
        element.setAttribute("id", generateID());
        element.appendChild(createElement("ccd:LinkSet"));
        break;

      case FMTMAPPINGRULE:
        // xsi:type names the rule's schema subtype and must sit in the XML Schema instance
        // namespace, which setAttributeNS gives it; the link rule and document property cases do
        // the same with their own type names.
        element.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:fmrtype_olevel");
        break;


      case MARKUP:
        element.setAttribute("id", generateID());
        break;

      case PAGELINK:
        // Adding default attributes and sub-elements.
        element.setAttribute("type", "first");
        element.setAttribute("suppress", "suppress_link");

        element.appendChild(createElement("ccd:LinkLabel")); // This item requires child elements.
        break;

      case INDENT:
        element.setAttribute("use", "inherit");
        element.setAttribute("value", "0");
        break;

      case SIZE:
        element.setAttribute("use", "inherit");
        element.setAttribute("value", "12pt");
        break;

      case LAYOUT:
        // Adding default attributes and sub-elements.
        element.setAttribute("id", generateID());

        // Each nested call applies its own case, so this single call can build several levels when
        // the child tags map to kinds that have cases here.
        element.appendChild(createElement("ccd:NavLayout"));
        element.appendChild(createElement("ccd:PageLayout"));
        break;

      case LINKMAPPINGRULE:
        element.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:lmrtype_olevel");
        break;


      case LINKSET:
        //  Adding default attributes and sub-elements.
        element.appendChild(createElement("ccd:LinkMappingRules"));
        break;

      case DOCPROPERTY:
        element.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:dproptype_predefined");
        element.setAttribute("id", generateID());
        element.setAttribute("name", "primary_author");
        break;


      case NAVLAYOUT: {
        // Adding required attributes: None
        // Adding default sub-elements: { ccd:Head, ccd:Body }
        element.appendChild(createElement("ccd:Head"));
        element.appendChild(createElement("ccd:Body"));
        break;
      }

      case TEXTELEMENT:
        element.setAttribute("id", generateID());
        break;

      case FORMAT: {
        element.setAttribute("id", generateID());
        element.appendChild(createElement("ccd:Tag"));

        break;
      }


      // The children are appended in this order and appear in this order under the new element.
      case PAGELAYOUT:
        // Adding default attributes and sub-elements.
        element.appendChild(createElement("ccd:Head"));
        element.appendChild(createElement("ccd:PageTop"));
        element.appendChild(createElement("ccd:BeforeContent"));
        element.appendChild(createElement("ccd:BeforeSection"));
        element.appendChild(createElement("ccd:AfterContent"));
        element.appendChild(createElement("ccd:PageBottom"));
        break;

      case SECTIONNAV:
        // Adding required attributes: { id }
        // Adding default attributes: { link_tag }
        element.setAttribute("id", generateID());
        element.setAttribute("link_tag", "anchor");

        // Adding required sub-elements: None.
        break;

      // Tags whose kind has no case come back bare, with only their namespace and name set.
      default:
        //  No default attributes or sub-elements for this element type.
        break;
    }

    return element;
  }


  //****************************************************************************
  //* PRIVATE MEMBERS
  //****************************************************************************

  private Document m_document;
  /**
   * Seeded from the clock when the template is constructed; generateID is its only user.
   */
  private Random m_rndmGenerator = new Random(System.currentTimeMillis());
  private Set<String> m_setIssuedIDs = new HashSet<String>();
}
