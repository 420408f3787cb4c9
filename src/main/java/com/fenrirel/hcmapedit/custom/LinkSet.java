/*
 * Edits one link-set element of the template as a four-tab Swing panel: link mapping rules, extra
 * tag attributes, markup text around and between links, and character formatting. The constructor
 * finds or creates every child element the tabs need. Because of this, each widget built in
 * initComponents is bound to a live DOM node, and edits change the document in place.
 * doDataTransfer moves values between the DOM and every bound widget in one pass. actionPerformed
 * handles the table buttons, the markup buttons and edit requests from double-clicks or keys,
 * opening LinkMappingRuleDlg or SimpleMarkupDlg and reading their result once setVisible returns.
 * itemStateChanged ties the CSS class checkbox to the character controls, locking them while it is
 * checked.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.DefaultComponentFactory;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.custom.tablemodels.LinkMappingRuleTableModel;
import com.fenrirel.hcmapedit.custom.tablemodels.TagAttrTableModel;
import com.fenrirel.hcmapedit.domgui.AttrComboBox;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditPanel;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTable;
import com.fenrirel.hcmapedit.domgui.NodeTextField;
import com.fenrirel.hcmapedit.util.HCTemplate;
import com.fenrirel.hcmapedit.util.Pair;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The panel is both the ActionListener for every button and the ItemListener for the CSS class
 * checkbox. actionPerformed therefore tells its sources apart by identity, comparing the event
 * source against each field rather than reading the action command.
 */
public class LinkSet extends EditPanel implements ActionListener, ItemListener {

   /**
    * Shared by every AttrComboBox on the formatting tab. Each pair holds a stored value first and
    * its localized display text second; the first members "off" and "on" match the defaults the
    * constructor writes into new Character, Color, Font and Size elements.
    */
   private static final List<Pair<String, String>> m_listOptionStates = new ArrayList<Pair<String, String>>(2);
   private static final List<Pair<String, String>> m_listTagTypes = new ArrayList<Pair<String, String>>(2);
   private static final HashMap<String, Commands> m_mapCommands = new HashMap<String, Commands>();

   static {
      // Read once, when the class is loaded, so the localized option texts are fixed for every
      // LinkSet created afterwards.
      final ResourceBundle bundle = HCMapEdit.getBundle();
      m_listOptionStates.add(Pair.create("off", bundle.getString("OptionStates.off.text")));
      m_listOptionStates.add(Pair.create("on", bundle.getString("OptionStates.on.text")));

      m_listTagTypes.add(Pair.create("anchor", "<a>"));
      m_listTagTypes.add(Pair.create("option", "<option>"));

      m_mapCommands.put("add", Commands.ADD);
      m_mapCommands.put("remove", Commands.REMOVE);
      m_mapCommands.put("ok", Commands.OK);
      m_mapCommands.put("cancel", Commands.CANCEL);
   }

   /**
    * Every widget that mirrors a DOM value. doDataTransfer walks this list, so a bound widget that
    * is not added here is never loaded from or saved to the document.
    */
   private final List<DataExchange> m_listOptions = new ArrayList<DataExchange>(23);
   /** Set when a link mapping rule is added, removed or edited; doDataTransfer reports it. */
   private boolean m_bRulesChanged = false;
   /**
    * Controls switched on and off together by itemStateChanged. The CSS checkbox and the class
    * field are not in this list, so they stay usable while the others are locked.
    */
   private final List<JComponent> m_listControls = new ArrayList<JComponent>(12);

   /**
    * Cached child elements, each found or created in the constructor and never null after it
    * returns. The widgets and both dialogs edit these same node objects rather than copies.
    */
   private Element m_elemAttributes = null;
   private Element m_elemTextBeforeLinks = null;
   private Element m_elemTextAfterLinks = null;
   private Element m_elemMarkup = null;
   /**
    * These three live under m_elemMarkup, not m_elemNode. The tag names ccd:TextBefore and
    * ccd:TextAfter therefore exist at two levels and refer to different elements.
    */
   private Element m_elemTextBeforeLink = null;
   private Element m_elemTextBetweenLinks = null;
   private Element m_elemTextAfterLink = null;
   /**
    * Nested chain CharStyleInfo, then Character, then Color, Font and Size inside Character. Each
    * parent must exist before its children are looked up.
    */
   private Element m_elemCharStyleInfo = null;
   private Element m_elemCharacter = null;
   private Element m_elemFont = null;
   private Element m_elemSize = null;
   private Element m_elemColor = null;
   private Element m_elemLinkMappingRules = null;

   /**
    * Table model over the ccd:LinkMappingRule children of m_elemLinkMappingRules. Its item list
    * must stay in step with those DOM children, which actionPerformed keeps by changing both in
    * the same branch.
    */
   private LinkMappingRuleTableModel m_tmModel = null;

