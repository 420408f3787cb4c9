/*
 * Edits one element attribute through a combo box whose items are fixed pairs of stored value and
 * displayed interpretation. Both constructors end in init, which keeps the element, namespace,
 * prefix and local name and fills the box so that item index i always stands for pair i of the
 * value list. doDataExchange relies on that index match both ways: loading selects the pair whose
 * stored value equals the attribute, and saving writes back the stored value of the selected pair.
 * Other components can be linked to one index, and the action listener enables each of them only
 * while that index is selected.
 */
package com.fenrirel.hcmapedit.domgui;

import com.fenrirel.hcmapedit.util.Pair;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import org.w3c.dom.Element;

/**
 * Attribute editor component expressed as combo box
 */
public class AttrComboBox extends JComboBox implements DataExchange, ActionListener
{
    /**
     * Construct an AttrComboBox operating on an attribute of @elemNode, having namespace URI
     * @strNamespace, with values tuple list @listValues
     * @param elemNode Element that the AttrComboBox operates on the attribute from
     * @param strNamespace Namespace URI of the attribute
     * @param strQualifiedName Qualified (with prefix) attribute name
     * @param listValues String tuple list containing Pair<Node Value, Engine Interpretation>
     */
    public AttrComboBox(Element elemNode, String strNamespace, String strQualifiedName,
                        List<Pair<String, String>> listValues)
    {
        // indexOf gives -1 when there is no colon, so the length becomes 0 and the prefix is
        // empty; for "a:b" it is 2, giving prefix "a:" with its colon and local name "b".
        int nPrefixLen = strQualifiedName.indexOf(':') + 1;
        String strPrefix = strQualifiedName.substring(0, nPrefixLen);
        String strLocalName = strQualifiedName.substring(nPrefixLen);

        // The prefix keeps its trailing colon so that saving can rebuild the qualified name by
        // plain concatenation.
        init(elemNode, strNamespace, strPrefix, strLocalName, listValues);
    }

    /**
     * Construct an AttrComboBox operating on an attribute of @elemNode defined in no namespace,
     * with values tuple list @listValues
     * @param elemNode Element that the AttrComboBox operates on the attribute from
     * @param strLocalName Attribute name
     * @param listValues String tuple list containing Pair<Node Value, Engine Interpretation>
     */
    public AttrComboBox(Element elemNode, String strLocalName,
                        List<Pair<String, String>> listValues)
    {
        // A null namespace with an empty prefix makes saving write the attribute under its bare
        // local name in no namespace.
        init(elemNode, null, "", strLocalName, listValues);
    }

    @Override
    public boolean doDataExchange(boolean bLoad)
    {
        boolean bChanged = false;

        if (bLoad)
        {
            // When no pair's stored value matches the attribute, the loop ends without a match and
            // the current selection is left as it was.
            String strValueAttr = m_elemNode.getAttributeNS(m_strNamespace, m_strLocalName);
            int i = 0;
            for (Pair<String,String> valuePair : m_listValues)
            {
                // Find the node value equal to attribute value - iterate the pair list
                if (valuePair.getLeft().equals(strValueAttr))
                {
                    // Breaking keeps the first match when two pairs share a stored value.
                    setSelectedIndex(i);
                    break;
                }
                i++;
            }
        }
        else if (isEnabled()) // From GUI to DOM
        {
            // A disabled box is never saved, so an attribute whose control was switched off by a
            // linked control stays untouched.
            int nSelected = getSelectedIndex();
            // An index of -1 means nothing is selected, and nothing is written.
            if (nSelected > -1)
            {
                String strNodeValue = m_listValues.get(nSelected).getLeft();

                // The attribute is written only when its value differs, so the returned flag
                // reports real edits only.
                if (!strNodeValue.equals(m_elemNode.getAttributeNS(m_strNamespace, m_strLocalName)))
                {
                    bChanged = true;
                    m_elemNode.setAttributeNS(m_strNamespace, m_strPrefix + m_strLocalName, strNodeValue);
                }
            }
        }
        return bChanged;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Dependent controls. Disable/Enable the components based on selection index.
        int nSelected = getSelectedIndex();
        // Each linked control is enabled only when the current index equals the index it was
        // registered with; one registered with 2 is disabled while index 0 or 1 is selected.
        for (Pair<JComponent, Integer> control : m_listControls)
            control.getLeft().setEnabled(nSelected == control.getRight());
    }

    /**
     * Register components that depend on selection index.
     * @param pControl Reference to the component to manage
     * @param nValue Index for which to enable the component
     */
    public void linkComponent(JComponent pControl, int nValue)
    {
        // The listener is attached on the first link only, so the box registers itself once and
        // actionPerformed never sees a null list.
        if (m_listControls == null)
        {
            m_listControls = new ArrayList<>();
            addActionListener(this);
        }
        m_listControls.add(Pair.create(pControl, nValue));
    }

    private void init(Element elemNode, String strNamespace, String strPrefix, String strLocalName,
                      List<Pair<String, String>> listValues)
    {
        m_elemNode = elemNode;
        m_strNamespace = strNamespace;
        m_strPrefix = strPrefix;
        m_strLocalName = strLocalName;
        m_listValues = listValues;

        for (Pair<String, String> valuePair : m_listValues)
        {
            String strInterp = valuePair.getRight();
            // A pair with an empty interpretation shows its stored value; this changes only the
            // label, not the index mapping used by doDataExchange.
            addItem(strInterp.isEmpty() ? valuePair.getLeft() : strInterp); // Show either value or interpretation if available
        }
    }

    private Element m_elemNode;
    private String m_strNamespace;
    private String m_strPrefix;
    private String m_strLocalName;
    private List<Pair<String, String>> m_listValues;
    /**
     * Stays null until linkComponent is first called.
     */
    private ArrayList<Pair<JComponent, Integer>> m_listControls = null; // Auxiliary set with dependent components
}
