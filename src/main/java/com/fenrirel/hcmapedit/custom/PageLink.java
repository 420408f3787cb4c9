/*
 * Edits one page link element of a DOM map template: its type, label and target, a table of
 * ccd:Attribute children, a suppress mode and an optional ccd:AltLink child. The constructor finds
 * or creates the child elements, and only then does initComponents build the controls, registering
 * the DOM-bound ones in m_listOptions. doDataTransfer moves data between those controls and the
 * DOM in either direction, and handles the alternate link fields by hand because they are plain
 * Swing controls. actionPerformed edits the DOM directly for the suppress combo and the Add and
 * Remove buttons, and validateForm requires a target for every custom link.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.custom.tablemodels.ElementTableModel;
import com.fenrirel.hcmapedit.custom.tablemodels.TagAttrTableModel;
import com.fenrirel.hcmapedit.domgui.AttrComboBox;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditPanel;
import com.fenrirel.hcmapedit.domgui.NodeTable;
import com.fenrirel.hcmapedit.domgui.NodeTextField;
import com.fenrirel.hcmapedit.util.HCTemplate;
import com.fenrirel.hcmapedit.util.Pair;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Panel for a single link element, held in m_elemNode inherited from EditPanel; every edit made
 * here lands in that element or its children.
 */
public class PageLink extends EditPanel implements ActionListener {

    private JPanel m_panelSettings;
    private JPanel m_panelLinkType;
    private JLabel m_labelLinkType;
    private JComboBox m_comboLinkType;
    private JLabel m_labelLinkLabel;
    private JTextField m_fieldLinkLabel;
    private JLabel m_labelURL;
    private JTextField m_fieldURL;
    private JPanel m_panelAttributes;
    private JScrollPane m_scrollAttributes;
    private JTable m_tableAttributes;
    private JPanel m_panelAttrButtons;
    private JButton m_btnAdd;
    private JButton m_btnRemove;
    private JPanel m_panelSuppressSettings;
    private JPanel m_panelSuppress;
    private JLabel m_labelSuppress;
    private JComboBox m_comboSuppress;
    private JPanel m_panelAltLink;
    private JPanel m_panelAltLinkType;
    private JLabel m_labelAltLinkType;
    private JComboBox m_comboAltLinkType;
    private JLabel m_labelAltLinkLabel;
    private JTextField m_fieldAltLinkLabel;
    private JLabel m_labelAltLinkURL;
    private JTextField m_fieldAltLinkURL;

    /**
     * Button commands, resolved from the action command strings set on the Add and Remove buttons.
     */
    private enum Commands { ADD, REMOVE }
    /**
     * Maps "add" and "remove", the strings given to setActionCommand in initComponents, to their
     * command.
     */
    private static final HashMap<String, Commands> m_mapCommands = 
                                                new HashMap<String, Commands>();
    /**
     * Link type choices as pairs of the value stored in the type attribute and its localized
     * label; list order is combo order, so index 4 is "custom".
     */
    private static final List<Pair<String, String>> m_listLinkTypes = 
                                        new ArrayList< Pair<String, String> >(5);
    /**
     * Alternate link type choices in combo order; index 2 is "custom", the index the code tests
     * before enabling the alternate URL field.
     */
    private static final List<Pair<String, String>> m_listAltLinkTypes =
                                        new ArrayList< Pair<String, String> >(4);
    /**
     * Suppress choices for the suppress attribute; index 2 is "use_altlink", the only choice that
     * keeps a ccd:AltLink element and enables its controls.
     */
    private static final List<Pair<String, String>> m_listSuppressOptions =
                                        new ArrayList< Pair<String, String> >(3);
    
    /**
     * Controls bound to the DOM through DataExchange; doDataTransfer visits them in the order they
     * were added.
     */
    private final List<DataExchange> m_listOptions =
                                        new ArrayList<DataExchange>(7);
    /**
     * Every interactive control built in initComponents, added at the point each one is created.
     */
    private final List<JComponent> m_listControls =
                                        new ArrayList<JComponent>(10);
    
    /**
     * The ccd:Attributes child that holds the attribute table rows; the constructor makes sure it
     * is never null.
     */
    private Element m_elemAttributes;
    /**
     * The ccd:AltLink child, or null when the link has none; actionPerformed creates or removes it
     * as the suppress choice changes, and doDataTransfer and validateForm skip the alternate link
     * while it is null.
     */
    private Element m_elemAltLink;