   /**
    * Every block below follows one rule: reuse the first matching child if there is one, otherwise
    * create it and append it. Opening the panel on a sparse element thus fills in the missing
    * structure, while only the first of any duplicate children is ever used.
    */
   public LinkSet(Element element) {
      super(element);

      HCTemplate template = HCMapEdit.getTemplate();

      List nodes = template.getElementChildren(m_elemNode, "ccd:Attributes", false);
      if (!nodes.isEmpty()) {
         m_elemAttributes = (Element) nodes.get(0);
      } else {
         m_elemAttributes = template.createElement("ccd:Attributes");
         m_elemNode.appendChild(m_elemAttributes);
      }

      nodes = template.getElementChildren(m_elemNode, "ccd:TextBefore", false);
      if (!nodes.isEmpty()) {
         m_elemTextBeforeLinks = (Element) nodes.get(0);
      } else {
         m_elemTextBeforeLinks = template.createElement("ccd:TextBefore");
         m_elemNode.appendChild(m_elemTextBeforeLinks);
      }

      nodes = template.getElementChildren(m_elemNode, "ccd:TextAfter", false);
      if (!nodes.isEmpty()) {
         m_elemTextAfterLinks = (Element) nodes.get(0);
      } else {
         m_elemTextAfterLinks = template.createElement("ccd:TextAfter");
         m_elemNode.appendChild(m_elemTextAfterLinks);
      }

      nodes = template.getElementChildren(m_elemNode, "ccd:NavMarkup", false);
      if (!nodes.isEmpty()) {
         m_elemMarkup = (Element) nodes.get(0);
      } else {
         m_elemMarkup = template.createElement("ccd:NavMarkup");
         m_elemNode.appendChild(m_elemMarkup);
      }

      // Looked up under m_elemMarkup, which the step just above guarantees exists, so this block
      // must stay after it.
      nodes = template.getElementChildren(m_elemMarkup, "ccd:TextBefore", false);
      if (!nodes.isEmpty()) {
         m_elemTextBeforeLink = (Element) nodes.get(0);
      } else {
         m_elemTextBeforeLink = template.createElement("ccd:TextBefore");
         m_elemMarkup.appendChild(m_elemTextBeforeLink);
      }

      nodes = template.getElementChildren(m_elemMarkup, "ccd:TextBetween", false);
      if (!nodes.isEmpty()) {
         m_elemTextBetweenLinks = (Element) nodes.get(0);
      } else {
         m_elemTextBetweenLinks = template.createElement("ccd:TextBetween");
         m_elemMarkup.appendChild(m_elemTextBetweenLinks);
      }

      nodes = template.getElementChildren(m_elemMarkup, "ccd:TextAfter", false);
      if (!nodes.isEmpty()) {
         m_elemTextAfterLink = (Element) nodes.get(0);
      } else {
         m_elemTextAfterLink = template.createElement("ccd:TextAfter");
         m_elemMarkup.appendChild(m_elemTextAfterLink);
      }

      nodes = template.getElementChildren(m_elemNode, "ccd:CharStyleInfo", false);
      if (!nodes.isEmpty()) {
         m_elemCharStyleInfo = (Element) nodes.get(0);
      } else {
         m_elemCharStyleInfo = template.createElement("ccd:CharStyleInfo");
         m_elemNode.appendChild(m_elemCharStyleInfo);
      }

      nodes = template.getElementChildren(m_elemCharStyleInfo, "ccd:Character", false);
      if (!nodes.isEmpty()) {
         m_elemCharacter = (Element) nodes.get(0);
      } else {
         // A new Character element starts with all eight style attributes set to "off", so every
         // style combo box finds a value in m_listOptionStates when it is first loaded.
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

      nodes = template.getElementChildren(m_elemCharacter, "ccd:Color", false);
      if (!nodes.isEmpty()) {
         m_elemColor = (Element) nodes.get(0);
      } else {
         // Color, Font and Size each carry a use flag, defaulted to "off", which their combo box
         // edits. No value attribute is set here; it appears only once the matching text field
         // writes one.
         m_elemColor = template.createElement("ccd:Color");
         m_elemColor.setAttribute("use", "off");
         m_elemCharacter.appendChild(m_elemColor);
      }

      nodes = template.getElementChildren(m_elemCharacter, "ccd:Font", false);
      if (!nodes.isEmpty()) {
         m_elemFont = (Element) nodes.get(0);
      } else {
         m_elemFont = template.createElement("ccd:Font");
         m_elemFont.setAttribute("use", "off");
         m_elemCharacter.appendChild(m_elemFont);
      }

      nodes = template.getElementChildren(m_elemCharacter, "ccd:Size", false);
      if (!nodes.isEmpty()) {
         m_elemSize = (Element) nodes.get(0);
      } else {
         m_elemSize = template.createElement("ccd:Size");
         m_elemSize.setAttribute("use", "off");
         m_elemCharacter.appendChild(m_elemSize);
      }

      nodes = template.getElementChildren(m_elemNode, "ccd:LinkMappingRules", false);
      if (!nodes.isEmpty()) {
         m_elemLinkMappingRules = (Element) nodes.get(0);
      } else {
         m_elemLinkMappingRules = template.createElement("ccd:LinkMappingRules");
         m_elemNode.appendChild(m_elemLinkMappingRules);
      }

      // Built only after m_elemLinkMappingRules is settled, because the model reads its rows from
      // that element.
      m_tmModel = new LinkMappingRuleTableModel(m_elemLinkMappingRules, "ccd:LinkMappingRule");

      // Must run last, since every widget it creates is bound to one of the elements resolved
      // above.
      initComponents();
   }

   @Override
   public boolean doDataTransfer(boolean toComponent) {
      boolean changed = !toComponent && m_bRulesChanged;
      for (DataExchange dataExchange : m_listOptions) {
         if (dataExchange.doDataExchange(toComponent)) {
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      // Appends a blank ccd:Attribute to the DOM and to the table model together, so table row i
      // keeps naming the i-th entry of the model's item list.
      if (e.getSource().equals(m_btnAddAttr)) {
         Element element = HCMapEdit.getTemplate().createElement("ccd:Attribute");
         m_elemAttributes.appendChild(element);
         ((TagAttrTableModel) m_tableAttributes.getModel()).appendElement(element);
      } else if (e.getSource().equals(m_btnRemoveAttr)) {
         TagAttrTableModel tm = (TagAttrTableModel) m_tableAttributes.getModel();
         List elements = tm.getTableItems();
         // The lead index is -1 when nothing is selected and can be stale after rows change, so it
         // is checked against the item list before use.
         int selectedRow = m_tableAttributes.getSelectionModel().getLeadSelectionIndex();
         if (selectedRow < 0 || selectedRow >= elements.size()) {
            return;
         }
         Node node = (Node) elements.get(selectedRow);
         // The table row is dropped only when the DOM removal hands back the node, keeping model
         // and document aligned.
         if (null != m_elemAttributes.removeChild(node)) {
            tm.removeElement(selectedRow);
         }
      } else if (e.getSource().equals(m_btnAddRule)) {
         // The new rule is appended before the dialog opens, so the dialog edits a node already in
         // the document. On cancel it is removed again, leaving the document as before; on OK the
         // same node becomes the last table row.
         Element element = HCMapEdit.getTemplate().createElement("ccd:LinkMappingRule");
         m_elemLinkMappingRules.appendChild(element);

         LinkMappingRuleDlg dialog = new LinkMappingRuleDlg((JDialog) SwingUtilities.getRoot(this), element);
         // Fills the dialog from the element before it is shown. isOK is read right after
         // setVisible, which relies on the dialog having closed by the time setVisible returns.
         dialog.doDataTransfer(true);
         dialog.setVisible(true);
         if (dialog.isOK()) {
            m_bRulesChanged = true;
            m_tmModel.appendElement(element);
         } else {
            m_elemLinkMappingRules.removeChild(element);
         }
      } else if (e.getSource().equals(m_btnRemoveRule)) {
         List elements = m_tmModel.getTableItems();
         // This branch uses the selected row rather than the lead index, and the bounds check also
         // covers -1 when nothing is selected.
         int selectedRow = m_tableMappingRules.getSelectedRow();
         if (selectedRow < 0 || selectedRow >= elements.size()) {
            return;
         }
         Element element = (Element) elements.get(selectedRow);
         if (null != m_elemLinkMappingRules.removeChild(element)) {
            m_bRulesChanged = true;
            HCMapEdit.setDirty();
            m_tmModel.removeElement(selectedRow);

            // Reselects the row that moved into the removed slot, or the new last row. Example:
            // with three rules, removing row 2 leaves two, and min(2, 1) = 1 selects the new last
            // row. Removing the only rule gives min(0, -1) = -1, so no selection is set.
            selectedRow = Math.min(selectedRow, m_tableMappingRules.getRowCount() - 1);
            if (selectedRow != -1) {
               m_tableMappingRules.getSelectionModel().setSelectionInterval(selectedRow, selectedRow);
            }
         }
      } else if (e.getSource().equals(m_tableMappingRules)) {
         int selectedRow = m_tableMappingRules.getSelectedRow();
         if (selectedRow < 0 || selectedRow >= m_tmModel.getTableItems().size()) {
            return;
         }
         Element element = m_tmModel.getTableItems().get(selectedRow);
         // A deep copy is taken first because the dialog writes straight into the live element.
         Element original = (Element) element.cloneNode(true);
         LinkMappingRuleDlg dialog = new LinkMappingRuleDlg((JDialog) SwingUtilities.getRoot(this), element);
         dialog.doDataTransfer(true);
         dialog.setVisible(true);

         // Only an OK that changed something marks the document dirty and refreshes the table
         // rows.
         if (dialog.isOK() && dialog.isChanged()) {
            m_bRulesChanged = true;
            HCMapEdit.setDirty();
            m_tmModel.fireTableDataChanged();
         } else {
            // Otherwise the copy replaces the edited node both in the DOM and at the same index of
            // the model's item list. This discards whatever the dialog wrote, including after an
            // OK with no changes.
            element.getParentNode().replaceChild(original, element);
            m_tmModel.getTableItems().set(selectedRow, original);
         }
      } else {
         // Any other source is one of the five markup buttons. Each one selects its text field,
         // the element that field is bound to, and its label, which becomes the dialog title.
         NodeTextField field = null;
         Element element = null;
         String title = null;

         if (e.getSource().equals(m_btnBeforeLinks)) {
            field = (NodeTextField) m_fieldBeforeLinks;
            element = m_elemTextBeforeLinks;
            title = m_labelBeforeLinks.getText();
         } else if (e.getSource().equals(m_btnAfterLinks)) {
            field = (NodeTextField) m_fieldAfterLinks;
            element = m_elemTextAfterLinks;
            title = m_labelAfterLinks.getText();
         } else if (e.getSource().equals(m_btnBeforeLink)) {
            field = (NodeTextField) m_fieldBeforeLink;
            element = m_elemTextBeforeLink;
            title = m_labelBeforeLink.getText();
         } else if (e.getSource().equals(m_btnBetweenLinks)) {
            field = (NodeTextField) m_fieldBetweenLinks;
            element = m_elemTextBetweenLinks;
            title = m_labelBetweenLinks.getText();
         } else if (e.getSource().equals(m_btnAfterLink)) {
            field = (NodeTextField) m_fieldAfterLink;
            element = m_elemTextAfterLink;
            title = m_labelAfterLink.getText();
         }

         if (field != null) {
            // Cuts the label at its first colon: a label reading "Text before:" gives "Text
            // before". A label without a colon is used whole.
            int index = title.indexOf(':');
            if (index != -1) {
               title = title.substring(0, index);
            }

            // Writes the typed text into the element first, so the dialog starts from what is on
            // screen. An empty field is not written, so the element keeps its current content.
            if (!field.getText().isEmpty()) {
               field.doDataExchange(false);
            }

            SimpleMarkupDlg dialog = new SimpleMarkupDlg((JDialog) SwingUtilities.getRoot(this), title, element);
            dialog.doDataTransfer(true);
            dialog.setVisible(true);

            // The dialog edited the element, not the field, so on an OK with changes the field is
            // reloaded from the element.
            if (dialog.isOK() && dialog.isChanged()) {
               field.doDataExchange(true);
            }
         }
      }
   }

   @Override
   public void itemStateChanged(ItemEvent e) {
      // Character formatting is only editable while no CSS class is used
      boolean deselected = e.getStateChange() == ItemEvent.DESELECTED;

      for (JComponent component : m_listControls) {
         component.setEnabled(deselected);
      }
   }

   /**
    * Creates all widgets, binds them, fills the two exchange lists, then lays out the four tabs.
    * Each bound widget takes its element and its attribute or child name at construction, so these
    * must be the elements the constructor resolved.
    */
   private void initComponents() {
      final ResourceBundle bundle = HCMapEdit.getBundle();
      final DefaultComponentFactory factory = DefaultComponentFactory.getInstance();
      m_paneLinkSetTabs = new JTabbedPane();
      m_tabMappingRules = new JPanel();
      m_scrollMappingRules = new JScrollPane();
      m_tableMappingRules = new JTable(m_tmModel);
      m_panelMappingRulesButtons = new JPanel();
      m_btnAddRule = new JButton();
      m_btnRemoveRule = new JButton();
      m_tabAttributes = new JPanel();
      m_scrollAttributes = new JScrollPane();
      // The attribute table's model is reachable only through m_tableAttributes.getModel(), which
      // actionPerformed casts back to TagAttrTableModel.
      m_tableAttributes = new NodeTable(new TagAttrTableModel(m_elemAttributes, "ccd:Attribute"));
      m_panelAttrButtons = new JPanel();
      m_btnAddAttr = new JButton();
      m_btnRemoveAttr = new JButton();
      m_tabMarkup = new JPanel();
      m_labelBeforeLinks = new JLabel();
      // These five fields match the five elements the markup buttons pass to SimpleMarkupDlg. Each
      // field, its button and its element must stay paired, or the dialog would edit one node
      // while the field shows another.
      m_fieldBeforeLinks = new NodeTextField(m_elemNode, "ccd:TextBefore", false, true);
      m_btnBeforeLinks = new JButton();
      m_labelAfterLinks = new JLabel();
      m_fieldAfterLinks = new NodeTextField(m_elemNode, "ccd:TextAfter", false, true);
      m_btnAfterLinks = new JButton();
      m_labelBeforeLink = new JLabel();
      m_fieldBeforeLink = new NodeTextField(m_elemMarkup, "ccd:TextBefore", false, true);
      m_btnBeforeLink = new JButton();
      m_labelBetweenLinks = new JLabel();
      m_fieldBetweenLinks = new NodeTextField(m_elemMarkup, "ccd:TextBetween", false, true);
      m_btnBetweenLinks = new JButton();
      m_labelAfterLink = new JLabel();
      m_fieldAfterLink = new NodeTextField(m_elemMarkup, "ccd:TextAfter", false, true);
      m_btnAfterLink = new JButton();
      m_tabFormatting = new JPanel();
      m_panelCSSClass = new JPanel();
      // The checkbox stores its state in CharStyleInfo's use_cssclass attribute. The class name is
      // held in a ccd:CSSClass child rather than an attribute.
      m_chkUseCSSClass = new NodeCheckBox(m_elemCharStyleInfo, "use_cssclass");
      m_fieldCSSClass = new NodeTextField(m_elemCharStyleInfo, "ccd:CSSClass", false, false);
      m_sepFormatting = factory.createSeparator("", SwingConstants.CENTER);
      m_panelCharacter = new JPanel();
      m_labelBold = new JLabel();
      m_comboBold = new AttrComboBox(m_elemCharacter, "bold", m_listOptionStates);
      m_labelSuperscript = new JLabel();
      m_comboSuperscript = new AttrComboBox(m_elemCharacter, "superscript", m_listOptionStates);
      m_labelItalic = new JLabel();
      m_comboItalic = new AttrComboBox(m_elemCharacter, "italic", m_listOptionStates);
      m_labelSubscript = new JLabel();
      m_comboSubscript = new AttrComboBox(m_elemCharacter, "subscript", m_listOptionStates);
      m_labelUnderline = new JLabel();
      m_comboUnderline = new AttrComboBox(m_elemCharacter, "underline", m_listOptionStates);
      m_labelUppercase = new JLabel();
      m_comboUppercase = new AttrComboBox(m_elemCharacter, "uppercase", m_listOptionStates);
      m_labelStrikeout = new JLabel();
      m_comboStrikeout = new AttrComboBox(m_elemCharacter, "strikeout", m_listOptionStates);
      m_labelSmallCaps = new JLabel();
      m_comboSmallCaps = new AttrComboBox(m_elemCharacter, "smallcaps", m_listOptionStates);
      m_labelFont = new JLabel();
      // Font, Size and Color each pair a value field with a use combo on the same element;
      // linkComponent below ties each field to its combo.
      m_fieldFont = new NodeTextField(m_elemFont, "value", true, false);
      m_comboFont = new AttrComboBox(m_elemFont, "use", m_listOptionStates);
      m_labelSize = new JLabel();
      m_fieldSize = new NodeTextField(m_elemSize, "value", true, false);
      m_comboSize = new AttrComboBox(m_elemSize, "use", m_listOptionStates);
      m_labelColor = new JLabel();
      m_fieldColor = new NodeTextField(m_elemColor, "value", true, false);
      m_comboColor = new AttrComboBox(m_elemColor, "use", m_listOptionStates);

      // List order is the order in which doDataTransfer exchanges the widgets.
      m_listOptions.add((NodeTextField) m_fieldBeforeLinks);
      m_listOptions.add((NodeTextField) m_fieldAfterLinks);
      m_listOptions.add((NodeTextField) m_fieldBeforeLink);
      m_listOptions.add((NodeTextField) m_fieldBetweenLinks);
      m_listOptions.add((NodeTextField) m_fieldAfterLink);
      m_listOptions.add((NodeCheckBox) m_chkUseCSSClass);
      m_listOptions.add((NodeTextField) m_fieldCSSClass);
      m_listOptions.add((AttrComboBox) m_comboBold);
      m_listOptions.add((AttrComboBox) m_comboSuperscript);
      m_listOptions.add((AttrComboBox) m_comboItalic);
      m_listOptions.add((AttrComboBox) m_comboSubscript);
      m_listOptions.add((AttrComboBox) m_comboUnderline);
      m_listOptions.add((AttrComboBox) m_comboUppercase);
      m_listOptions.add((AttrComboBox) m_comboStrikeout);
      m_listOptions.add((AttrComboBox) m_comboSmallCaps);
      m_listOptions.add((NodeTextField) m_fieldFont);
      m_listOptions.add((AttrComboBox) m_comboFont);
      m_listOptions.add((NodeTextField) m_fieldSize);
      m_listOptions.add((AttrComboBox) m_comboSize);
      m_listOptions.add((NodeTextField) m_fieldColor);
      m_listOptions.add((AttrComboBox) m_comboColor);
      m_listOptions.add((NodeTable) m_tableAttributes);
      ((NodeCheckBox) m_chkUseCSSClass).linkComponent(m_fieldCSSClass);
      ((AttrComboBox) m_comboFont).linkComponent(m_fieldFont, 1);
      ((AttrComboBox) m_comboSize).linkComponent(m_fieldSize, 1);
      ((AttrComboBox) m_comboColor).linkComponent(m_fieldColor, 1);

      // Every character-panel control except the labels. The CSS class controls are left out so
      // the checkbox can always be cleared again.
      m_listControls.add(m_comboBold);
      m_listControls.add(m_comboSuperscript);
      m_listControls.add(m_comboItalic);
      m_listControls.add(m_comboSubscript);
      m_listControls.add(m_comboUnderline);
      m_listControls.add(m_comboUppercase);
      m_listControls.add(m_comboStrikeout);
      m_listControls.add(m_comboSmallCaps);
      m_listControls.add(m_fieldFont);
      m_listControls.add(m_comboFont);
      m_listControls.add(m_fieldSize);
      m_listControls.add(m_comboSize);
      m_listControls.add(m_fieldColor);
      m_listControls.add(m_comboColor);

      final CellConstraints constraints = new CellConstraints();
      // One column and one growing row, holding the tab pane.
      setLayout(new FormLayout("pref", "fill:default:grow"));

      m_tabMappingRules.setLayout(new FormLayout(
         new ColumnSpec[]{
            new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1),
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC},
         RowSpec.decodeSpecs("fill:default:grow")));

      // Both tables use single selection, so the lead index and getSelectedRow read in
      // actionPerformed name the only selected row.
      final ListSelectionModel mappingRuleSelectionModel = m_tableMappingRules.getSelectionModel();
      mappingRuleSelectionModel.addListSelectionListener(new ListSelectionListener() {
         @Override
         public void valueChanged(ListSelectionEvent e) {
            // Skips intermediate events while a drag selection is still changing; the button state
            // is set once the selection settles.
            if (e.getValueIsAdjusting()) {
               return;
            }

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            m_btnRemoveRule.setEnabled(!lsm.isSelectionEmpty());
         }
      });
      mappingRuleSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      m_tableMappingRules.setToolTipText(bundle.getString("LinkSet.m_tableMappingRules.toolTipText"));
      // Preferred viewport of 250 by 50 pixels; the scroll pane scrolls any rows beyond it.
      m_tableMappingRules.setPreferredScrollableViewportSize(new Dimension(250, 50));
      // Clicks are forwarded to m_tableMappingRulesMouseClicked, which reacts only to
      // double-clicks.
      m_tableMappingRules.addMouseListener(new MouseAdapter() {
         @Override
         public void mouseClicked(MouseEvent e) {
            m_tableMappingRulesMouseClicked(e);
         }
      });
      m_scrollMappingRules.setViewportView(m_tableMappingRules);
      m_tabMappingRules.add(m_scrollMappingRules, constraints.xy(1, 1));

      m_panelMappingRulesButtons.setLayout(new FormLayout(
         ColumnSpec.decodeSpecs("20dlu"),
         new RowSpec[]{
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.LINE_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC}));

      m_btnAddRule.setToolTipText(bundle.getString("LinkSet.m_btnAddRule.toolTipText"));
      m_btnAddRule.setIcon(new ImageIcon(getClass().getResource("/resources/append.gif")));
      m_btnAddRule.addActionListener(this);
      m_panelMappingRulesButtons.add(m_btnAddRule, constraints.xy(1, 1));

      m_btnRemoveRule.setToolTipText(bundle.getString("LinkSet.m_btnRemoveRule.toolTipText"));
      m_btnRemoveRule.setIcon(new ImageIcon(getClass().getResource("/resources/remove.gif")));
      // Disabled until a row is selected; the selection listener above keeps it in step after
      // that.
      m_btnRemoveRule.setEnabled(false);
      m_btnRemoveRule.addActionListener(this);
      m_panelMappingRulesButtons.add(m_btnRemoveRule, constraints.xy(1, 3));

      m_tabMappingRules.add(m_panelMappingRulesButtons, constraints.xy(3, 1));

      m_paneLinkSetTabs.addTab(bundle.getString("LinkSet.m_tabMappingRules.tab.title"), m_tabMappingRules);

      m_tabAttributes.setLayout(new FormLayout(
         new ColumnSpec[]{
            new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1),
            FormFactory.RELATED_GAP_COLSPEC,
            FormFactory.DEFAULT_COLSPEC},
         RowSpec.decodeSpecs("fill:pref:grow")));

      m_tableAttributes.setToolTipText(bundle.getString("LinkSet.m_tableAttributes.toolTipText"));
      m_tableAttributes.setPreferredScrollableViewportSize(new Dimension(250, 50));
      // Preferred widths of 50 and 150 pixels for columns 0 and 1, so the attribute model must
      // supply at least two columns.
      m_tableAttributes.getColumnModel().getColumn(0).setPreferredWidth(50);
      m_tableAttributes.getColumnModel().getColumn(1).setPreferredWidth(150);

      final ListSelectionModel attrSelectionModel = m_tableAttributes.getSelectionModel();
      attrSelectionModel.addListSelectionListener(new ListSelectionListener() {
         @Override
         public void valueChanged(ListSelectionEvent e) {
            if (e.getValueIsAdjusting()) {
               return;
            }

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            m_btnRemoveAttr.setEnabled(!lsm.isSelectionEmpty());
         }
      });
      attrSelectionModel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      m_scrollAttributes.setViewportView(m_tableAttributes);
      m_tabAttributes.add(m_scrollAttributes, constraints.xy(1, 1));

      m_panelAttrButtons.setLayout(new FormLayout(
         ColumnSpec.decodeSpecs("20dlu"),
         new RowSpec[]{
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.LINE_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC}));

      m_btnAddAttr.setToolTipText(bundle.getString("LinkSet.m_btnAddAttr.toolTipText"));
      m_btnAddAttr.setIcon(new ImageIcon(getClass().getResource("/resources/append.gif")));
      m_btnAddAttr.addActionListener(this);
      m_panelAttrButtons.add(m_btnAddAttr, constraints.xy(1, 1));

      m_btnRemoveAttr.setToolTipText(bundle.getString("LinkSet.m_btnRemoveAttr.toolTipText"));
      m_btnRemoveAttr.setIcon(new ImageIcon(getClass().getResource("/resources/remove.gif")));
      m_btnRemoveAttr.setEnabled(false);
      m_btnRemoveAttr.addActionListener(this);
      m_panelAttrButtons.add(m_btnRemoveAttr, constraints.xy(1, 3));

      m_tabAttributes.add(m_panelAttrButtons, constraints.xy(3, 1));

      m_paneLinkSetTabs.addTab(bundle.getString("LinkSet.m_tabAttributes.tab.title"), m_tabAttributes);

      m_tabMarkup.setBorder(Borders.TABBED_DIALOG_BORDER);
      // Five columns: a right-aligned growing label column, a gap, the field, a gap, and a 20 dlu
      // button column. Rows 1, 3, 5, 7 and 9 hold the five markup lines, with line gaps between
      // them.
      m_tabMarkup.setLayout(new FormLayout(
         new ColumnSpec[]{
            new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, FormSpec.DEFAULT_GROW),
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            FormFactory.PREF_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC,
            new ColumnSpec(Sizes.dluX(20))},
         new RowSpec[]{
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.LINE_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.LINE_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.LINE_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.LINE_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC}));

      m_labelBeforeLinks.setText(bundle.getString("LinkSet.m_labelBeforeLinks.text"));
      m_labelBeforeLinks.setLabelFor(m_fieldBeforeLinks);
      m_tabMarkup.add(m_labelBeforeLinks, constraints.xy(1, 1));

      m_fieldBeforeLinks.setToolTipText(bundle.getString("LinkSet.m_fieldBeforeLinks.toolTipText"));
      m_fieldBeforeLinks.setColumns(25);
      m_tabMarkup.add(m_fieldBeforeLinks, constraints.xy(3, 1));

      m_btnBeforeLinks.setText(bundle.getString("LinkSet.m_btnBeforeLinks.text"));
      m_btnBeforeLinks.setToolTipText(bundle.getString("LinkSet.m_btnBeforeLinks.toolTipText"));
      m_btnBeforeLinks.addActionListener(this);
      m_tabMarkup.add(m_btnBeforeLinks, constraints.xy(5, 1));

      m_labelAfterLinks.setText(bundle.getString("LinkSet.m_labelAfterLinks.text"));
      m_labelAfterLinks.setLabelFor(m_fieldAfterLinks);
      m_tabMarkup.add(m_labelAfterLinks, constraints.xy(1, 3));

      m_fieldAfterLinks.setToolTipText(bundle.getString("LinkSet.m_fieldAfterLinks.toolTipText"));
      m_fieldAfterLinks.setColumns(25);
      m_tabMarkup.add(m_fieldAfterLinks, constraints.xy(3, 3));

      m_btnAfterLinks.setText(bundle.getString("LinkSet.m_btnAfterLinks.text"));
      m_btnAfterLinks.setToolTipText(bundle.getString("LinkSet.m_btnAfterLinks.toolTipText"));
      m_btnAfterLinks.addActionListener(this);
      m_tabMarkup.add(m_btnAfterLinks, constraints.xy(5, 3));

      m_labelBeforeLink.setText(bundle.getString("LinkSet.m_labelBeforeLink.text"));
      m_labelBeforeLink.setLabelFor(m_fieldBeforeLink);
      m_tabMarkup.add(m_labelBeforeLink, constraints.xy(1, 5));

      m_fieldBeforeLink.setToolTipText(bundle.getString("LinkSet.m_fieldBeforeLink.toolTipText"));
      m_fieldBeforeLink.setColumns(25);
      m_tabMarkup.add(m_fieldBeforeLink, constraints.xy(3, 5));

      m_btnBeforeLink.setText(bundle.getString("LinkSet.m_btnBeforeLink.text"));
      m_btnBeforeLink.setToolTipText(bundle.getString("LinkSet.m_btnBeforeLink.toolTipText"));
      m_btnBeforeLink.addActionListener(this);
      m_tabMarkup.add(m_btnBeforeLink, constraints.xy(5, 5));

      m_labelBetweenLinks.setText(bundle.getString("LinkSet.m_labelBetweenLinks.text"));
      m_labelBetweenLinks.setLabelFor(m_fieldBetweenLinks);
      m_tabMarkup.add(m_labelBetweenLinks, constraints.xy(1, 7));

      m_fieldBetweenLinks.setToolTipText(bundle.getString("LinkSet.m_fieldBetweenLinks.toolTipText"));
      m_fieldBetweenLinks.setColumns(25);
      m_tabMarkup.add(m_fieldBetweenLinks, constraints.xy(3, 7));

      m_btnBetweenLinks.setText(bundle.getString("LinkSet.m_btnBetweenLinks.text"));
      m_btnBetweenLinks.setToolTipText(bundle.getString("LinkSet.m_btnBetweenLinks.toolTipText"));
      m_btnBetweenLinks.addActionListener(this);
      m_tabMarkup.add(m_btnBetweenLinks, constraints.xy(5, 7));

      m_labelAfterLink.setText(bundle.getString("LinkSet.m_labelAfterLink.text"));
      m_labelAfterLink.setLabelFor(m_fieldAfterLink);
      m_tabMarkup.add(m_labelAfterLink, constraints.xy(1, 9));

      m_fieldAfterLink.setToolTipText(bundle.getString("LinkSet.m_fieldAfterLink.toolTipText"));
      m_fieldAfterLink.setColumns(25);
      m_tabMarkup.add(m_fieldAfterLink, constraints.xy(3, 9));

      m_btnAfterLink.setToolTipText(bundle.getString("LinkSet.m_btnAfterLink.toolTipText"));
      m_btnAfterLink.setText(bundle.getString("LinkSet.m_btnAfterLink.text"));
      m_btnAfterLink.addActionListener(this);
      m_tabMarkup.add(m_btnAfterLink, constraints.xy(5, 9));

      m_paneLinkSetTabs.addTab(bundle.getString("LinkSet.m_tabMarkup.tab.title"), m_tabMarkup);

      m_tabFormatting.setBorder(Borders.TABBED_DIALOG_BORDER);
      // Three content rows: the CSS class panel in row 1, the separator in row 3 and the character
      // panel in row 5.
      m_tabFormatting.setLayout(new FormLayout(
         ColumnSpec.decodeSpecs("default:grow"),
         new RowSpec[]{
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.LINE_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC,
            FormFactory.LINE_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC}));

      // CSS Class panel
      m_panelCSSClass.setLayout(new FormLayout(
         new ColumnSpec[]{
            FormFactory.DEFAULT_COLSPEC,
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1)},
         RowSpec.decodeSpecs("default")));

