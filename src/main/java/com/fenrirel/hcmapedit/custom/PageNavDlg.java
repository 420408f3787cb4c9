/*
 * Edits one page navigation element of a DOM template in a modal Swing dialog. The constructor
 * finds or creates every child element the dialog edits, so each control can be bound to an
 * existing element before initComponents builds the form. initComponents adds one tab per page
 * link child after the fixed markup and formatting tabs. doDataTransfer moves values between the
 * controls and the DOM by asking every bound control and every page link panel to exchange its
 * value, and it folds any change into m_bChanged. actionPerformed handles OK, Cancel, adding and
 * removing page links, and the five buttons that open a SimpleMarkupDlg on one text element;
 * itemStateChanged disables the character formatting controls while a CSS class is in use.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.AttrComboBox;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTextField;
import com.fenrirel.hcmapedit.util.HCTemplate;
import com.fenrirel.hcmapedit.util.Pair;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.w3c.dom.Element;

/**
 * Dialog for the element passed to the constructor; it listens to its own buttons and to the CSS
 * class check box. Three sequences are kept in step: m_listPageLinks, m_listPageLinkPanels and the
 * page link tabs that follow the two fixed tabs. Entry n of each refers to the same ccd:PageLink
 * element, and Add and Remove change all three together.
 */
public class PageNavDlg extends EditDialog implements ActionListener, ItemListener {

    // action commands handled by the dialog
    private static enum Commands {ADD, REMOVE, OK, CANCEL};

    /**
     * Value/caption pairs shared by every on/off combo box: the stored value "off" or "on" with a
     * localized caption. The static block fills this list once, and it is shared by all instances.
     */
    private static final List<Pair<String, String>> m_listOptionStates = new ArrayList<Pair<String, String>>(2);
    /**
     * Choices for the link_tag attribute of the edited element: "anchor" shown as <a> and "option"
     * shown as <option>.
     */
    private static final List<Pair<String, String>> m_listTagTypes = new ArrayList<Pair<String, String>>(2);

    /**
     * Maps the lowercase action command strings set in initComponents to Commands. An event whose
     * command is not one of the four keys is handled by the markup button branch of
     * actionPerformed.
     */
    private static final HashMap<String, Commands> m_mapCommands = new HashMap<String, Commands>();

    // keeps track of all option controls in dialog
    private final List<DataExchange> m_listOptions = new ArrayList<DataExchange>(23);

    // character formatting controls, enabled only when no CSS class is used
    private final List<JComponent> m_listControls = new ArrayList<JComponent>(12);

    /**
     * Text placed before and after the whole set of links; both are direct children of the edited
     * element. Each is found or created in the constructor and is never null afterwards.
     */
    private Element m_elemTextBeforeLinks = null;
    private Element m_elemTextAfterLinks = null;
    /**
     * The ccd:NavMarkup container, whose TextBefore, TextBetween and TextAfter children hold the
     * text around and between individual links.
     */
    private Element m_elemMarkup = null;
    private Element m_elemTextBeforeLink = null;
    private Element m_elemTextBetweenLinks = null;
    private Element m_elemTextAfterLink = null;
    /**
     * ccd:CharStyleInfo carries the use_cssclass attribute and the CSSClass text. Its
     * ccd:Character child holds the eight on/off character attributes plus Font, Size and Color
     * children, each with a use switch and a value attribute.
     */
    private Element m_elemCharStyleInfo = null;
    private Element m_elemCharacter = null;
    private Element m_elemFont = null;
    private Element m_elemSize = null;
    private Element m_elemColor = null;
    /**
     * The ccd:PageLinks container. Its element children are rebuilt from m_listPageLinks whenever
     * controls are written back.
     */
    private Element m_elemPageLinks = null;

    /**
     * Page link elements in tab order. The constructor replaces this initial list with the
     * children of m_elemPageLinks and never leaves it empty.
     */
    private List<Element> m_listPageLinks = new ArrayList<Element>(5);

    /**
     * One PageLink panel per entry of m_listPageLinks, at the same index.
     */
    private List<PageLink> m_listPageLinkPanels = new ArrayList<PageLink>(5);

