/*
 * Builds a tabbed editor for a ccd:DocOptions element with one tab per document-type child, in the
 * fixed order WPDoc, DRDoc, PRDoc, SSDoc, DBDoc, ARDoc. Each tab's panel edits the first matching
 * child of this element. Its title comes from the bundle key formed by the child's name plus
 * ".title".
 */
package com.fenrirel.hcmapedit.custom;

import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.TabbedEditPanel;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.util.List;
import java.util.ResourceBundle;

import org.w3c.dom.Element;

/**
 * Editor panel for ccd:DocOptions.
 *
 * Hosts one tab for each of the *Doc child elements.
 */
public class DocOptions extends TabbedEditPanel
{
	/** Creates a new DocOptions property editor for the given node. */
	public DocOptions(Element elemEdit)
	{
		super(elemEdit);

		HCTemplate template = HCMapEdit.getTemplate();
		ResourceBundle bundle = HCMapEdit.getBundle();
		List listChildren = null;

		// Only the first child with each name is used. If a child is missing, get(0) throws and no
		// later tabs are added.
		listChildren = template.getElementChildren(m_elemNode, "ccd:WPDoc", false);
		m_paneOptionTabs.addTab(bundle.getString("WPDoc.title"),
			new WPDoc((Element)listChildren.get(0)));
		listChildren = template.getElementChildren(m_elemNode, "ccd:DRDoc", false);
		m_paneOptionTabs.addTab(bundle.getString("DRDoc.title"),
			new DRDoc((Element)listChildren.get(0)));
		listChildren = template.getElementChildren(m_elemNode, "ccd:PRDoc", false);
		m_paneOptionTabs.addTab(bundle.getString("PRDoc.title"),
			new PRDoc((Element)listChildren.get(0)));
		listChildren = template.getElementChildren(m_elemNode, "ccd:SSDoc", false);
		m_paneOptionTabs.addTab(bundle.getString("SSDoc.title"),
			new SSDoc((Element)listChildren.get(0)));
		listChildren = template.getElementChildren(m_elemNode, "ccd:DBDoc", false);
		m_paneOptionTabs.addTab(bundle.getString("DBDoc.title"),
			new DBDoc((Element)listChildren.get(0)));
		listChildren = template.getElementChildren(m_elemNode, "ccd:ARDoc", false);
		m_paneOptionTabs.addTab(bundle.getString("ARDoc.title"),
			new ARDoc((Element)listChildren.get(0)));

	}
}