      m_chkUseCSSClass.setText(bundle.getString("LinkSet.m_chkUseCSSClass.text"));
      m_chkUseCSSClass.addItemListener(this);
      m_panelCSSClass.add(m_chkUseCSSClass, constraints.xy(1, 1));

      m_fieldCSSClass.setToolTipText(bundle.getString("LinkSet.m_fieldCSSClass.toolTipText"));
      m_panelCSSClass.add(m_fieldCSSClass, constraints.xy(3, 1));

      m_tabFormatting.add(m_panelCSSClass, constraints.xy(1, 1));

      m_tabFormatting.add(m_sepFormatting, constraints.xy(1, 3));

      // Character panel
      m_panelCharacter.setLayout(new FormLayout(
         new ColumnSpec[]{
            FormFactory.PREF_COLSPEC,
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            FormFactory.PREF_COLSPEC,
            FormFactory.GLUE_COLSPEC,
            FormFactory.PREF_COLSPEC,
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            FormFactory.PREF_COLSPEC},
         new RowSpec[]{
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
            FormFactory.DEFAULT_ROWSPEC}));
      ((FormLayout) m_panelCharacter.getLayout()).setColumnGroups(new int[][]{{1, 5}, {3, 7}});
      ((FormLayout) m_panelCharacter.getLayout()).setRowGroups(new int[][]{{1, 3, 5, 7, 9, 11, 13}});