    /**
     * Resolves each edited child element before any control is built, because every control is
     * constructed around an element. Each lookup takes only the first matching direct child, so
     * later duplicates are ignored. A missing child is created and appended to the live DOM, and
     * it stays there even if the dialog is later cancelled.
     */
    public PageNavDlg(Frame parent, Element node) {
        super(parent, node);

        // The shared template provides both the child lookups and the creation of new elements for
        // every step below.
        HCTemplate template = HCMapEdit.getTemplate();
        List<Element> listChildren;

        // text <ccd:TextBefore> & <ccd:TextAfter>
        listChildren = template.getElementChildren(m_elemNode, "ccd:TextBefore", false);
        // Every child below follows the same find-or-create step: reuse the first existing match,
        // or else create the element and append it to its parent.
        if (!listChildren.isEmpty()) {
            m_elemTextBeforeLinks = listChildren.get(0);
        }
        else {
            m_elemTextBeforeLinks = template.createElement("ccd:TextBefore");
            m_elemNode.appendChild(m_elemTextBeforeLinks);
        }
        listChildren = template.getElementChildren(m_elemNode, "ccd:TextAfter", false);
        if (!listChildren.isEmpty()) {
            m_elemTextAfterLinks = listChildren.get(0);
        }
        else {
            m_elemTextAfterLinks = template.createElement("ccd:TextAfter");
            m_elemNode.appendChild(m_elemTextAfterLinks);
        }

        // markup <ccd:NavMarkup>
        listChildren = template.getElementChildren(m_elemNode, "ccd:NavMarkup", false);
        if (!listChildren.isEmpty()) {
            m_elemMarkup = listChildren.get(0);
        }
        else {
            m_elemMarkup = template.createElement("ccd:NavMarkup");
            m_elemNode.appendChild(m_elemMarkup);
        }
        // TextBefore and TextAfter are looked up under m_elemMarkup here, not under the edited
        // element. They are therefore different elements from the two found above, even though
        // they share the tag names.
        listChildren = template.getElementChildren(m_elemMarkup, "ccd:TextBefore", false);
        if (!listChildren.isEmpty()) {
            m_elemTextBeforeLink = listChildren.get(0);
        }
        else {
            m_elemTextBeforeLink = template.createElement("ccd:TextBefore");
            m_elemMarkup.appendChild(m_elemTextBeforeLink);
        }
        listChildren = template.getElementChildren(m_elemMarkup, "ccd:TextBetween", false);
        if (!listChildren.isEmpty()) {
            m_elemTextBetweenLinks = listChildren.get(0);
        }
        else {
            m_elemTextBetweenLinks = template.createElement("ccd:TextBetween");
            m_elemMarkup.appendChild(m_elemTextBetweenLinks);
        }
        listChildren = template.getElementChildren(m_elemMarkup, "ccd:TextAfter", false);
        if (!listChildren.isEmpty()) {
            m_elemTextAfterLink = listChildren.get(0);
        }
        else {
            m_elemTextAfterLink = template.createElement("ccd:TextAfter");
            m_elemMarkup.appendChild(m_elemTextAfterLink);
        }

        // char formatting <ccd:CharStyleInfo>
        listChildren = template.getElementChildren(m_elemNode, "ccd:CharStyleInfo", false);
        if (!listChildren.isEmpty()) {
            m_elemCharStyleInfo = listChildren.get(0);
        }
        else {
            m_elemCharStyleInfo = template.createElement("ccd:CharStyleInfo");
            m_elemNode.appendChild(m_elemCharStyleInfo);
        }
        // A new ccd:Character starts with all eight character attributes set to "off". Each
        // attribute read by an on/off combo box therefore already holds one of the stored values
        // in m_listOptionStates.
        listChildren = template.getElementChildren(m_elemCharStyleInfo, "ccd:Character", false);
        if (!listChildren.isEmpty()) {
            m_elemCharacter = listChildren.get(0);
        }
        else {
            m_elemCharacter = template.createElement("ccd:Character");
            m_elemCharacter.setAttribute("bold", "off");
            m_elemCharacter.setAttribute("italic", "off");
            m_elemCharacter.setAttribute("underline", "off");
            m_elemCharacter.setAttribute("subscript", "off");
            m_elemCharacter.setAttribute("superscript", "off");
            m_elemCharacter.setAttribute("strikeout", "off");
            m_elemCharacter.setAttribute("uppercase", "off");
            m_elemCharacter.setAttribute("smallcaps", "off");
            m_elemCharStyleInfo.appendChild(m_elemCharacter);
        }
        // Color, Font and Size are created with use="off", the same off value their use combo
        // boxes store. When all three are missing, they are appended under Character in the order
        // Color, Font, Size.
        listChildren = template.getElementChildren(m_elemCharacter, "ccd:Color", false);
        if (!listChildren.isEmpty()) {
            m_elemColor = listChildren.get(0);
        }
        else {
            m_elemColor = template.createElement("ccd:Color");
            m_elemColor.setAttribute("use", "off");
            m_elemCharacter.appendChild(m_elemColor);
        }
        listChildren = template.getElementChildren(m_elemCharacter, "ccd:Font", false);
        if (!listChildren.isEmpty()) {
            m_elemFont = listChildren.get(0);
        }
        else {
            m_elemFont = template.createElement("ccd:Font");
            m_elemFont.setAttribute("use", "off");
            m_elemCharacter.appendChild(m_elemFont);
        }
        listChildren = template.getElementChildren(m_elemCharacter, "ccd:Size", false);
        if (!listChildren.isEmpty()) {
            m_elemSize = listChildren.get(0);
        }
        else {
            m_elemSize = template.createElement("ccd:Size");
            m_elemSize.setAttribute("use", "off");
            m_elemCharacter.appendChild(m_elemSize);
        }

        // page links <ccd:PageLinks>
        listChildren = template.getElementChildren(m_elemNode, "ccd:PageLinks", false);
        if (!listChildren.isEmpty()) {
            m_elemPageLinks = listChildren.get(0);
        }
        else {
            m_elemPageLinks = template.createElement("ccd:PageLinks");
            m_elemNode.appendChild(m_elemPageLinks);
        }
        // Replaces the initial empty list. If the container has no element children, a single new
        // ccd:PageLink is created and appended, so the dialog always opens with at least one page
        // link tab.
        m_listPageLinks = template.getChildrenOfElement(m_elemPageLinks);
        if (m_listPageLinks.isEmpty()) {
            m_listPageLinks.add(template.createElement("ccd:PageLink"));
            m_elemPageLinks.appendChild(m_listPageLinks.get(0));
        }

        // initComponents must run only after every element above is set, since each control is
        // constructed around one of them. endInit follows once all controls exist.
        initComponents();

        endInit();
    }


    //=========================
    // EditDialog methods
    //=========================

    public boolean doDataTransfer(boolean bToControls) {
        // option controls of this dialog
        for (DataExchange dataExchange : m_listOptions) {
            // Each control reports whether its exchange changed something, and any true result
            // sets m_bChanged. The flag is never cleared here, so once one transfer changes
            // something it stays true. bToControls true loads the controls from the DOM; false
            // writes them back.
            if (dataExchange.doDataExchange(bToControls)) {
                m_bChanged = true;
            }
        }

        // page links, one tab each
        for (PageLink panelChild : m_listPageLinkPanels) {
            // Page link panels transfer in tab order, after the dialog's own controls.
            if (panelChild.doDataTransfer(bToControls)) {
                m_bChanged = true;
            }
        }

        // rebuild the page link children in list order
        if (!bToControls) {
            for (Element elemPageLink : HCMapEdit.getTemplate().getChildrenOfElement(m_elemPageLinks)) {
                m_elemPageLinks.removeChild(elemPageLink);
            }
            for (Element elemPageLink : m_listPageLinks) {
                m_elemPageLinks.appendChild(elemPageLink);
            }
        }

        // Returns the accumulated flag, which also includes changes reported earlier by markup
        // dialogs.
        return m_bChanged;
    }

    public boolean validateForm() {
        // The base class check runs first. The page link panels are checked only if it passes, and
        // checking stops at the first panel that fails.
        boolean bResponse = super.validateForm();

        if (bResponse) {
            for (PageLink panelChild : m_listPageLinkPanels) {
                if (!panelChild.validateForm()) {
                    bResponse = false;
                    break;
                }
            }
        }

        return bResponse;
    }