    static {
        // The static tables are filled once, when the class loads, so the resource strings are
        // read at that point and a missing bundle key fails class initialization.
        m_mapCommands.put("add", Commands.ADD);
        m_mapCommands.put("remove", Commands.REMOVE);

        ResourceBundle bundle = HCMapEdit.getBundle();
        // The left value goes into the DOM and the right value is shown to the user; combos are
        // addressed by index, so inserting an entry shifts every hard-coded index after it.
        m_listLinkTypes.add(Pair.create("first", bundle.getString("LinkTypes.first.text")));
        m_listLinkTypes.add(Pair.create("prev", bundle.getString("LinkTypes.prev.text")));
        m_listLinkTypes.add(Pair.create("next", bundle.getString("LinkTypes.next.text")));
        m_listLinkTypes.add(Pair.create("nav", bundle.getString("LinkTypes.nav.text")));
        m_listLinkTypes.add(Pair.create("custom", bundle.getString("LinkTypes.custom.text")));

        // The alternate link offers four types, including "text", which the main link list does
        // not offer.
        m_listAltLinkTypes.add(Pair.create("first", bundle.getString("LinkTypes.first.text")));
        m_listAltLinkTypes.add(Pair.create("nav", bundle.getString("LinkTypes.nav.text")));
        m_listAltLinkTypes.add(Pair.create("custom", bundle.getString("LinkTypes.custom.text")));
        m_listAltLinkTypes.add(Pair.create("text", bundle.getString("LinkTypes.text.text")));

        // Order matters: initComponents and actionPerformed both treat index 2 as the alternate
        // link mode.
        m_listSuppressOptions.add(Pair.create("suppress_link", bundle.getString("SuppressOptions.SuppressLink.text")));
        m_listSuppressOptions.add(Pair.create("suppress_all", bundle.getString("SuppressOptions.SuppressAll.text")));
        m_listSuppressOptions.add(Pair.create("use_altlink", bundle.getString("SuppressOptions.UseAltLink.text")));
    }

    /**
     * Builds the panel for nodeElem; the child lookups must run before initComponents because the
     * attribute table model is built on m_elemAttributes.
     */
    public PageLink(Element nodeElem) {
        super(nodeElem);
        List<Element> listNodes;
        HCTemplate mapTemplate = HCMapEdit.getTemplate();
        
        // The first ccd:Attributes child is reused. If there is none, an empty one is appended, so
        // the table always has a parent for new rows, even for a link that had no attributes.
        listNodes = mapTemplate.getElementChildren(m_elemNode, "ccd:Attributes", false);
        if (!listNodes.isEmpty()) {
            m_elemAttributes = listNodes.get(0);
        } else {
            m_elemAttributes = mapTemplate.createElement("ccd:Attributes");
            m_elemNode.appendChild(m_elemAttributes);
        }

        // An existing ccd:AltLink is picked up, but none is created here; one is added only when
        // the user picks the alternate link suppress option.
        listNodes = mapTemplate.getElementChildren(m_elemNode, "ccd:AltLink", false);
        if (!listNodes.isEmpty()) {
            m_elemAltLink = listNodes.get(0);
        }

        initComponents();
    }