      // The column groups set above give the two label columns (1 and 5) equal widths and the two
      // combo columns (3 and 7) equal widths. The row group makes all seven rows the same height,
      // so the left and right halves line up.
      m_labelBold.setText(bundle.getString("LinkSet.m_labelBold.text"));
      m_labelBold.setLabelFor(m_comboBold);
      m_panelCharacter.add(m_labelBold, constraints.xy(1, 1));

      m_comboBold.setToolTipText(bundle.getString("LinkSet.m_comboBold.toolTipText"));
      m_panelCharacter.add(m_comboBold, constraints.xy(3, 1));

      m_labelSuperscript.setText(bundle.getString("LinkSet.m_labelSuperscript.text"));
      m_labelSuperscript.setLabelFor(m_comboSuperscript);
      m_panelCharacter.add(m_labelSuperscript, constraints.xy(5, 1));

      m_comboSuperscript.setToolTipText(bundle.getString("LinkSet.m_comboSuperscript.toolTipText"));
      m_panelCharacter.add(m_comboSuperscript, constraints.xy(7, 1));

      m_labelItalic.setText(bundle.getString("LinkSet.m_labelItalic.text"));
      m_labelItalic.setLabelFor(m_comboItalic);
      m_panelCharacter.add(m_labelItalic, constraints.xy(1, 3));