    //=========================
    // ActionListener methods
    //=========================

    public void actionPerformed(ActionEvent evt) {
        // Buttons given an action command in initComponents map to a Commands value. For the five
        // markup buttons, which get no command set, the lookup yields null.
        Commands command = m_mapCommands.get(evt.getActionCommand());
        if (command != null) {
            switch (command) {
                case OK:
                    // Controls are written to the DOM before validation. A failed validation keeps
                    // the dialog open, with the edits already stored in the elements.
                    doDataTransfer(false);
                    if (validateForm()) {
                        m_bOK = true;
                        setVisible(false);
                    }
                    break;
                // Hides the dialog with m_bOK false. DOM edits already made by Add, Remove, a
                // markup dialog or the constructor's find-or-create steps are not undone here.
                case CANCEL:
                    m_bOK = false;
                    setVisible(false);
                    break;
                case ADD:
                    // The new element is appended to the DOM container and to the list at once,
                    // then a panel and a tab are added, keeping the three sequences aligned. The
                    // tab title formats the bundle pattern with the new list size: adding a third
                    // link passes 3.
                    Element elemPageLink = HCMapEdit.getTemplate().createElement("ccd:PageLink");
                    m_elemPageLinks.appendChild(elemPageLink);
                    m_listPageLinks.add(elemPageLink);
                    m_bChanged = true;

                    PageLink panelChild = new PageLink(elemPageLink);
                    m_listPageLinkPanels.add(panelChild);
                    m_paneOptionTabs.addTab(MessageFormat.format(HCMapEdit.getBundle().getString("PageNavDlg.m_paneOptionTabs.tab.title"), m_listPageLinks.size()), panelChild);
                    // With two or more links, the last link may be removed.
                    if (!m_btnRemove.isEnabled()) {
                        m_btnRemove.setEnabled(true);
                    }
                    break;
                case REMOVE:
                    // Removes the last tab, the last panel and the last element together. The last
                    // tab is always the newest page link because the markup and formatting tabs
                    // come first. The element is also detached from the container right away.
                    m_paneOptionTabs.removeTabAt(m_paneOptionTabs.getTabCount() - 1);
                    m_listPageLinkPanels.remove(m_listPageLinkPanels.size() - 1);
                    m_elemPageLinks.removeChild(m_listPageLinks.remove(m_listPageLinks.size() - 1));
                    m_bChanged = true;

                    // Reaching one link disables Remove, so this path can never empty the list.
                    if (m_listPageLinks.size() == 1) {
                        m_btnRemove.setEnabled(false);
                    }
                    break;
            }
        }
        else {
            // simple markup dialogs
            NodeTextField fieldMarkup = null;
            // Filled with the field, element and label belonging to whichever of the five markup
            // buttons fired the event.
            Element elemParent = null;
            String strTitle = null;
            if (evt.getSource().equals(m_btnBeforeLinks)) {
                fieldMarkup = (NodeTextField) m_fieldBeforeLinks;
                elemParent = m_elemTextBeforeLinks;
                strTitle = m_labelBeforeLinks.getText();
            }
            else if (evt.getSource().equals(m_btnAfterLinks)) {
                fieldMarkup = (NodeTextField) m_fieldAfterLinks;
                elemParent = m_elemTextAfterLinks;
                strTitle = m_labelAfterLinks.getText();
            }
            else if (evt.getSource().equals(m_btnBeforeLink)) {
                fieldMarkup = (NodeTextField) m_fieldBeforeLink;
                elemParent = m_elemTextBeforeLink;
                strTitle = m_labelBeforeLink.getText();
            }
            else if (evt.getSource().equals(m_btnBetweenLinks)) {
                fieldMarkup = (NodeTextField) m_fieldBetweenLinks;
                elemParent = m_elemTextBetweenLinks;
                strTitle = m_labelBetweenLinks.getText();
            }
            else if (evt.getSource().equals(m_btnAfterLink)) {
                fieldMarkup = (NodeTextField) m_fieldAfterLink;
                elemParent = m_elemTextAfterLink;
                strTitle = m_labelAfterLink.getText();
            }
            // The title is the label text cut at its first colon; for example, "Text before:"
            // becomes "Text before". A label without a colon is used whole.
            int i = strTitle.indexOf(':');
            if (i != -1) {
                strTitle = strTitle.substring(0, i);
            }

            // store the field text in the element before editing its markup
            if (!fieldMarkup.getText().isEmpty()) {
                // Typed text is written into the element first, so SimpleMarkupDlg works on the
                // current text. An empty field is not written, which leaves whatever the element
                // already holds.
                fieldMarkup.doDataExchange(false);
            }
            // The child dialog loads from elemParent and is shown, and its result is read once
            // setVisible returns. Only an accepted and changed result marks this dialog changed
            // and reloads the field from the element.
            SimpleMarkupDlg markupDlg = new SimpleMarkupDlg(this, strTitle, elemParent);
            markupDlg.doDataTransfer(true);
            markupDlg.setVisible(true);
            if (markupDlg.isOK()) {
                if (markupDlg.isChanged()) {
                    m_bChanged = true;
                    fieldMarkup.doDataExchange(true);
                }
            }
        }
    }

    //======================
    // ItemListener methods
    //======================

    public void itemStateChanged(ItemEvent evt) {
        // Selecting the CSS class box disables the fourteen controls in m_listControls, and
        // clearing it enables them again. The check box and the CSS class field are not in the
        // list and are left as they are.
        boolean bEnabled = (evt.getStateChange() == ItemEvent.DESELECTED) ? true : false;
        for (JComponent component : m_listControls) {
            component.setEnabled(bEnabled);
        }
    }




    //=========================
    // component definitions
    //=========================