    /**
     * With bUpdateCtrls true, the DOM is read into the controls; otherwise the controls are
     * written into the DOM. Returns true when any bound control or the alternate link reports a
     * change.
     */
    @Override
    public boolean doDataTransfer(boolean bUpdateCtrls) {
        boolean bDataDirty = false;
        
        // Every bound control is visited even after one reports a change, because stopping early
        // would leave the rest untransferred.
        for(DataExchange item : m_listOptions) {
            if (item.doDataExchange(bUpdateCtrls)) {
                bDataDirty = true;
            }
        }

        // The alternate link controls are not DataExchange objects, so they are synchronised here,
        // and only while a ccd:AltLink element exists.
        if (m_elemAltLink != null) {
            HCTemplate mapTemplate = HCMapEdit.getTemplate();
            
            if (bUpdateCtrls) {
                // Finds the combo index whose stored value equals the type attribute; for type
                // "custom" the loop stops at index 2. If no entry matches, for example when the
                // attribute is empty, the current selection stays as it is.
                int nItem = 0;
                String itemVal = m_elemAltLink.getAttribute("type");
                for(Pair<String, String> item : m_listAltLinkTypes) {
                    if (item.getLeft().equals(itemVal)) {
                        m_comboAltLinkType.setSelectedIndex(nItem);
                        break;
                    }
                    ++nItem;
                }

                // The label is kept as CDATA inside a ccd:LinkLabel child; if that child or its
                // CDATA node is missing, the field keeps its current text.
                List<Element> listNodes =
                    mapTemplate.getElementChildren(m_elemAltLink, "ccd:LinkLabel", false);
                if (!listNodes.isEmpty()) {
                    CDATASection refCData =
                            mapTemplate.getFirstCDATAChild(listNodes.get(0));
                    if (refCData != null) {
                        m_fieldAltLinkLabel.setText(refCData.getNodeValue());
                    }
                }

                // getAttribute returns an empty string for a missing attribute, so the field is
                // cleared rather than left showing old text.
                itemVal = m_elemAltLink.getAttribute("target");
                m_fieldAltLinkURL.setText(itemVal);
            } else {
                // The combo holds the labels of m_listAltLinkTypes in the same order, so the
                // selected index maps straight to the stored type value.
                int nItem = m_comboAltLinkType.getSelectedIndex();
                String itemVal = m_listAltLinkTypes.get(nItem).getLeft();
                m_elemAltLink.setAttribute("type", itemVal);
                
                String labelVal = m_fieldAltLinkLabel.getText();
                List<Element> listNodes =
                    mapTemplate.getElementChildren(m_elemAltLink, "ccd:LinkLabel", false);
                // A non-empty label is stored in one of three ways: a new ccd:LinkLabel with a
                // CDATA child, a CDATA child added to an existing element that lacks one, or an
                // existing CDATA value replaced when the text differs. An empty label removes an
                // existing ccd:LinkLabel. Only these writes set the dirty flag.
                if (!labelVal.isEmpty()) {
                    if (listNodes.isEmpty()) {
                        Element elem = mapTemplate.createElement("ccd:LinkLabel");
                        m_elemAltLink.appendChild(elem);
                        elem.appendChild(elem.getOwnerDocument().createCDATASection(labelVal));
                        bDataDirty = true;
                    } else {
                        Element elem = listNodes.get(0);
                        CDATASection refCData = mapTemplate.getFirstCDATAChild(elem);
                        if (refCData != null) {
                            if (!labelVal.equals(refCData.getNodeValue())) {
                                refCData.setNodeValue(labelVal);
                                bDataDirty = true;
                            }
                        } else {
                            elem.appendChild(elem.getOwnerDocument().createCDATASection(labelVal));
                            bDataDirty = true;
                        }
                    }
                } else if (!listNodes.isEmpty()) {
                    m_elemAltLink.removeChild(listNodes.get(0));
                    bDataDirty = true;
                }

                // The target changes only when the text differs from the attribute. An empty field
                // removes the attribute instead of storing "": text "" against target "page2.htm"
                // removes the attribute and marks the data dirty.
                itemVal = m_fieldAltLinkURL.getText();
                if (!itemVal.equals(m_elemAltLink.getAttribute("target"))) {
                    if (!itemVal.isEmpty()) {
                        m_elemAltLink.setAttribute("target", itemVal);
                    } else {
                        m_elemAltLink.removeAttribute("target");
                    }
                    bDataDirty = true;
                }
            }
        }

        return bDataDirty;
    }

    /**
     * Runs the base check first, then requires a non-empty target wherever the link or alternate
     * link type is "custom". On failure it shows one error dialog and returns false.
     */
    @Override
    public boolean validateForm() {
        boolean bOK = super.validateForm();

        if (bOK) {
            // A missing attribute reads as "", so a custom link that never received a target fails
            // here.
            String attrVal = m_elemNode.getAttribute("type");
            if (attrVal.equals("custom") &&
                m_elemNode.getAttribute("target").isEmpty()) {
                bOK = false;
            }

            // The alternate link is checked only while it exists, that is, while the suppress
            // choice keeps it.
            if (m_elemAltLink != null) {
                attrVal = m_elemAltLink.getAttribute("type");
                if (attrVal.equals("custom") &&
                    m_elemAltLink.getAttribute("target").isEmpty()) {
                    bOK = false;
                }
            }

            // The beep and dialog run once, even when both the link and the alternate link fail.
            if (!bOK) {
                Toolkit.getDefaultToolkit().beep();
                ResourceBundle bundle = HCMapEdit.getBundle();
                JOptionPane.showMessageDialog(
                                HCMapEdit.getFrame(),
                                bundle.getString("ErrorDialog.CustomPageLinkURL.text"),
                                bundle.getString("ErrorDialog.title"),
                                JOptionPane.ERROR_MESSAGE);
            }
        }
            
        return bOK;
    }