      m_comboItalic.setToolTipText(bundle.getString("LinkSet.m_comboItalic.toolTipText"));
      m_panelCharacter.add(m_comboItalic, constraints.xy(3, 3));

      m_labelSubscript.setText(bundle.getString("LinkSet.m_labelSubscript.text"));
      m_labelSubscript.setLabelFor(m_comboSubscript);
      m_panelCharacter.add(m_labelSubscript, constraints.xy(5, 3));

      m_comboSubscript.setToolTipText(bundle.getString("LinkSet.m_comboSubscript.toolTipText"));
      m_panelCharacter.add(m_comboSubscript, constraints.xy(7, 3));

      m_labelUnderline.setText(bundle.getString("LinkSet.m_labelUnderline.text"));
      m_labelUnderline.setLabelFor(m_comboUnderline);
      m_panelCharacter.add(m_labelUnderline, constraints.xy(1, 5));

      m_comboUnderline.setToolTipText(bundle.getString("LinkSet.m_comboUnderline.toolTipText"));
      m_panelCharacter.add(m_comboUnderline, constraints.xy(3, 5));

      m_labelUppercase.setText(bundle.getString("LinkSet.m_labelUppercase.text"));
      m_labelUppercase.setLabelFor(m_comboUppercase);
      m_panelCharacter.add(m_labelUppercase, constraints.xy(5, 5));