    private JPanel m_paneHelp;
    /**
     * Panel nesting: m_paneHelp holds m_panelDlg and the help button; m_panelDlg stacks the
     * options panel, the tab pane and the button bar in its rows 1, 3 and 5.
     */
    private JPanel m_panelDlg;
    private JPanel m_panelOptions;
    private JLabel m_labelName;
    private JTextField m_fieldName;
    private JLabel m_labelLinkTag;
    private JComboBox m_comboLinkTag;
    private JPanel m_panelPageLinkButtons;
    private JButton m_btnAdd;
    private JButton m_btnRemove;
    /**
     * Tab indexes: markup at 0, formatting at 1, then one tab per page link in list order.
     */
    private JTabbedPane m_paneOptionTabs;
    private JPanel m_tabMarkup;
    private JLabel m_labelBeforeLinks;
    private JTextField m_fieldBeforeLinks;
    private JButton m_btnBeforeLinks;
    private JLabel m_labelAfterLinks;
    private JTextField m_fieldAfterLinks;
    private JButton m_btnAfterLinks;
    private JLabel m_labelBeforeLink;
    private JTextField m_fieldBeforeLink;
    private JButton m_btnBeforeLink;
    private JLabel m_labelBetweenLinks;
    private JTextField m_fieldBetweenLinks;
    private JButton m_btnBetweenLinks;
    private JLabel m_labelAfterLink;
    private JTextField m_fieldAfterLink;
    private JButton m_btnAfterLink;
    private JPanel m_tabFormatting;
    private JPanel m_panelCSSClass;
    private JCheckBox m_chkUseCSSClass;
    private JTextField m_fieldCSSClass;
    /**
     * Separator between the CSS class row and the character formatting grid.
     */
    private JComponent m_sepFormatting;

    private JPanel m_panelCharacter;
    private JLabel m_labelBold;
    private JComboBox m_comboBold;
    private JLabel m_labelSuperscript;
    private JComboBox m_comboSuperscript;
    private JLabel m_labelItalic;
    private JComboBox m_comboItalic;
    private JLabel m_labelSubscript;
    private JComboBox m_comboSubscript;
    private JLabel m_labelUnderline;
    private JComboBox m_comboUnderline;
    private JLabel m_labelUppercase;
    private JComboBox m_comboUppercase;
    private JLabel m_labelStrikeout;
    private JComboBox m_comboStrikeout;
    private JLabel m_labelSmallCaps;
    private JComboBox m_comboSmallCaps;
    private JLabel m_labelFont;
    private JTextField m_fieldFont;
    private JComboBox m_comboFont;
    private JLabel m_labelSize;
    private JTextField m_fieldSize;
    private JComboBox m_comboSize;
    private JLabel m_labelColor;
    private JTextField m_fieldColor;
    private JComboBox m_comboColor;

    private JPanel m_panelButtonBar;
    private JButton m_btnOK;
    private JButton m_btnCancel;
    private JButton m_btnHelp;


