/*
 * Wraps a DOM node as a Swing TreeNode so an XML template can be shown in a JTree: children are
 * the node's element children, the parent is the DOM parent, and the label comes from the element
 * name or its name attribute. Child and parent wrappers are fetched through AdapterNodeFactory,
 * which keeps one adapter per DOM node, so the same node maps to the same tree object across
 * calls. The counting methods getChild, getChildCount and child all count only the elements
 * HCMapEdit.isTreeElement accepts.
 */
package com.fenrirel.hcmapedit;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.TreeNode;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class AdapterNode implements TreeNode
{
	public AdapterNode(final Node nodeDOM)
	{
		m_domNode = nodeDOM;
	}

	public Node getDOMNode()
	{
		return m_domNode;
	}

	@Override
	public String toString()
	{
		return getTreeTitle();
	}

	public AdapterNode getChild(final int index)
	{
		Node nodeChild = m_domNode.getChildNodes().item(index);

		// we have to skip empty child nodes 
		int iNodes = 0;
		// Walks all DOM children and counts only tree element nodes, stopping on the one whose
		// zero-based element position equals index; for children [text, A, text, B] and index 1 it
		// stops on B.
		for(int i = 0; i < m_domNode.getChildNodes().getLength(); i++)  
		{
			nodeChild = m_domNode.getChildNodes().item(i);
			if(Node.ELEMENT_NODE == nodeChild.getNodeType() && HCMapEdit.isTreeElement(nodeChild.getNodeName()))
			{
				if(iNodes++ == index)
				{
					break;
				}
			}
		}

		return AdapterNodeFactory.getAdapterNode(nodeChild);
	}

	@Override
	public Enumeration<TreeNode> children()
	{
		NodeList childList = m_domNode.getChildNodes();
		Vector<TreeNode> children = new Vector<>();
		// Builds a fresh snapshot on each call, using the factory's cached adapters for each
		// element child.
		for (int i = 0; i < childList.getLength(); i++)
		{
			Node child = childList.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE)
			{
				children.add(AdapterNodeFactory.getAdapterNode(child));
			}
		}
		return children.elements();
	}

	@Override
	public boolean getAllowsChildren()
	{
		return true;
	}

	@Override
	public TreeNode getChildAt(final int childIndex)
	{
		return getChild(childIndex);
	}

	@Override
	public int getChildCount()
	{
		int iElementNodes = 0;
		for(int i = 0; i < m_domNode.getChildNodes().getLength(); i++)
		{
			Node nodeChild = m_domNode.getChildNodes().item(i);
			// Only elements accepted by HCMapEdit.isTreeElement are counted, so other elements
			// never show in the tree, and a node with none of them is a leaf.
			if(Node.ELEMENT_NODE == nodeChild.getNodeType() && HCMapEdit.isTreeElement(nodeChild.getNodeName()))
			{
				iElementNodes++;
			}
		}
		return iElementNodes;
	}

	@Override
	public int getIndex(final TreeNode node)
	{
		// Returns 0 for any TreeNode that is not an AdapterNode; for an AdapterNode that is not a
		// counted child, index returns -1.
		return (node instanceof AdapterNode) ? index((AdapterNode)node) : 0;
	}

	@Override
	public TreeNode getParent()
	{
		Node nodeParent = m_domNode.getParentNode();
		return (null != nodeParent) ? AdapterNodeFactory.getAdapterNode(nodeParent) : null;
	}

	@Override
	public boolean isLeaf()
	{
		return (0 == getChildCount());
	}

	public int index(AdapterNode child)
	{
		int nIndex = -1;
		int nCnt = getChildCount();
		for(int i = 0; i < nCnt; i++)
		{
			AdapterNode node = child(i);
			// Compares the wrapped DOM nodes by reference, not the adapters, because child()
			// builds a new AdapterNode that is never the cached one.
			if(child.m_domNode == node.m_domNode)
			{
				nIndex = i;
				break;
			}
		}
		return nIndex;
	}

	public AdapterNode child(int searchIndex)
	{
		Node nodeChild = m_domNode.getChildNodes().item(searchIndex);

		int nodeIndex = 0;
		// Uses the same filter as getChildCount, so positions here line up with the count that
		// index loops over.
		for(int i = 0; i < m_domNode.getChildNodes().getLength(); i++)
		{
			nodeChild = m_domNode.getChildNodes().item(i);
			if(Node.ELEMENT_NODE == nodeChild.getNodeType() && HCMapEdit.isTreeElement(nodeChild.getNodeName()))
			{
				if(nodeIndex++ == searchIndex)
				{
					break;
				}
			}
		}
		// Returns a new, uncached wrapper, so the result is never the same object the factory
		// hands out.
		return (new AdapterNode(nodeChild));
	}
	
	public TreeNode[] getPath()
	{
		Vector<TreeNode> nodes = new Vector<>();

		// Stops at the DOM node of the JTree model's root, so this node must lie under that root;
		// for R > A > B, starting at B inserts B and then A at the front, and R is prepended last,
		// giving [R, A, B].
		AdapterNode root = (AdapterNode) HCMapEdit.getTree().getModel().getRoot();
		AdapterNode node = null;
		Node nodeStart = m_domNode;
		Node nodeStop = root.getDOMNode();

		while (!nodeStart.equals(nodeStop))
		{
			node = AdapterNodeFactory.getAdapterNode(nodeStart);
			nodes.insertElementAt(node, 0);
			nodeStart = node.getDOMNode().getParentNode();
		}
		nodes.insertElementAt(root, 0);

		return nodes.toArray(new TreeNode[0]);
	}

	/******************************************* utilities ************************************************/

	private String getAttributeValue(final String sAttributeName)
	{
		// Stays empty when the node has no attribute map or lacks the named attribute, so a title
		// can be an empty string.
		String sValue = "";
		NamedNodeMap attributeNodes = m_domNode.getAttributes();
		if (null != attributeNodes)
		{
			Node attributeNode = attributeNodes.getNamedItem(sAttributeName);
			if (null != attributeNode)
			{
				sValue = attributeNode.getNodeValue();
			}
		}
		return sValue;
	}

	private String getTreeTitle()
	{
		String sTitle = m_domNode.getNodeName();
		
		// not a tree element: show the plain node name
		if(!HCMapEdit.isTreeElement(sTitle))
		{
			return sTitle;
		}
		
		// Group elements get a fixed caption; elements that carry a name attribute show that
		// attribute instead.
		HCMapEdit.TemplateElements eElement = HCMapEdit.TEMPLATE_ELEMENTS.get(sTitle);
		switch (eElement)
		{
			case LAYOUTS:
				sTitle = "Output Page Layouts";
				break;
			case LAYOUT:
				sTitle = getAttributeValue("name");
				break;
			case EXPORTMAP:
				sTitle = "Export Map";
				break;
			case FORMATS:
				sTitle = "Output Text Formats";
				break;
			case FORMAT:
				sTitle = getAttributeValue("name");
				break;
			case MARKUPITEMS:
				sTitle = "Output Markup Items";
				break;
			case MARKUP:
				sTitle = getAttributeValue("name");
				break;
			case FMTMAPPINGRULES:
				sTitle = "Format Mapping Rules";
				break;
			case PAGELAYOUT:
				sTitle = "Page Layout";
				break;
			case OUTPUTPAGES:
				sTitle = "Output Pages";
				break;
			case PAGENAV:	
				sTitle = getAttributeValue("name");								
				break;
			case NAVLAYOUT:
				sTitle = "Navigation Layout";
				break;
			case NAVIGATION:	
				sTitle = "Navigation Elements";
				break;
			case ELEMNAV:
				sTitle = getAttributeValue("name");
				break;
			case SECTIONNAV:
				sTitle = getAttributeValue("name");
				break;
			case TEXTELEMENTS:
				sTitle = "Text Elements";
				break;
			case TEXTELEMENT:
				sTitle = getAttributeValue("name");
				break;
			case GENERATEDCONTENT:
				sTitle = "Generated Content";
				break;
			case DOCPROPERTIES:
				sTitle = "Document Properties";
				break;
			case TITLESOURCE:
				sTitle = "<title> Source";
				break;
			case DOCUMENTHANDLING:
				sTitle = "Document Handling";
				break;
			default:
				// Strips a namespace prefix: "ccd:Foo" becomes "Foo", and a name with no colon
				// gives indexOf -1, so substring(0) keeps it whole.
				sTitle = sTitle.substring(sTitle.indexOf(":") + 1);
				break;				
		}
		
		return sTitle;
	}

	/**
	 * Set only in the constructor and compared by reference in index.
	 */
	private Node m_domNode;
}