      m_comboUppercase.setToolTipText(bundle.getString("LinkSet.m_comboUppercase.toolTipText"));
      m_panelCharacter.add(m_comboUppercase, constraints.xy(7, 5));

      m_labelStrikeout.setText(bundle.getString("LinkSet.m_labelStrikeout.text"));
      m_labelStrikeout.setLabelFor(m_comboStrikeout);
      m_panelCharacter.add(m_labelStrikeout, constraints.xy(1, 7));

      m_comboStrikeout.setToolTipText(bundle.getString("LinkSet.m_comboStrikeout.toolTipText"));
      m_panelCharacter.add(m_comboStrikeout, constraints.xy(3, 7));

      m_labelSmallCaps.setText(bundle.getString("LinkSet.m_labelSmallCaps.text"));
      m_labelSmallCaps.setLabelFor(m_comboSmallCaps);
      m_panelCharacter.add(m_labelSmallCaps, constraints.xy(5, 7));

      m_comboSmallCaps.setToolTipText(bundle.getString("LinkSet.m_comboSmallCaps.toolTipText"));
      m_panelCharacter.add(m_comboSmallCaps, constraints.xy(7, 7));

      m_labelFont.setText(bundle.getString("LinkSet.m_labelFont.text"));
      m_labelFont.setLabelFor(m_comboFont);
      m_panelCharacter.add(m_labelFont, constraints.xy(1, 9));