    /**
    * Create the dialog controls
    */
    private void initComponents() {
        // Controls are created and registered first, and the layout follows. Every bound control
        // goes into m_listOptions so doDataTransfer reaches it, and the character formatting ones
        // also go into m_listControls for itemStateChanged.
        ResourceBundle bundle = HCMapEdit.getBundle();
        DefaultComponentFactory compFactory = DefaultComponentFactory.getInstance();

        m_paneHelp = new JPanel();
        m_panelDlg = new JPanel();
        m_panelOptions = new JPanel();
        m_labelName = new JLabel();
        m_fieldName = new NodeTextField(m_elemNode, "name", true, false);
        m_listOptions.add((NodeTextField) m_fieldName);
        m_labelLinkTag = new JLabel();
        // Stores one of the m_listTagTypes values in the link_tag attribute of the edited element.
        m_comboLinkTag = new AttrComboBox(m_elemNode, "link_tag", m_listTagTypes);
        m_listOptions.add((AttrComboBox) m_comboLinkTag);
        m_panelPageLinkButtons = new JPanel();
        m_btnAdd = new JButton();
        // The action commands set here must match the keys of m_mapCommands. Otherwise
        // actionPerformed sends the click to the markup branch.
        m_btnAdd.setActionCommand("add");
        m_btnAdd.addActionListener(this);
        m_btnRemove = new JButton();
        m_btnRemove.setActionCommand("remove");
        m_btnRemove.addActionListener(this);
        m_paneOptionTabs = new JTabbedPane();
        m_tabMarkup = new JPanel();
        m_labelBeforeLinks = new JLabel();
        // The two outer text fields bind to the edited element. Their buttons get no action
        // command and are told apart by event source in actionPerformed.
        m_fieldBeforeLinks = new NodeTextField(m_elemNode, "ccd:TextBefore", false, true);
        m_listOptions.add((NodeTextField) m_fieldBeforeLinks);
        m_btnBeforeLinks = new JButton();
        m_btnBeforeLinks.addActionListener(this);
        m_labelAfterLinks = new JLabel();
        m_fieldAfterLinks = new NodeTextField(m_elemNode, "ccd:TextAfter", false, true);
        m_listOptions.add((NodeTextField) m_fieldAfterLinks);
        m_btnAfterLinks = new JButton();
        m_btnAfterLinks.addActionListener(this);
        m_labelBeforeLink = new JLabel();
        // These three fields bind to m_elemMarkup, while the two above bind to the edited element
        // itself.
        m_fieldBeforeLink = new NodeTextField(m_elemMarkup, "ccd:TextBefore", false, true);
        m_listOptions.add((NodeTextField)m_fieldBeforeLink);
        m_btnBeforeLink = new JButton();
        m_btnBeforeLink.addActionListener(this);
        m_labelBetweenLinks = new JLabel();
        m_fieldBetweenLinks = new NodeTextField(m_elemMarkup, "ccd:TextBetween", false, true);
        m_listOptions.add((NodeTextField) m_fieldBetweenLinks);
        m_btnBetweenLinks = new JButton();
        m_btnBetweenLinks.addActionListener(this);
        m_labelAfterLink = new JLabel();
        m_fieldAfterLink = new NodeTextField(m_elemMarkup, "ccd:TextAfter", false, true);
        m_listOptions.add((NodeTextField) m_fieldAfterLink);
        m_btnAfterLink = new JButton();
        m_btnAfterLink.addActionListener(this);
        m_tabFormatting = new JPanel();
        m_panelCSSClass = new JPanel();
        // The CSS class check box and field bind to m_elemCharStyleInfo. They are not added to
        // m_listControls, so they stay enabled in both check box states.
        m_chkUseCSSClass = new NodeCheckBox(m_elemCharStyleInfo, "use_cssclass");
        m_listOptions.add((NodeCheckBox) m_chkUseCSSClass);
        m_fieldCSSClass = new NodeTextField(m_elemCharStyleInfo, "ccd:CSSClass", false, false);
        m_listOptions.add((NodeTextField) m_fieldCSSClass);
        m_sepFormatting = compFactory.createSeparator(bundle.getString("PageNavDlg.m_sepFormatting.text"), SwingConstants.CENTER);

        m_panelCharacter = new JPanel();
        m_labelBold = new JLabel();
        // Each character attribute combo stores off or on in the attribute of the same name on
        // m_elemCharacter.
        m_comboBold = new AttrComboBox(m_elemCharacter, "bold", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboBold);
        m_listControls.add(m_comboBold);
        m_labelSuperscript = new JLabel();
        m_comboSuperscript = new AttrComboBox(m_elemCharacter, "superscript", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboSuperscript);
        m_listControls.add(m_comboSuperscript);
        m_labelItalic = new JLabel();
        m_comboItalic = new AttrComboBox(m_elemCharacter, "italic", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboItalic);
        m_listControls.add(m_comboItalic);
        m_labelSubscript = new JLabel();
        m_comboSubscript = new AttrComboBox(m_elemCharacter, "subscript", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboSubscript);
        m_listControls.add(m_comboSubscript);
        m_labelUnderline = new JLabel();
        m_comboUnderline = new AttrComboBox(m_elemCharacter, "underline", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboUnderline);
        m_listControls.add(m_comboUnderline);
        m_labelUppercase = new JLabel();
        m_comboUppercase = new AttrComboBox(m_elemCharacter, "uppercase", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboUppercase);
        m_listControls.add(m_comboUppercase);
        m_labelStrikeout = new JLabel();
        m_comboStrikeout = new AttrComboBox(m_elemCharacter, "strikeout", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboStrikeout);
        m_listControls.add(m_comboStrikeout);
        m_labelSmallCaps = new JLabel();
        m_comboSmallCaps = new AttrComboBox(m_elemCharacter, "smallcaps", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboSmallCaps);
        m_listControls.add(m_comboSmallCaps);
        m_labelFont = new JLabel();
        // Font, size and color each pair a value field with a use combo on their own child
        // element. Both controls of each pair go into m_listControls.
        m_fieldFont = new NodeTextField(m_elemFont, "value", true, false);
        m_listOptions.add((NodeTextField) m_fieldFont);
        m_listControls.add(m_fieldFont);
        m_comboFont = new AttrComboBox(m_elemFont, "use", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboFont);
        m_listControls.add(m_comboFont);
        m_labelSize = new JLabel();
        m_fieldSize = new NodeTextField(m_elemSize, "value", true, false);
        m_listOptions.add((NodeTextField) m_fieldSize);
        m_listControls.add(m_fieldSize);
        m_comboSize = new AttrComboBox(m_elemSize, "use", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboSize);
        m_listControls.add(m_comboSize);
        m_labelColor = new JLabel();
        m_fieldColor = new NodeTextField(m_elemColor, "value", true, false);
        m_listOptions.add((NodeTextField) m_fieldColor);
        m_listControls.add(m_fieldColor);
        m_comboColor = new AttrComboBox(m_elemColor, "use", m_listOptionStates);
        m_listOptions.add((AttrComboBox) m_comboColor);
        m_listControls.add(m_comboColor);

        m_panelButtonBar = new JPanel();
        m_btnOK = new JButton();
        m_btnOK.setActionCommand("ok");
        m_btnOK.addActionListener(this);
        // Pressing Enter in the dialog triggers OK.
        getRootPane().setDefaultButton(m_btnOK);
        m_btnCancel = new JButton();
        m_btnCancel.setActionCommand("cancel");
        m_btnCancel.addActionListener(this);
        m_btnHelp = new HelpButton(m_elemNode);

        // for use by jgoodies
        CellConstraints cc = new CellConstraints();

        setTitle(bundle.getString("PageNavDlg.this.title"));
        // A modal dialog, so a caller that shows it waits until OK or Cancel hides it.
        setModal(true);
        setResizable(false);

        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        m_paneHelp.setBorder(Borders.DIALOG_BORDER);
        // Three columns: the dialog body filling the width, a related gap, and a help button
        // column sized to the smaller of its default width and 25 pixels.
        m_paneHelp.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("min(default;25px)")
            },
            RowSpec.decodeSpecs("fill:default")
        ));

        // A single column. Rows 1, 3 and 5 take the options panel, the tabs and the button bar,
        // with line gaps between them.
        m_panelDlg.setLayout(new FormLayout(
            ColumnSpec.decodeSpecs("pref"),
            new RowSpec[] {
                new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1),
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }
        ));

        m_panelOptions.setLayout(new FormLayout(
            new ColumnSpec[] {
                FormFactory.PREF_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1)
            },
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }
        ));

        m_labelName.setText(bundle.getString("PageNavDlg.m_labelName.text"));
        m_labelName.setLabelFor(m_fieldName);
        // The name label keeps its current style and adds bold.
        m_labelName.setFont(m_labelName.getFont().deriveFont(m_labelName.getFont().getStyle() | Font.BOLD));
        m_panelOptions.add(m_labelName, cc.xy(1, 1));
        m_fieldName.setToolTipText(bundle.getString("PageNavDlg.m_fieldName.toolTipText"));
        m_fieldName.setColumns(20);
        m_panelOptions.add(m_fieldName, cc.xy(3, 1));
        m_labelLinkTag.setText(bundle.getString("PageNavDlg.m_labelLinkTag.text"));
        m_labelLinkTag.setLabelFor(m_comboLinkTag);
        m_panelOptions.add(m_labelLinkTag, cc.xy(1, 3));
        m_comboLinkTag.setToolTipText(bundle.getString("PageNavDlg.m_comboLinkTag.toolTipText"));
        // Two visible rows match the two link tag choices.
        m_comboLinkTag.setMaximumRowCount(2);
        m_panelOptions.add(m_comboLinkTag, cc.xy(3, 3));

        // Glue columns on both sides center the Add and Remove buttons.
        m_panelPageLinkButtons.setLayout(new FormLayout(
            new ColumnSpec[]{
                FormFactory.GLUE_COLSPEC,
                FormFactory.BUTTON_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.BUTTON_COLSPEC,
                FormFactory.GLUE_COLSPEC
            },
            RowSpec.decodeSpecs("fill:default")
        ));
        m_btnAdd.setText(bundle.getString("PageNavDlg.m_btnAdd.text"));
        m_panelPageLinkButtons.add(m_btnAdd, cc.xy(2, 1));
        m_btnRemove.setText(bundle.getString("PageNavDlg.m_btnRemove.text"));
        // Starts enabled only with two or more links; Add enables it, and Remove disables it
        // again when one link is left.
        m_btnRemove.setEnabled(m_listPageLinks.size() > 1);
        m_panelPageLinkButtons.add(m_btnRemove, cc.xy(4, 1));
        m_panelOptions.add(m_panelPageLinkButtons, cc.xywh(1, 5, 3, 1));

        m_panelDlg.add(m_panelOptions, cc.xy(1, 1));
        // Page link tabs can keep growing, so the tabs sit on the left and scroll instead of
        // wrapping.
        m_paneOptionTabs.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        m_paneOptionTabs.setTabPlacement(SwingConstants.LEFT);
        m_tabMarkup.setBorder(Borders.TABBED_DIALOG_BORDER);
        // Five columns: a right-aligned label, a gap, the field, a gap and the button. Odd rows
        // hold the five markup rows, and even rows hold gaps of at least 5 pixels.
        m_tabMarkup.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, 0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.PREF_COLSPEC,
                FormFactory.RELATED_GAP_COLSPEC,
                FormFactory.PREF_COLSPEC
            },
            RowSpec.decodeSpecs("pref, max(pref;5px), pref, max(pref;5px), pref, max(pref;5px), pref, max(pref;5px), pref")
        ));

        m_labelBeforeLinks.setText(bundle.getString("PageNavDlg.m_labelBeforeLinks.text"));
        m_labelBeforeLinks.setLabelFor(m_fieldBeforeLinks);
        m_tabMarkup.add(m_labelBeforeLinks, cc.xy(1, 1));
        m_fieldBeforeLinks.setToolTipText(bundle.getString("PageNavDlg.m_fieldBeforeLinks.toolTipText"));
        m_fieldBeforeLinks.setMaximumSize(new Dimension(8, 21));
        m_fieldBeforeLinks.setColumns(20);
        m_tabMarkup.add(m_fieldBeforeLinks, cc.xy(3, 1));
        m_btnBeforeLinks.setText(bundle.getString("PageNavDlg.m_btnBeforeLinks.text"));
        m_btnBeforeLinks.setToolTipText(bundle.getString("PageNavDlg.m_btnBeforeLinks.toolTipText"));
        m_tabMarkup.add(m_btnBeforeLinks, cc.xy(5, 1));
        m_labelAfterLinks.setText(bundle.getString("PageNavDlg.m_labelAfterLinks.text"));
        m_labelAfterLinks.setLabelFor(m_fieldAfterLinks);
        m_tabMarkup.add(m_labelAfterLinks, cc.xy(1, 3));
        m_fieldAfterLinks.setToolTipText(bundle.getString("PageNavDlg.m_fieldAfterLinks.toolTipText"));
        m_fieldAfterLinks.setMaximumSize(new Dimension(8, 21));
        m_fieldAfterLinks.setColumns(20);
        m_tabMarkup.add(m_fieldAfterLinks, cc.xy(3, 3));
        m_btnAfterLinks.setText(bundle.getString("PageNavDlg.m_btnAfterLinks.text"));
        m_btnAfterLinks.setToolTipText(bundle.getString("PageNavDlg.m_btnAfterLinks.toolTipText"));
        m_tabMarkup.add(m_btnAfterLinks, cc.xy(5, 3));
        m_labelBeforeLink.setText(bundle.getString("PageNavDlg.m_labelBeforeLink.text"));
        m_labelBeforeLink.setLabelFor(m_fieldBeforeLink);
        m_tabMarkup.add(m_labelBeforeLink, cc.xy(1, 5));
        m_fieldBeforeLink.setToolTipText(bundle.getString("PageNavDlg.m_fieldBeforeLink.toolTipText"));
        m_fieldBeforeLink.setMaximumSize(new Dimension(9, 21));
        m_fieldBeforeLink.setMinimumSize(new Dimension(9, 21));
        m_fieldBeforeLink.setColumns(20);
        m_tabMarkup.add(m_fieldBeforeLink, cc.xy(3, 5));
        m_btnBeforeLink.setText(bundle.getString("PageNavDlg.m_btnBeforeLink.text"));
        m_btnBeforeLink.setToolTipText(bundle.getString("PageNavDlg.m_btnBeforeLink.toolTipText"));
        m_tabMarkup.add(m_btnBeforeLink, cc.xy(5, 5));
        m_labelBetweenLinks.setText(bundle.getString("PageNavDlg.m_labelBetweenLinks.text"));
        m_labelBetweenLinks.setLabelFor(m_fieldBetweenLinks);
        m_tabMarkup.add(m_labelBetweenLinks, cc.xy(1, 7));
        m_fieldBetweenLinks.setToolTipText(bundle.getString("PageNavDlg.m_fieldBetweenLinks.toolTipText"));
        m_fieldBetweenLinks.setMaximumSize(new Dimension(9, 21));
        m_fieldBetweenLinks.setMinimumSize(new Dimension(9, 21));
        m_fieldBetweenLinks.setColumns(20);
        m_tabMarkup.add(m_fieldBetweenLinks, cc.xy(3, 7));
        m_btnBetweenLinks.setText(bundle.getString("PageNavDlg.m_btnBetweenLinks.text"));
        m_btnBetweenLinks.setToolTipText(bundle.getString("PageNavDlg.m_btnBetweenLinks.toolTipText"));
        m_tabMarkup.add(m_btnBetweenLinks, cc.xy(5, 7));
        m_labelAfterLink.setText(bundle.getString("PageNavDlg.m_labelAfterLink.text"));
        m_labelAfterLink.setLabelFor(m_fieldAfterLink);
        m_tabMarkup.add(m_labelAfterLink, cc.xy(1, 9));
        m_fieldAfterLink.setToolTipText(bundle.getString("PageNavDlg.m_fieldAfterLink.toolTipText"));
        m_fieldAfterLink.setMaximumSize(new Dimension(9, 21));
        m_fieldAfterLink.setMinimumSize(new Dimension(9, 21));
        m_fieldAfterLink.setInheritsPopupMenu(true);
        m_fieldAfterLink.setColumns(20);
        m_tabMarkup.add(m_fieldAfterLink, cc.xy(3, 9));
        m_btnAfterLink.setText(bundle.getString("PageNavDlg.m_btnAfterLink.text"));
        m_btnAfterLink.setToolTipText(bundle.getString("PageNavDlg.m_btnAfterLink.toolTipText"));
        m_tabMarkup.add(m_btnAfterLink, cc.xy(5, 9));
        // Added first, so the markup tab is index 0.
        m_paneOptionTabs.addTab(bundle.getString("PageNavDlg.m_tabMarkup.tab.title"), m_tabMarkup);
        m_tabFormatting.setBorder(Borders.TABBED_DIALOG_BORDER);
        m_tabFormatting.setLayout(new FormLayout(
            ColumnSpec.decodeSpecs("pref"),
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }
        ));
        m_panelCSSClass.setLayout(new FormLayout(
            new ColumnSpec[] {
                FormFactory.PREF_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1)
            },
            RowSpec.decodeSpecs("default")
        ));
        m_chkUseCSSClass.setText(bundle.getString("PageNavDlg.m_chkUseCSSClass.text"));
        ((NodeCheckBox) m_chkUseCSSClass).linkComponent(m_fieldCSSClass);
        // Registered after the check box is linked to the CSS class field, so each state change
        // toggles the character controls through itemStateChanged.
        m_chkUseCSSClass.addItemListener(this);
        m_panelCSSClass.add(m_chkUseCSSClass, cc.xy(1, 1));
        m_fieldCSSClass.setToolTipText(bundle.getString("PageNavDlg.m_fieldCSSClass.toolTipText"));
        m_fieldCSSClass.setColumns(20);
        m_panelCSSClass.add(m_fieldCSSClass, cc.xy(3, 1));
        m_tabFormatting.add(m_panelCSSClass, cc.xy(1, 1));
        m_tabFormatting.add(m_sepFormatting, cc.xy(1, 3));

        // Two label/combo pairs per row: labels in columns 1 and 5, combos in columns 3 and 7, and
        // column 4 taking any extra width. The groups set below give both label columns equal
        // width, give both combo columns equal width, and make all seven content rows the same
        // height.
        m_panelCharacter.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, 0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.PREF_COLSPEC,
                new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
                new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, 0),
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.PREF_COLSPEC
            },
            new RowSpec[] {
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }
        ));
        ((FormLayout) m_panelCharacter.getLayout()).setColumnGroups(new int[][]{{1, 5}, {3, 7}});
        ((FormLayout) m_panelCharacter.getLayout()).setRowGroups(new int[][]{{1, 3, 5, 7, 9, 11, 13}});

        m_labelBold.setText(bundle.getString("PageNavDlg.m_labelBold.text"));
        m_labelBold.setLabelFor(m_comboBold);
        m_panelCharacter.add(m_labelBold, cc.xy(1, 1));
        m_comboBold.setToolTipText(bundle.getString("PageNavDlg.m_comboBold.toolTipText"));
        m_panelCharacter.add(m_comboBold, cc.xy(3, 1));
        m_labelSuperscript.setText(bundle.getString("PageNavDlg.m_labelSuperscript.text"));
        m_labelSuperscript.setLabelFor(m_comboSuperscript);
        m_panelCharacter.add(m_labelSuperscript, cc.xy(5, 1));
        m_comboSuperscript.setToolTipText(bundle.getString("PageNavDlg.m_comboSuperscript.toolTipText"));
        m_panelCharacter.add(m_comboSuperscript, cc.xy(7, 1));
        m_labelItalic.setText(bundle.getString("PageNavDlg.m_labelItalic.text"));
        m_labelItalic.setLabelFor(m_comboItalic);
        m_panelCharacter.add(m_labelItalic, cc.xy(1, 3));
        m_comboItalic.setToolTipText(bundle.getString("PageNavDlg.m_comboItalic.toolTipText"));
        m_panelCharacter.add(m_comboItalic, cc.xy(3, 3));
        m_labelSubscript.setText(bundle.getString("PageNavDlg.m_labelSubscript.text"));
        m_labelSubscript.setLabelFor(m_comboSubscript);
        m_panelCharacter.add(m_labelSubscript, cc.xy(5, 3));
        m_comboSubscript.setToolTipText(bundle.getString("PageNavDlg.m_comboSubscript.toolTipText"));
        m_panelCharacter.add(m_comboSubscript, cc.xy(7, 3));
        m_labelUnderline.setText(bundle.getString("PageNavDlg.m_labelUnderline.text"));
        m_labelUnderline.setLabelFor(m_comboUnderline);
        m_panelCharacter.add(m_labelUnderline, cc.xy(1, 5));
        m_comboUnderline.setToolTipText(bundle.getString("PageNavDlg.m_comboUnderline.toolTipText"));
        m_panelCharacter.add(m_comboUnderline, cc.xy(3, 5));
        m_labelUppercase.setText(bundle.getString("PageNavDlg.m_labelUppercase.text"));
        m_labelUppercase.setLabelFor(m_comboUppercase);
        m_panelCharacter.add(m_labelUppercase, cc.xy(5, 5));
        m_comboUppercase.setToolTipText(bundle.getString("PageNavDlg.m_comboUppercase.toolTipText"));
        m_panelCharacter.add(m_comboUppercase, cc.xy(7, 5));
        m_labelStrikeout.setText(bundle.getString("PageNavDlg.m_labelStrikeout.text"));
        m_labelStrikeout.setLabelFor(m_comboStrikeout);
        m_panelCharacter.add(m_labelStrikeout, cc.xy(1, 7));
        m_comboStrikeout.setToolTipText(bundle.getString("PageNavDlg.m_comboStrikeout.toolTipText"));
        m_panelCharacter.add(m_comboStrikeout, cc.xy(3, 7));
        m_labelSmallCaps.setText(bundle.getString("PageNavDlg.m_labelSmallCaps.text"));
        m_labelSmallCaps.setLabelFor(m_comboSmallCaps);
        m_panelCharacter.add(m_labelSmallCaps, cc.xy(5, 7));
        m_comboSmallCaps.setToolTipText(bundle.getString("PageNavDlg.m_comboSmallCaps.toolTipText"));
        m_panelCharacter.add(m_comboSmallCaps, cc.xy(7, 7));
        m_labelFont.setText(bundle.getString("PageNavDlg.m_labelFont.text"));
        m_labelFont.setLabelFor(m_comboFont);
        m_panelCharacter.add(m_labelFont, cc.xy(1, 9));
        m_fieldFont.setToolTipText(bundle.getString("PageNavDlg.m_fieldFont.toolTipText"));
        m_fieldFont.setColumns(20);
        // The value field spans columns 3 to 5, covering the left combo, the filler and the right
        // label column. Its use combo then sits in column 7, in line with the on/off combos above.
        m_panelCharacter.add(m_fieldFont, cc.xywh(3, 9, 3, 1));
        m_comboFont.setToolTipText(bundle.getString("PageNavDlg.m_comboFont.toolTipText"));
        ((AttrComboBox) m_comboFont).linkComponent(m_fieldFont, 1);
        m_panelCharacter.add(m_comboFont, cc.xy(7, 9));
        m_labelSize.setText(bundle.getString("PageNavDlg.m_labelSize.text"));
        m_labelSize.setLabelFor(m_comboSize);
        m_panelCharacter.add(m_labelSize, cc.xy(1, 11));
        m_fieldSize.setToolTipText(bundle.getString("PageNavDlg.m_fieldSize.toolTipText"));
        m_fieldSize.setColumns(20);
        m_panelCharacter.add(m_fieldSize, cc.xywh(3, 11, 3, 1));
        m_comboSize.setToolTipText(bundle.getString("PageNavDlg.m_comboSize.toolTipText"));
        ((AttrComboBox) m_comboSize).linkComponent(m_fieldSize, 1);
        m_panelCharacter.add(m_comboSize, cc.xy(7, 11));
        m_labelColor.setText(bundle.getString("PageNavDlg.m_labelColor.text"));
        m_labelColor.setLabelFor(m_comboColor);
        m_panelCharacter.add(m_labelColor, cc.xy(1, 13));
        m_fieldColor.setToolTipText(bundle.getString("PageNavDlg.m_fieldColor.toolTipText"));
        m_fieldColor.setColumns(20);
        m_panelCharacter.add(m_fieldColor, cc.xywh(3, 13, 3, 1));
        m_comboColor.setToolTipText(bundle.getString("PageNavDlg.m_comboColor.toolTipText"));
        ((AttrComboBox) m_comboColor).linkComponent(m_fieldColor, 1);
        m_panelCharacter.add(m_comboColor, cc.xy(7, 13));

        m_tabFormatting.add(m_panelCharacter, cc.xy(1, 5));
        // Added second, so the formatting tab is index 1 and the page link tabs start at index 2.
        m_paneOptionTabs.addTab(bundle.getString("PageNavDlg.m_tabFormatting.tab.title"), m_tabFormatting);


        m_panelDlg.add(m_paneOptionTabs, cc.xy(1, 3));
        m_panelButtonBar.setLayout(new FormLayout(
            new ColumnSpec[]{
                new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
                FormFactory.BUTTON_COLSPEC,
                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                FormFactory.BUTTON_COLSPEC
            },
            RowSpec.decodeSpecs("default")
        ));
        m_btnOK.setText(bundle.getString("PageNavDlg.m_btnOK.text"));
        m_panelButtonBar.add(m_btnOK, cc.xy(2, 1));
        m_btnCancel.setText(bundle.getString("PageNavDlg.m_btnCancel.text"));
        m_panelButtonBar.add(m_btnCancel, cc.xy(4, 1));

        m_panelDlg.add(m_panelButtonBar, cc.xy(1, 5));
        m_paneHelp.add(m_panelDlg, cc.xy(1, 1));
        m_paneHelp.add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
        contentPane.add(m_paneHelp, BorderLayout.CENTER);

        pack();
        // The dialog is packed and placed relative to its owner before the page link tabs are
        // added below.
        setLocationRelativeTo(getOwner());

        // Numbering starts at 1 and follows m_listPageLinks order; Add continues it with the list
        // size.
        int i = 1;
        for (Element elemPageLink : m_listPageLinks) {
            PageLink panelChild = new PageLink(elemPageLink);
            m_paneOptionTabs.addTab(MessageFormat.format(HCMapEdit.getBundle().getString("PageNavDlg.m_paneOptionTabs.tab.title"), i++), panelChild);
            m_listPageLinkPanels.add(panelChild);
        }
    }

    static {
        // Runs once when the class loads, before any dialog is built, so the shared lists and map
        // are filled before any combo box or actionPerformed uses them. The static fields above
        // are initialized first because they come earlier in the source.
        ResourceBundle bundle = HCMapEdit.getBundle();
        m_listOptionStates.add(Pair.create("off", bundle.getString("OptionStates.off.text")));
        m_listOptionStates.add(Pair.create("on", bundle.getString("OptionStates.on.text")));
        // The tag type captions are fixed markup text rather than bundle strings.
        m_listTagTypes.add(Pair.create("anchor", "<a>"));
        m_listTagTypes.add(Pair.create("option", "<option>"));

        // The keys must equal the setActionCommand strings used in initComponents.
        m_mapCommands.put("ok",     Commands.OK);
        m_mapCommands.put("cancel", Commands.CANCEL);
        m_mapCommands.put("add",    Commands.ADD);
        m_mapCommands.put("remove", Commands.REMOVE);
    }

}