    /**
     * Handles the suppress combo and the Add and Remove buttons; all three change the DOM at once
     * rather than waiting for doDataTransfer.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        boolean bEnable;
        
        // The suppress combo is matched by source before the command lookup, because it does not
        // carry the "add" or "remove" commands.
        if (e.getSource().equals(m_comboSuppress)) {
            bEnable = ((JComboBox)e.getSource()).getSelectedIndex() == 2;
            m_comboAltLinkType.setEnabled(bEnable);
            m_fieldAltLinkLabel.setEnabled(bEnable);
            // The URL field needs both the alternate link mode and alternate type "custom" at
            // index 2; the type combo and label field need only the mode.
            m_fieldAltLinkURL.setEnabled(bEnable && (m_comboAltLinkType.getSelectedIndex() == 2));

            // Choosing index 2 appends a fresh ccd:AltLink if none is present. Any other choice
            // detaches the element and clears the reference, which drops its type, label and
            // target from the document.
            if (bEnable) {
                if (m_elemAltLink == null) {
                    m_elemAltLink = HCMapEdit.getTemplate().createElement("ccd:AltLink");
                    m_elemNode.appendChild(m_elemAltLink);
                }
            } else {
                if (m_elemAltLink != null) {
                    m_elemNode.removeChild(m_elemAltLink);
                    m_elemAltLink = null;
                }
            }

            return;
        }

        Commands command = m_mapCommands.get(e.getActionCommand());
        switch(command) {
            case ADD:
                // The new ccd:Attribute is appended to the DOM first and then to the table model,
                // so both stay in the same order.
                Element newElem = HCMapEdit.getTemplate().createElement("ccd:Attribute");
                m_elemAttributes.appendChild(newElem);
                ElementTableModel model = (ElementTableModel) m_tableAttributes.getModel();
                model.appendElement(newElem);
                break;

            case REMOVE:
                ElementTableModel tModel = (ElementTableModel) m_tableAttributes.getModel();
                List<Element> listElems = tModel.getTableItems();
                // The lead selection index is checked against the model's list, because it is -1
                // when nothing is selected.
                int nItem = m_tableAttributes.getSelectionModel().getLeadSelectionIndex();
                if (nItem >= 0 && nItem < listElems.size()) {
                    // The row leaves the table only if the DOM removal returned a node, keeping
                    // the table and the ccd:Attributes children in step.
                    Node elem = m_elemAttributes.removeChild(listElems.get(nItem));
                    if (null != elem) {
                        tModel.removeElement(nItem);
                    }
                }
                break;
        }
    }

    /**
     * Creates the controls, registers the bound ones in m_listOptions and m_listControls, then
     * stacks three sections: the link settings, the attribute table, and the suppress settings
     * with the alternate link.
     */
    private void initComponents() {
        ResourceBundle bundle = HCMapEdit.getBundle();
        
        m_panelSettings = new JPanel();
        m_panelLinkType = new JPanel();
        m_labelLinkType = new JLabel();
        // The link type combo edits the type attribute of m_elemNode, using the keys and labels
        // from m_listLinkTypes.
        m_comboLinkType = new AttrComboBox(m_elemNode, "type", m_listLinkTypes);
        m_listOptions.add((AttrComboBox)m_comboLinkType); m_listControls.add(m_comboLinkType);
        m_labelLinkLabel = new JLabel();
        // The link label and the target are bound controls on m_elemNode, so doDataTransfer moves
        // them through m_listOptions.
        m_fieldLinkLabel = new NodeTextField(m_elemNode, "ccd:LinkLabel", false, true);
        m_listOptions.add((NodeTextField)m_fieldLinkLabel); m_listControls.add(m_fieldLinkLabel);
        m_labelURL = new JLabel();
        m_fieldURL = new NodeTextField(m_elemNode, "target", true, false);
        m_listOptions.add((NodeTextField)m_fieldURL); m_listControls.add(m_fieldURL);
        m_panelAttributes = new JPanel();
        m_scrollAttributes = new JScrollPane();
        // The table lists the ccd:Attribute children of m_elemAttributes, which is why the
        // constructor sets that field first.
        m_tableAttributes = new NodeTable(new TagAttrTableModel(m_elemAttributes,
                                                                "ccd:Attribute"));
        m_listOptions.add((NodeTable)m_tableAttributes); m_listControls.add(m_tableAttributes);
        m_panelAttrButtons = new JPanel();
        m_btnAdd = new JButton();
        // The action commands must match the keys in m_mapCommands for actionPerformed to dispatch
        // them.
        m_btnAdd.setActionCommand("add");
        m_btnAdd.addActionListener(this);
        m_listControls.add(m_btnAdd);
        m_btnRemove = new JButton();
        m_btnRemove.setActionCommand("remove");
        m_btnRemove.addActionListener(this);
        m_listControls.add(m_btnRemove);
        m_panelSuppressSettings = new JPanel();
        m_panelSuppress = new JPanel();
        m_labelSuppress = new JLabel();
        // The suppress combo is both a bound control and an action source; its listener adds or
        // removes the ccd:AltLink element.
        m_comboSuppress = new AttrComboBox(m_elemNode, "suppress", m_listSuppressOptions);
        m_comboSuppress.addActionListener(this);
        m_listOptions.add((AttrComboBox)m_comboSuppress); m_listControls.add(m_comboSuppress);
        m_panelAltLink = new JPanel();
        m_panelAltLinkType = new JPanel();
        m_labelAltLinkType = new JLabel();
        // The alternate link controls are plain Swing components, filled and read by
        // doDataTransfer instead of through m_listOptions.
        m_comboAltLinkType = new JComboBox();
        m_labelAltLinkLabel = new JLabel();
        m_fieldAltLinkLabel = new JTextField();
        m_labelAltLinkURL = new JLabel();
        m_fieldAltLinkURL = new JTextField();

        //======== this ========
        CellConstraints cc = new CellConstraints();
        // One growing column holds three content rows separated by line gaps.
        setBorder(Borders.DLU2_BORDER);
        setLayout(new FormLayout(
            ColumnSpec.decodeSpecs("max(default;100dlu):grow"),
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }));