      m_fieldFont.setToolTipText(bundle.getString("LinkSet.m_fieldFont.toolTipText"));
      m_fieldFont.setColumns(12);
      // Spans columns 3 to 5, across the glue column, so the field takes the width of a combo, the
      // gap and the right-hand label, with its use combo in column 7. Size and Color below use the
      // same span.
      m_panelCharacter.add(m_fieldFont, constraints.xywh(3, 9, 3, 1));

      m_comboFont.setToolTipText(bundle.getString("LinkSet.m_comboFont.toolTipText"));
      m_panelCharacter.add(m_comboFont, constraints.xy(7, 9));

      m_labelSize.setText(bundle.getString("LinkSet.m_labelSize.text"));
      m_labelSize.setLabelFor(m_comboSize);
      m_panelCharacter.add(m_labelSize, constraints.xy(1, 11));

      m_fieldSize.setToolTipText(bundle.getString("LinkSet.m_fieldSize.toolTipText"));
      m_fieldSize.setColumns(12);
      m_panelCharacter.add(m_fieldSize, constraints.xywh(3, 11, 3, 1));

      m_comboSize.setToolTipText(bundle.getString("LinkSet.m_comboSize.toolTipText"));
      m_panelCharacter.add(m_comboSize, constraints.xy(7, 11));

