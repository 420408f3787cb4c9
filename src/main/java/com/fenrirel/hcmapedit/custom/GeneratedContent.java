/*
 * Tabbed editor that builds one tab for each child element the template reports. It maps the
 * child's qualified node name to a class name through m_mapClasses and creates that panel by
 * reflection, passing in the child element.
 */
package com.fenrirel.hcmapedit.custom;

import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.TabbedEditPanel;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.JPanel;

import org.w3c.dom.Element;

public class GeneratedContent extends TabbedEditPanel {
	// ========================================================================
	public GeneratedContent(Element elemNode) {
		super(elemNode);

		HCTemplate template = HCMapEdit.getTemplate();
		ResourceBundle bundle = HCMapEdit.getBundle();

		for (Element elemTab : template.getChildrenOfElement(m_elemNode)) {
			try {
				// Construct the panel for each element, and add it in the order
				// found:
				//
				Class<?> cl = Class.forName(m_mapClasses.get(elemTab
						.getNodeName()));
				// Each mapped class needs a public constructor taking one Element, and its
				// instances must be JPanels for the cast below.
				Constructor<?> ct = cl
						.getConstructor(new Class[] { Element.class });
				// The title key uses the local name, while the map is keyed by the qualified name:
				// ccd:Navigation looks up "Navigation.title".
				m_paneOptionTabs.addTab(bundle.getString(elemTab
						.getLocalName() + ".title"), (JPanel) ct
						.newInstance(new Object[] { elemTab }));
			} catch (Exception e) {
				// Any failure, from a missing class to a missing bundle key, is printed and that
				// tab is left out; the loop goes on with the rest.
				e.printStackTrace();
			}
		}
	}
	// ========================================================================

	private static final HashMap<String, String> m_mapClasses = new HashMap<String, String>();
	static {
		m_mapClasses.put("ccd:TextElements",
				"com.fenrirel.hcmapedit.custom.TextElements");
		m_mapClasses.put("ccd:Navigation",
				"com.fenrirel.hcmapedit.custom.Navigation");
	}
}