        //======== m_panelSettings ========
        m_panelSettings.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.RIGHT, Sizes.dluX(40), 0.0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.PREF_COLSPEC
            },
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }));

        //======== m_panelLinkType ========
        m_panelLinkType.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.RIGHT, Sizes.dluX(40), 0.0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC
            },
            RowSpec.decodeSpecs("default")));

        //---- m_labelLinkType ----
        m_labelLinkType.setText(bundle.getString("PageLink.m_labelLinkType.text"));
        m_labelLinkType.setLabelFor(m_comboLinkType);
        m_panelLinkType.add(m_labelLinkType, cc.xy(1, 1));

        //---- m_comboLinkType ----
        m_comboLinkType.setToolTipText(bundle.getString("PageLink.m_comboLinkType.toolTipText"));
        ((AttrComboBox) m_comboLinkType).linkComponent(m_fieldURL, 4);
        // The combo was linked to the URL field just above with index 4, the position of "custom"
        // in m_listLinkTypes.
        m_panelLinkType.add(m_comboLinkType, cc.xy(3, 1));
        m_panelSettings.add(m_panelLinkType, cc.xywh(1, 1, 3, 1));

        //---- m_labelLinkLabel ----
        m_labelLinkLabel.setText(bundle.getString("PageLink.m_labelLinkLabel.text"));
        m_labelLinkLabel.setLabelFor(m_fieldLinkLabel);
        // The bold font is derived from the current style, so any style bits already set are kept.
        m_labelLinkLabel.setFont(m_labelLinkLabel.getFont().deriveFont(m_labelLinkLabel.getFont().getStyle() | Font.BOLD));
        m_panelSettings.add(m_labelLinkLabel, cc.xy(1, 3));

        //---- m_fieldLinkLabel ----
        m_fieldLinkLabel.setToolTipText(bundle.getString("PageLink.m_fieldLinkLabel.toolTipText"));
        m_fieldLinkLabel.setColumns(20);
        m_panelSettings.add(m_fieldLinkLabel, cc.xy(3, 3));

        //---- m_labelURL ----
        m_labelURL.setText(bundle.getString("PageLink.m_labelURL.text"));
        m_labelURL.setLabelFor(m_fieldURL);
        m_panelSettings.add(m_labelURL, cc.xy(1, 5));

        //---- m_fieldURL ----
        m_fieldURL.setToolTipText(bundle.getString("PageLink.m_fieldURL.toolTipText"));
        m_fieldURL.setColumns(20);
        m_panelSettings.add(m_fieldURL, cc.xy(3, 5));
        add(m_panelSettings, cc.xy(1, 1));

        //======== m_panelAttributes ========
        m_panelAttributes.setBorder(new CompoundBorder(
                new TitledBorder(null, bundle.getString("PageLink.m_panelAttributes.border"), TitledBorder.LEADING, TitledBorder.TOP),
                new EmptyBorder(5, 5, 5, 5)));
        m_panelAttributes.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC
            },
            RowSpec.decodeSpecs("top:default")));

        //---- m_tableAttributes ----
        m_tableAttributes.setToolTipText(bundle.getString("PageLink.m_tableAttributes.toolTipText"));
        // The viewport is 250 by 75 pixels, and preferred widths of 50 and 150 are given to the
        // first two columns.
        m_tableAttributes.setPreferredScrollableViewportSize(new Dimension(250, 75));
        m_tableAttributes.getColumnModel().getColumn(0).setPreferredWidth(50);
        m_tableAttributes.getColumnModel().getColumn(1).setPreferredWidth(150);
        ListSelectionModel model = m_tableAttributes.getSelectionModel();
        // Adjusting events are ignored, so Remove is enabled or disabled once per finished
        // selection change, and only while a row is selected.
        model.addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                if (e.getValueIsAdjusting()) {
                    return;
                }

                ListSelectionModel lsm = (ListSelectionModel)e.getSource();
                m_btnRemove.setEnabled(!lsm.isSelectionEmpty());
            }
        });
        // Single selection means Remove always targets exactly one row, the lead row.
        model.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_scrollAttributes.setViewportView(m_tableAttributes);
        m_panelAttributes.add(m_scrollAttributes, cc.xy(1, 1));

        //======== m_panelAttrButtons ========
        m_panelAttrButtons.setLayout(new FormLayout(
            new ColumnSpec[] {
                FormFactory.GLUE_COLSPEC,
                new ColumnSpec(Sizes.dluX(20))
            },
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }));

        //---- m_btnAdd ----
        m_btnAdd.setToolTipText(bundle.getString("PageLink.m_btnAdd.toolTipText"));
        m_btnAdd.setIcon(new ImageIcon(getClass().getResource("/resources/append.gif")));
        m_panelAttrButtons.add(m_btnAdd, cc.xy(2, 1));

        //---- m_btnRemove ----
        m_btnRemove.setToolTipText(bundle.getString("PageLink.m_btnRemove.toolTipText"));
        // Remove starts disabled because no row is selected until the selection listener reports
        // one.
        m_btnRemove.setEnabled(false);
        m_btnRemove.setIcon(new ImageIcon(getClass().getResource("/resources/remove.gif")));
        m_panelAttrButtons.add(m_btnRemove, cc.xy(2, 3));
        m_panelAttributes.add(m_panelAttrButtons, cc.xy(3, 1));
        add(m_panelAttributes, cc.xy(1, 3));

        //======== m_panelSuppressSettings ========
        m_panelSuppressSettings.setLayout(new FormLayout(
            ColumnSpec.decodeSpecs("default:grow"),
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }));

        //======== m_panelSuppress ========
        m_panelSuppress.setLayout(new FormLayout(
            new ColumnSpec[] {
                FormFactory.DEFAULT_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC
            },
            RowSpec.decodeSpecs("default")));

        //---- m_labelSuppress ----
        m_labelSuppress.setText(bundle.getString("PageLink.m_labelSuppress.text"));
        m_labelSuppress.setLabelFor(m_comboSuppress);
        m_panelSuppress.add(m_labelSuppress, cc.xy(1, 1));

        //---- m_comboSuppress ----
        m_comboSuppress.setToolTipText(bundle.getString("PageLink.m_comboSuppress.toolTipText"));
        m_panelSuppress.add(m_comboSuppress, cc.xy(3, 1));
        m_panelSuppressSettings.add(m_panelSuppress, cc.xy(1, 1));

        //======== m_panelAltLink ========
        m_panelAltLink.setBorder(new TitledBorder(null, bundle.getString("PageLink.m_panelAltLink.border"), TitledBorder.LEADING, TitledBorder.TOP));
        m_panelAltLink.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.RIGHT, Sizes.dluX(40), 0.0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.PREF_COLSPEC
            },
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }));

        //======== m_panelAltLinkType ========
        m_panelAltLinkType.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.RIGHT, Sizes.dluX(40), 0.0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.DEFAULT_COLSPEC
            },
            RowSpec.decodeSpecs("default")));

        //---- m_labelAltLinkType ----
        m_labelAltLinkType.setText(bundle.getString("PageLink.m_labelAltLinkType.text"));
        m_labelAltLinkType.setLabelFor(m_comboAltLinkType);
        m_panelAltLinkType.add(m_labelAltLinkType, cc.xy(1, 1));

        //---- m_comboAltLinkType ----
        m_comboAltLinkType.setToolTipText(bundle.getString("PageLink.m_comboAltLinkType.toolTipText"));
        // Each change of alternate type re-evaluates whether the URL field is enabled.
        m_comboAltLinkType.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                m_comboAltLinkTypeItemStateChanged();
            }
        });
        // The items are the display labels in list order, so a selected index equals the position
        // in m_listAltLinkTypes.
        for(Pair<String, String> alt : m_listAltLinkTypes) {
            m_comboAltLinkType.addItem(alt.getRight());
        }
        // The initial enabled state follows the suppress value the combo already shows, where
        // index 2 is the alternate link mode.
        m_comboAltLinkType.setEnabled(m_comboSuppress.getSelectedIndex() == 2);
        m_panelAltLinkType.add(m_comboAltLinkType, cc.xy(3, 1));
        m_panelAltLink.add(m_panelAltLinkType, cc.xywh(1, 1, 3, 1));

        //---- m_labelAltLinkLabel ----
        m_labelAltLinkLabel.setText(bundle.getString("PageLink.m_labelAltLinkLabel.text"));
        m_labelAltLinkLabel.setLabelFor(m_fieldAltLinkLabel);
        m_labelAltLinkLabel.setFont(m_labelAltLinkLabel.getFont().deriveFont(m_labelAltLinkLabel.getFont().getStyle() | Font.BOLD));
        m_panelAltLink.add(m_labelAltLinkLabel, cc.xy(1, 3));

        //---- m_fieldAltLinkLabel ----
        m_fieldAltLinkLabel.setToolTipText(bundle.getString("PageLink.m_fieldAltLinkLabel.toolTipText"));
        m_fieldAltLinkLabel.setColumns(20);
        m_fieldAltLinkLabel.setEnabled(m_comboSuppress.getSelectedIndex() == 2);
        m_panelAltLink.add(m_fieldAltLinkLabel, cc.xy(3, 3));

        //---- m_labelAltLinkURL ----
        m_labelAltLinkURL.setText(bundle.getString("PageLink.m_labelAltLinkURL.text"));
        m_labelAltLinkURL.setLabelFor(m_fieldAltLinkURL);
        m_panelAltLink.add(m_labelAltLinkURL, cc.xy(1, 5));

        //---- m_fieldAltLinkURL ----
        m_fieldAltLinkURL.setToolTipText(bundle.getString("PageLink.m_fieldAltLinkURL.toolTipText"));
        m_fieldAltLinkURL.setColumns(20);
        m_fieldAltLinkURL.setEnabled(m_comboSuppress.getSelectedIndex() == 2);
        m_panelAltLink.add(m_fieldAltLinkURL, cc.xy(3, 5));
        m_panelSuppressSettings.add(m_panelAltLink, cc.xy(1, 3));
        add(m_panelSuppressSettings, cc.xy(1, 5));
    }

    /**
     * Enables the alternate URL field when the selected alternate type is "custom", index 2 of
     * m_listAltLinkTypes.
     */
    private void m_comboAltLinkTypeItemStateChanged() {
        m_fieldAltLinkURL.setEnabled(m_comboAltLinkType.getSelectedIndex() == 2);
    }
}