      m_labelColor.setText(bundle.getString("LinkSet.m_labelColor.text"));
      m_labelColor.setLabelFor(m_comboColor);
      m_panelCharacter.add(m_labelColor, constraints.xy(1, 13));

      m_fieldColor.setToolTipText(bundle.getString("LinkSet.m_fieldColor.toolTipText"));
      m_fieldColor.setColumns(6);
      m_panelCharacter.add(m_fieldColor, constraints.xywh(3, 13, 3, 1));

      m_comboColor.setToolTipText(bundle.getString("LinkSet.m_comboColor.toolTipText"));
      m_panelCharacter.add(m_comboColor, constraints.xy(7, 13));

      m_tabFormatting.add(m_panelCharacter, constraints.xy(1, 5));

      m_paneLinkSetTabs.addTab(bundle.getString("LinkSet.m_tabFormatting.tab.title"), m_tabFormatting);

      // The tab pane fills the single cell of this panel's layout.
      add(m_paneLinkSetTabs, constraints.xy(1, 1));

      // The table's default input map, which applies while the table has focus: Space edits the
      // selected rule and Delete removes it.
      final InputMap frameInputMap = m_tableMappingRules.getInputMap();
      frameInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "edit");
      frameInputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "remove");

      final ActionMap actionMap = m_tableMappingRules.getActionMap();
      actionMap.put("edit", new AbstractAction() {
         @Override
         public void actionPerformed(ActionEvent e) {
            // The event goes to this panel, with m_tableMappingRules as its source.
            ActionListener listener = LinkSet.this;
            listener.actionPerformed(new ActionEvent(m_tableMappingRules, ActionEvent.ACTION_FIRST, "edit"));
         }
      });
      actionMap.put("remove", new AbstractAction() {
         @Override
         public void actionPerformed(ActionEvent e) {
            ActionListener listener = LinkSet.this;
            // Sent with m_btnRemoveRule as the source, so it takes the same path as clicking the
            // remove button, including its bounds check when nothing is selected.
            listener.actionPerformed(new ActionEvent(m_btnRemoveRule, ActionEvent.ACTION_FIRST, "remove"));
         }
      });
   }

   /**
    * Only a double-click opens the editor; single clicks just select. The event carries the table
    * as its source, which selects the edit branch in actionPerformed.
    */
   private void m_tableMappingRulesMouseClicked(MouseEvent e) {
      if (e.getClickCount() == 2) {
         actionPerformed(new ActionEvent(m_tableMappingRules, ActionEvent.ACTION_FIRST, "edit"));
      }
   }

   private enum Commands {ADD, REMOVE, OK, CANCEL}

   private JTabbedPane m_paneLinkSetTabs;

   private JPanel m_tabMappingRules;
   private JScrollPane m_scrollMappingRules;
   /**
    * Source of edit events in actionPerformed, from a double-click or from the Space binding.
    */
   private JTable m_tableMappingRules;
   private JPanel m_panelMappingRulesButtons;
   private JButton m_btnAddRule;
   private JButton m_btnRemoveRule;

   private JPanel m_tabAttributes;
   private JScrollPane m_scrollAttributes;
   private JTable m_tableAttributes;
   private JPanel m_panelAttrButtons;
   private JButton m_btnAddAttr;
   private JButton m_btnRemoveAttr;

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
   /**
    * Its ItemListener is this panel, which locks or unlocks the character controls.
    */
   private JCheckBox m_chkUseCSSClass;
   private JTextField m_fieldCSSClass;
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
}
