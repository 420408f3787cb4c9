/*
 * Tabbed editor for a formats element: the first tab edits its ccd:Format list, and the second
 * edits the mapping rules held by the first child element the template reports for it.
 */
package com.fenrirel.hcmapedit.custom;

import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.TabbedEditPanel;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.util.List;
import java.util.ResourceBundle;

import org.w3c.dom.Element;

public class FormatTabs extends TabbedEditPanel {
	// ========================================================================
	public FormatTabs(Element elemNode) {
		super(elemNode);

		HCTemplate template = HCMapEdit.getTemplate();
		ResourceBundle bundle = HCMapEdit.getBundle();

		// Add the formats tab first, then the mapping rules of the first
		// child element:
		//
		m_paneOptionTabs.addTab(bundle.getString("Formats.title"),
				new Formats(elemNode));
		// The template must report at least one child, otherwise get(0) throws
		// IndexOutOfBoundsException.
		List<Element> listChildren = template
				.getChildrenOfElement(m_elemNode);
		m_paneOptionTabs.addTab(bundle.getString("FmtMappingRules.title"),
				new FmtMappingRules(listChildren.get(0)));
	}
	// ========================================================================
}
