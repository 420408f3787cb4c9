/*
 * Builds the editing view for a tree node: the DOM element's qualified node name is mapped to a
 * panel class name, that class is loaded by reflection, and its constructor taking an Element is
 * called. The panel is wrapped in a scroll pane; if it is an EditPanel it is loaded from the DOM
 * at once and stored on the element as user data under the key "EditPanel", so that other code can
 * reach the live panel for that element. Any failure gives an empty panel instead of an exception.
 */
package com.fenrirel.hcmapedit.domgui;

import com.fenrirel.hcmapedit.AdapterNode;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.w3c.dom.Element;

/**
 * Factory class returning a custom view for a specific AdapterNode.
 * Essentially - hides the building of the customized package className and the interaction with
 * DOM-reflection API.
 */
public class EditPanelFactory
{
    /**
     * Construct an edit panel based on an AdapterNode.
     * The edit panel is constructed by invocation of custom class's JPanel - derived
     * class's one parametrized constructor taking an Element node reference.
     * @param node Adapter node for which to get edit GUI panel
     */
    public static JComponent createEditPanel(AdapterNode node)
    {
        Element elemNode = (Element)node.getDOMNode();
        String strNodeName = elemNode.getNodeName();
        // A name with no entry gives an empty class name, which Class.forName rejects, so it ends
        // in the catch block with an empty panel.
        String strClassName = m_mapEditPanelClasses.containsKey(strNodeName) ?
                m_mapEditPanelClasses.get(strNodeName) : "";
        JPanel panelEdit = null;
        try
        {
            // getConstructor finds only a public constructor whose single parameter is exactly
            // Element.
            Constructor ctorSelector = Class.forName(strClassName).getConstructor(Element.class);
            panelEdit = (JPanel)ctorSelector.newInstance(elemNode);
        }
        catch (Exception e)
        {
            System.err.println("Error: Unable to construct custom class " + strClassName);
            e.printStackTrace();

            // This fallback comes back without a scroll pane and without user data, so the element
            // gets no cached panel.
            return new JPanel();
        }

        JScrollPane scrollPaneEdit = new JScrollPane(panelEdit);

        if (panelEdit instanceof EditPanel)
        {
            EditPanel editPanel = (EditPanel)panelEdit;
            // The first load from the DOM happens before the panel is returned, so the first
            // display already shows current values.
            editPanel.doDataTransfer(true);
            // setUserData replaces any panel stored earlier under this key, and the null handler
            // means nothing is notified when the node is cloned, imported or deleted.
            elemNode.setUserData("EditPanel", editPanel, null); // Store cache of the complex edit panel into node
        }

        return scrollPaneEdit;
    }

    /**
     * Ban instantiation.
     */
    private EditPanelFactory()
    {
    }

    /**
     * Keys are the names returned by getNodeName, prefix included, so the same element written
     * with another prefix would not match.
     */
    private static final HashMap<String,String> m_mapEditPanelClasses = new HashMap<>();

    static
    {
        // Populate class map.
        m_mapEditPanelClasses.put("ccd:DocumentHandling", "com.fenrirel.hcmapedit.custom.DocOptions");
        m_mapEditPanelClasses.put("ccd:DocProperties", "com.fenrirel.hcmapedit.custom.DocumentProperties");
        m_mapEditPanelClasses.put("ccd:GeneratedContent", "com.fenrirel.hcmapedit.custom.GeneratedContent");
        m_mapEditPanelClasses.put("ccd:TextElements", "com.fenrirel.hcmapedit.custom.TextElements");
        m_mapEditPanelClasses.put("ccd:Navigation", "com.fenrirel.hcmapedit.custom.Navigation");
        m_mapEditPanelClasses.put("ccd:OutputPages", "com.fenrirel.hcmapedit.custom.OutputPages");
        m_mapEditPanelClasses.put("ccd:MarkupItems", "com.fenrirel.hcmapedit.custom.MarkupItems");
        m_mapEditPanelClasses.put("ccd:Formats", "com.fenrirel.hcmapedit.custom.FormatTabs");
        m_mapEditPanelClasses.put("ccd:Layouts", "com.fenrirel.hcmapedit.custom.Layouts");
    }    
}
