/*
 * A modal dialog for editing one navigation element and the children under it. It covers the
 * element's name and link_tag attributes, a table of ccd:Attribute children, text placed before
 * and after the whole link list and around each generated link, and character styling. The
 * constructor first makes sure every child element the dialog needs exists, creating any that are
 * missing. initComponents then binds each control to a node. doDataTransfer moves values between
 * all bound controls and the DOM in one pass. Button clicks reach actionPerformed, and the CSS
 * class check box toggles the character controls through itemStateChanged.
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
import com.fenrirel.hcmapedit.custom.tablemodels.ElementTableModel;
import com.fenrirel.hcmapedit.custom.tablemodels.TagAttrTableModel;
import com.fenrirel.hcmapedit.domgui.AttrComboBox;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTable;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The dialog is its own ActionListener for every button and its own ItemListener for the CSS class
 * check box. Every DOM-bound control is created by initComponents and kept in m_listOptions.
 * Because of that, doDataTransfer, OK and the markup sub-dialogs all work through the same list of
 * DataExchange objects.
 */
public class SectNavDlg extends EditDialog
									implements ActionListener, ItemListener
{
	/** List of option state pairs for list of drop variables. */
	private static final List<Pair<String, String>> m_listOptionStates = new ArrayList<Pair<String, String>>(2);
	/** List of tag types for link_tag attribute */
	private static final List<Pair<String, String>> m_listTagTypes = new ArrayList<Pair<String, String>>(2);

	/** Reverse lookup for Commands enumeration. */
	private static final HashMap<String, Commands> m_mapCommands = new HashMap<String, Commands>();

	/** Controls that exchange their data with the DOM nodes. */
	private final List<DataExchange> m_listOptions = new ArrayList<DataExchange>(23);
	/** Dependent controls that are only enabled when the CSS class check is cleared */
	private final List<JComponent> m_listControls = new ArrayList<JComponent>(12);

	/** Node that hold organized attribute list. */
	private Element m_elemAttributes = null;

	/** Node that holds text before navigation entries **/
	private Element m_elemTextBeforeLinks = null;

	/** Node that holds text after navigation entries **/
	private Element m_elemTextAfterLinks = null;

	/** Node that holds markup of generated links **/
	private Element m_elemMarkup = null;
	/** Text before each generated link **/
	private Element m_elemTextBeforeLink = null;
	/** Text between multiple generated links **/
	private Element m_elemTextBetweenLinks = null;
	/** Text after each generated link **/
	private Element m_elemTextAfterLink = null;

	/** Node that holds character formatting info **/
	private Element m_elemCharStyleInfo = null;
	/** Node that holds font, size, color **/
	private Element m_elemCharacter = null;
	/** Node that holds font to use **/
	private Element m_elemFont = null;
	/** Node that holds size to use **/
	private Element m_elemSize = null;
	/** Node that holds color **/
	private Element m_elemColor = null;

	static {
		// Each Pair holds the value stored in the DOM first and the text shown in the combo
		// second. The on/off captions come from the resource bundle, while the stored values "off"
		// and "on" stay fixed.
		ResourceBundle bundle = HCMapEdit.getBundle();
		// Add option states to the list
		m_listOptionStates.add(Pair.create("off", bundle.getString("OptionStates.off.text")));
		m_listOptionStates.add(Pair.create("on", bundle.getString("OptionStates.on.text")));

		// Add tag types to the list
		m_listTagTypes.add(Pair.create("anchor","<a>"));
		// The stored link_tag values are "anchor" and "option". The displayed tag text is a
		// literal and is not localized.
		m_listTagTypes.add(Pair.create("option","<option>"));

		// Add commands to HashMap
		m_mapCommands.put("add", Commands.ADD);
		// The keys must match the action commands set on m_btnAdd, m_btnRemove, m_btnOK and
		// m_btnCancel in initComponents. The markup buttons never get a command, so Swing reports
		// their button text instead. Unless that localized text happens to equal one of these
		// keys, the lookup returns null and actionPerformed takes its markup branch.
		m_mapCommands.put("remove", Commands.REMOVE);
		m_mapCommands.put("ok", Commands.OK);
		m_mapCommands.put("cancel", Commands.CANCEL);
	}

	/** Construct object using parent frame and element node.
	 *
	 * @param frame Parent frame of dialog.
	 * @param elemNode Node edited by this dialog.
	 */
	public SectNavDlg(Frame frame, Element elemNode) {
		// From here on, the inherited m_elemNode is used as the element being edited. Every lookup
		// and append below works under it.
		super(frame, elemNode);

		// Each block below takes the first child with the given tag if one exists, or otherwise
		// creates it and appends it at the end of its parent. Afterward all twelve element fields
		// are non-null. Missing children are written into the DOM as soon as the dialog is built,
		// whatever button later closes it.
		HCTemplate template = HCMapEdit.getTemplate();

		// First verify TextBefore element
		List<Element> listChildren = template.getElementChildren(m_elemNode, "ccd:TextBefore", false);
		// Only the first match is used. Duplicate children with the same tag are left in place and
		// never edited by this dialog.
		if (!listChildren.isEmpty()) {
			m_elemTextBeforeLinks = listChildren.get(0);
		} else {
			m_elemTextBeforeLinks = template.createElement("ccd:TextBefore");
			m_elemNode.appendChild(m_elemTextBeforeLinks);
		}
		// Verify TextAfter element
		listChildren = template.getElementChildren(m_elemNode, "ccd:TextAfter", false);
		// This ccd:TextAfter sits directly under the edited element. It is separate from the
		// ccd:TextAfter under NavMarkup that is resolved further down.
		if (!listChildren.isEmpty()) {
			m_elemTextAfterLinks = listChildren.get(0);
		} else {
			m_elemTextAfterLinks = template.createElement("ccd:TextAfter");
			m_elemNode.appendChild(m_elemTextAfterLinks);
		}

		// Verify Attributes element
		listChildren = template.getElementChildren(m_elemNode, "ccd:Attributes", false);
		// This element is the parent of the ccd:Attribute rows shown in the attributes table. ADD
		// and REMOVE in actionPerformed change its children directly.
		if (!listChildren.isEmpty()) {
			m_elemAttributes = listChildren.get(0);
		} else {
			m_elemAttributes = template.createElement("ccd:Attributes");
			m_elemNode.appendChild(m_elemAttributes);
		}

		// Verify NavMarkup element
		listChildren = template.getElementChildren(m_elemNode, "ccd:NavMarkup", false);
		// NavMarkup has to be resolved before the three per-link text children below, because they
		// are looked up and appended under m_elemMarkup.
		if (!listChildren.isEmpty()) {
			m_elemMarkup = listChildren.get(0);
		} else {
			m_elemMarkup = template.createElement("ccd:NavMarkup");
			m_elemNode.appendChild(m_elemMarkup);
		}
		// Verify TextBefore child element
		listChildren = template.getElementChildren(m_elemMarkup, "ccd:TextBefore", false);
		// The tag names repeat those at element level, but the search is scoped to m_elemMarkup.
		// So ccd:TextBefore here and the earlier ccd:TextBefore are different nodes.
		if (!listChildren.isEmpty()) {
			m_elemTextBeforeLink = listChildren.get(0);
		} else {
			m_elemTextBeforeLink = template.createElement("ccd:TextBefore");
			m_elemMarkup.appendChild(m_elemTextBeforeLink);
		}
		// Verify TextBetween child element
		listChildren = template.getElementChildren(m_elemMarkup, "ccd:TextBetween", false);
		if (!listChildren.isEmpty()) {
			m_elemTextBetweenLinks = listChildren.get(0);
		} else {
			m_elemTextBetweenLinks = template.createElement("ccd:TextBetween");
			m_elemMarkup.appendChild(m_elemTextBetweenLinks);
		}
		// Verify TextAfter child element
		listChildren = template.getElementChildren(m_elemMarkup, "ccd:TextAfter", false);
		if (!listChildren.isEmpty()) {
			m_elemTextAfterLink = listChildren.get(0);
		} else {
			m_elemTextAfterLink = template.createElement("ccd:TextAfter");
			m_elemMarkup.appendChild(m_elemTextAfterLink);
		}

		// Next verify CharStyleInfo element
		listChildren = template.getElementChildren(m_elemNode, "ccd:CharStyleInfo", false);
		// CharStyleInfo carries the use_cssclass attribute and the ccd:CSSClass child that the
		// formatting tab edits. It is also the parent of Character.
		if (!listChildren.isEmpty()) {
			m_elemCharStyleInfo = listChildren.get(0);
		} else {
			m_elemCharStyleInfo = template.createElement("ccd:CharStyleInfo");
			m_elemNode.appendChild(m_elemCharStyleInfo);
		}
		// Verify Character child element
		listChildren = template.getElementChildren(m_elemCharStyleInfo, "ccd:Character", false);
		// An existing Character element is used exactly as found. Any of the eight flag attributes
		// it lacks are not added here.
		if (!listChildren.isEmpty()) {
			m_elemCharacter = listChildren.get(0);
		} else {
			// A newly created Character gets all eight flags set to "off", which is the first
			// stored value in m_listOptionStates. Each style combo therefore starts from a value
			// it knows.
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
		// Verify Color child element
		listChildren = template.getElementChildren(m_elemCharacter, "ccd:Color", false);
		// Color, Font and Size are children of Character, so m_elemCharacter has to be settled
		// first. A new one gets use="off" so its on/off combo has a value to load.
		if (!listChildren.isEmpty()) {
			m_elemColor = listChildren.get(0);
		} else {
			m_elemColor = template.createElement("ccd:Color");
			m_elemColor.setAttribute("use", "off");
			m_elemCharacter.appendChild(m_elemColor);
		}
		// Verify Font child element
		listChildren = template.getElementChildren(m_elemCharacter, "ccd:Font", false);
		if (!listChildren.isEmpty()) {
			m_elemFont = listChildren.get(0);
		} else {
			m_elemFont = template.createElement("ccd:Font");
			m_elemFont.setAttribute("use", "off");
			m_elemCharacter.appendChild(m_elemFont);
		}
		// Verify Size child element
		listChildren = template.getElementChildren(m_elemCharacter, "ccd:Size", false);
		if (!listChildren.isEmpty()) {
			m_elemSize = listChildren.get(0);
		} else {
			m_elemSize = template.createElement("ccd:Size");
			m_elemSize.setAttribute("use", "off");
			m_elemCharacter.appendChild(m_elemSize);
		}

		// initComponents reads every element field set above, so it must run after all the checks.
		// endInit is the inherited step that runs once all controls exist.
		initComponents();
		endInit();
    }

	/**
	 * Runs every registered control's exchange in m_listOptions order and sets m_bChanged when any
	 * of them reports a change. m_bChanged is never cleared here, so after one change the result
	 * stays true for the dialog's lifetime. Elsewhere in this class, false stores control values
	 * into the DOM and true loads controls from it.
	 */
	@Override
	public boolean doDataTransfer(boolean bLoad) {
		for (DataExchange item : m_listOptions) {
			if (item.doDataExchange(bLoad))
				m_bChanged = true;
		}
		return m_bChanged;
	}

	// actionPerformed method implementation
	@Override
	public void actionPerformed(ActionEvent event) {
		// A null command means the event came from one of the five markup buttons, which the else
		// branch handles. The four commands cover add, remove, OK and cancel.
		Commands cmd = m_mapCommands.get(event.getActionCommand());
		if (cmd != null) {
			switch(cmd) {
			case ADD:
				// The new empty ccd:Attribute is appended to the DOM first and then to the table
				// model. This keeps row i of the model pointing at the same node as child i of the
				// list. REMOVE depends on that match when it maps a selected row back to a node.
				Element elemAttr = HCMapEdit.getTemplate().createElement("ccd:Attribute");
				// Add this node to the attributes node
				m_elemAttributes.appendChild(elemAttr);
				// Then add to table
				((ElementTableModel)m_tableAttributes.getModel()).appendElement(elemAttr);
				break;
			// Cancel only hides the dialog. Rows added or removed and markup edited in sub-dialogs
			// have already been written to the DOM and stay there.
			case CANCEL:
				setVisible(false);
				break;
			case OK:
				// Control values are written into the DOM before validateForm runs, so validation
				// sees what the user typed. If validation fails, the dialog stays open, but the
				// DOM already holds the new values.
				doDataTransfer(false);
				if (validateForm()) {
					m_bOK = true;
					setVisible(false);
				}
				break;
			case REMOVE:
				// The rows come from the model's own node list. The index checked below is
				// compared against that list, not against the DOM children.
				ElementTableModel dataModel = (ElementTableModel)m_tableAttributes.getModel();
				List<Element> listItems = dataModel.getTableItems();
				// Get selected row, note we support single selection only
				int iSelRow = m_tableAttributes.getSelectionModel().getLeadSelectionIndex();
				// The lead index can be -1 when nothing was ever selected. It can also be stale,
				// for example 2 after the last of two rows was removed, where 2 >= 2 causes the
				// event to be ignored.
				if (iSelRow < 0 || iSelRow >= listItems.size())
					break;

				// The model row is dropped only after the DOM removal returns the node. This keeps
				// the table and the ccd:Attribute children lined up by index.
				if (null != m_elemAttributes.removeChild(listItems.get(iSelRow))) {
					dataModel.removeElement(iSelRow);
				}
				break;
			}
		} else {
			// Each markup button maps to its text field, the child element holding that text, and
			// the label whose text becomes the sub-dialog title.
			NodeTextField fieldPopup = null;
			Element elemNode = null;
			String strLabel = null;
			if (event.getSource().equals(m_btnBeforeLinks)) {
				fieldPopup = (NodeTextField)m_fieldBeforeLinks;
				elemNode = m_elemTextBeforeLinks;
				strLabel = m_labelBeforeLinks.getText();
			} else if (event.getSource().equals(m_btnAfterLinks)) {
				fieldPopup = (NodeTextField)m_fieldAfterLinks;
				elemNode = m_elemTextAfterLinks;
				strLabel = m_labelAfterLinks.getText();
			} else if (event.getSource().equals(m_btnBeforeLink)) {
				fieldPopup = (NodeTextField)m_fieldBeforeLink;
				elemNode = m_elemTextBeforeLink;
				strLabel = m_labelBeforeLink.getText();
			} else if (event.getSource().equals(m_btnBetweenLinks)) {
				fieldPopup = (NodeTextField)m_fieldBetweenLinks;
				elemNode = m_elemTextBetweenLinks;
				strLabel = m_labelBetweenLinks.getText();
			} else if (event.getSource().equals(m_btnAfterLink)) {
				fieldPopup = (NodeTextField)m_fieldAfterLink;
				elemNode = m_elemTextAfterLink;
				strLabel = m_labelAfterLink.getText();
			}
			// Cut the label at the colon to use it as the dialog title
			int iEndPos = strLabel.indexOf(':');
			if (iEndPos != -1)
				strLabel = strLabel.substring(0, iEndPos);
			// Store the field text in the node before editing it
			if (!fieldPopup.getText().isEmpty())
				fieldPopup.doDataExchange(false);

			// Open markup dialog for particular field
			SimpleMarkupDlg actionDlg = new SimpleMarkupDlg(this, strLabel, elemNode);
			actionDlg.doDataTransfer(true);
			actionDlg.setVisible(true);
			// Only a confirmed, changed edit marks this dialog changed. The field is then reloaded
			// so it shows the markup now held in the node.
			if (actionDlg.isOK() && actionDlg.isChanged()) {
				m_bChanged = true;
				// Reload field from the edited node
				fieldPopup.doDataExchange(true);
			}
		}
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		// Checking "use CSS class" sends DESELECTED as false and disables every control in
		// m_listControls. Clearing it enables them all again. The name, markup and CSS class
		// fields are not in that list and are never touched here.
		boolean bEnable = (event.getStateChange() == ItemEvent.DESELECTED);
		for (JComponent item : m_listControls)
			item.setEnabled(bEnable);
	}

	// member initialization method
	private void initComponents() {

		// Each DOM-bound control is built with its parent node and an attribute or child name,
		// cast to its concrete type, and added to m_listOptions. That order is the order used by
		// doDataTransfer. The character controls are also added to m_listControls for the check
		// box toggle.
		ResourceBundle bundle = HCMapEdit.getBundle();
		DefaultComponentFactory compFactory = DefaultComponentFactory.getInstance();
		m_paneHelp = new JPanel();
		m_panelDlg = new JPanel();
		m_panelName = new JPanel();
		m_labelName = new JLabel();
		// This field is bound to the name attribute of the edited element itself.
		m_fieldName = new NodeTextField(m_elemNode, "name", true, false);
		m_listOptions.add((NodeTextField)m_fieldName);
		m_labelLinkTag = new JLabel();
		// This combo stores "anchor" or "option" in link_tag and shows the tag text from
		// m_listTagTypes.
		m_comboLinkTag = new AttrComboBox(m_elemNode, "link_tag", m_listTagTypes);
		m_listOptions.add((AttrComboBox)m_comboLinkTag);
		m_paneOptionTabs = new JTabbedPane();
		m_tabAttributes = new JPanel();
		m_paneAttributes = new JScrollPane();
		// The table model lists the ccd:Attribute children of m_elemAttributes. The table itself
		// is registered as a DataExchange like the other controls.
		m_tableAttributes = new NodeTable(new TagAttrTableModel(m_elemAttributes, "ccd:Attribute"));
		m_listOptions.add((NodeTable)m_tableAttributes);
		m_panelAttrButtons = new JPanel();
		m_btnAdd = new JButton();
		// The action command is the key into m_mapCommands, so the command text and the map key
		// have to change together.
		m_btnAdd.setActionCommand("add");
		m_btnAdd.addActionListener(this);
		m_btnRemove = new JButton();
		m_btnRemove.setActionCommand("remove");
		m_btnRemove.addActionListener(this);
		m_tabMarkup = new JPanel();
		m_labelBeforeLinks = new JLabel();
		// The markup fields refer to their text by parent element plus child tag. These are the
		// same children the constructor ensured exist and the same elements passed to
		// SimpleMarkupDlg.
		m_fieldBeforeLinks = new NodeTextField(m_elemNode, "ccd:TextBefore", false, true);
		m_listOptions.add((NodeTextField)m_fieldBeforeLinks);
		m_btnBeforeLinks = new JButton();
		// No action command is set, so this button is routed to the markup branch of
		// actionPerformed.
		m_btnBeforeLinks.addActionListener(this);
		m_labelAfterLinks = new JLabel();
		m_fieldAfterLinks = new NodeTextField(m_elemNode, "ccd:TextAfter", false, true);
		m_listOptions.add((NodeTextField)m_fieldAfterLinks);
		m_btnAfterLinks = new JButton();
		m_btnAfterLinks.addActionListener(this);
		m_labelBeforeLink = new JLabel();
		// The three per-link fields are bound under m_elemMarkup. The two fields above are bound
		// under the edited element.
		m_fieldBeforeLink = new NodeTextField(m_elemMarkup, "ccd:TextBefore", false, true);
		m_listOptions.add((NodeTextField)m_fieldBeforeLink);
		m_btnBeforeLink = new JButton();
		m_btnBeforeLink.addActionListener(this);
		m_labelBetweenLinks = new JLabel();
		m_fieldBetweenLinks = new NodeTextField(m_elemMarkup, "ccd:TextBetween", false, true);
		m_listOptions.add((NodeTextField)m_fieldBetweenLinks);
		m_btnBetweenLinks = new JButton();
		m_btnBetweenLinks.addActionListener(this);
		m_labelAfterLink = new JLabel();
		m_fieldAfterLink = new NodeTextField(m_elemMarkup, "ccd:TextAfter", false, true);
		m_listOptions.add((NodeTextField)m_fieldAfterLink);
		m_btnAfterLink = new JButton();
		m_btnAfterLink.addActionListener(this);
		m_tabFormatting = new JPanel();
		m_panelCSSClass = new JPanel();
		// The check box is bound to the use_cssclass attribute of CharStyleInfo, and the CSS field
		// is bound to that element's ccd:CSSClass child.
		m_chkUseCSSClass = new NodeCheckBox(m_elemCharStyleInfo, "use_cssclass");
		m_listOptions.add((NodeCheckBox)m_chkUseCSSClass);
		m_fieldCSSClass = new NodeTextField(m_elemCharStyleInfo, "ccd:CSSClass", false, false);
		m_listOptions.add((NodeTextField)m_fieldCSSClass);
		m_sepFormatting = compFactory.createSeparator(bundle.getString("SectNavDlg.m_sepFormatting.text"), SwingConstants.CENTER);
		m_panelCharacter = new JPanel();
		m_labelBold = new JLabel();
		m_comboBold = new AttrComboBox(m_elemCharacter, "bold", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboBold);
		// Besides m_listOptions, each character control also goes into m_listControls. This covers
		// eight style combos plus the value field and use combo for font, size and color, fourteen
		// controls in all.
		m_listControls.add(m_comboBold);
		m_labelSuperscript = new JLabel();
		m_comboSuperscript = new AttrComboBox(m_elemCharacter, "superscript", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboSuperscript);
		m_listControls.add(m_comboSuperscript);
		m_labelItalic = new JLabel();
		m_comboItalic = new AttrComboBox(m_elemCharacter, "italic", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboItalic);
		m_listControls.add(m_comboItalic);
		m_labelSubscript = new JLabel();
		m_comboSubscript = new AttrComboBox(m_elemCharacter, "subscript", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboSubscript);
		m_listControls.add(m_comboSubscript);
		m_labelUnderline = new JLabel();
		m_comboUnderline = new AttrComboBox(m_elemCharacter, "underline", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboUnderline);
		m_listControls.add(m_comboUnderline);
		m_labelUppercase = new JLabel();
		m_comboUppercase = new AttrComboBox(m_elemCharacter, "uppercase", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboUppercase);
		m_listControls.add(m_comboUppercase);
		m_labelStrikeout = new JLabel();
		m_comboStrikeout = new AttrComboBox(m_elemCharacter, "strikeout", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboStrikeout);
		m_listControls.add(m_comboStrikeout);
		m_labelSmallCaps = new JLabel();
		m_comboSmallCaps = new AttrComboBox(m_elemCharacter, "smallcaps", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboSmallCaps);
		m_listControls.add(m_comboSmallCaps);
		m_labelFont = new JLabel();
		// Font, size and color each get a value field bound to the value attribute and a combo
		// bound to the use attribute of the same child element.
		m_fieldFont = new NodeTextField(m_elemFont, "value", true, false);
		m_listOptions.add((NodeTextField)m_fieldFont);
		m_listControls.add(m_fieldFont);
		m_comboFont = new AttrComboBox(m_elemFont, "use", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboFont);
		m_listControls.add(m_comboFont);
		m_labelSize = new JLabel();
		m_fieldSize = new NodeTextField(m_elemSize, "value", true, false);
		m_listOptions.add((NodeTextField)m_fieldSize);
		m_listControls.add(m_fieldSize);
		m_comboSize = new AttrComboBox(m_elemSize, "use", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboSize);
		m_listControls.add(m_comboSize);
		m_labelColor = new JLabel();
		m_fieldColor = new NodeTextField(m_elemColor, "value", true, false);
		m_listOptions.add((NodeTextField)m_fieldColor);
		m_listControls.add(m_fieldColor);
		m_comboColor = new AttrComboBox(m_elemColor, "use", m_listOptionStates);
		m_listOptions.add((AttrComboBox)m_comboColor);
		m_listControls.add(m_comboColor);
		m_panelButtonBar = new JPanel();
		m_btnOK = new JButton();
		m_btnOK.setActionCommand("ok");
		m_btnOK.addActionListener(this);
		// Making OK the default button means Enter in most fields sends the "ok" command.
		getRootPane().setDefaultButton(m_btnOK);
		m_btnCancel = new JButton();
		m_btnCancel.setActionCommand("cancel");
		m_btnCancel.addActionListener(this);
		m_btnHelp = new HelpButton(m_elemNode);

		//======== this ========
		CellConstraints cc = new CellConstraints();
		// The dialog is made modal before it is packed and positioned at the end of this method.
		setTitle(bundle.getString("SectNavDlg.this.title"));
		setModal(true);
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		//======== m_paneHelp ========
		{
			m_paneHelp.setBorder(Borders.DIALOG_BORDER);
			// Column 1 holds the dialog body and takes all extra width. Column 3 holds the help
			// button and is at least 25 pixels wide.
			m_paneHelp.setLayout(new FormLayout(
				new ColumnSpec[] {
					new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0),
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("min(default;25px)")
				},
				RowSpec.decodeSpecs("default")));

			//======== m_panelDlg ========
			{
				// Rows 1, 3 and 5 hold the name panel, the tabs and the button bar. Rows 2 and 4
				// are gaps.
				m_panelDlg.setLayout(new FormLayout(
					ColumnSpec.decodeSpecs("pref"),
					new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 0.0),
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC
					}));

				//======== m_panelName ========
				{
					m_panelName.setLayout(new FormLayout(
						new ColumnSpec[] {
							FormFactory.PREF_COLSPEC,
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0)
						},
						new RowSpec[] {
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.LINE_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC
						}));

					//---- m_labelName ----
					m_labelName.setText(bundle.getString("SectNavDlg.m_labelName.text"));
					m_labelName.setLabelFor(m_fieldName);
					// The label keeps its current font style and adds bold, so it is the only bold
					// label in the dialog.
					m_labelName.setFont(m_labelName.getFont().deriveFont(m_labelName.getFont().getStyle() | Font.BOLD));
					m_panelName.add(m_labelName, cc.xy(1, 1));

					//---- m_fieldName ----
					m_fieldName.setToolTipText(bundle.getString("SectNavDlg.m_fieldName.toolTipText"));
					m_fieldName.setColumns(20);
					m_panelName.add(m_fieldName, cc.xy(3, 1));

					//---- m_labelLinkTag ----
					m_labelLinkTag.setText(bundle.getString("SectNavDlg.m_labelLinkTag.text"));
					m_labelLinkTag.setLabelFor(m_comboLinkTag);
					m_panelName.add(m_labelLinkTag, cc.xy(1, 3));

					//---- m_comboLinkTag ----
					m_comboLinkTag.setToolTipText(bundle.getString("SectNavDlg.m_comboLinkTag.toolTipText"));
					m_panelName.add(m_comboLinkTag, cc.xy(3, 3));
				}
				m_panelDlg.add(m_panelName, cc.xy(1, 1));

				//======== m_paneOptionTabs ========
				{
					m_paneOptionTabs.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);

					//======== m_tabAttributes ========
					{
						m_tabAttributes.setBorder(Borders.TABBED_DIALOG_BORDER);
						m_tabAttributes.setLayout(new FormLayout(
							new ColumnSpec[] {
								new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
								FormFactory.RELATED_GAP_COLSPEC,
								FormFactory.DEFAULT_COLSPEC
							},
							RowSpec.decodeSpecs("fill:default:grow")));

						//---- m_tableAttributes ----
						m_tableAttributes.setToolTipText(bundle.getString("SectNavDlg.m_tableAttributes.toolTipText"));
						// The viewport starts at 300 by 100 pixels. Setting widths for columns 0
						// and 1 requires TagAttrTableModel to report at least two columns, or
						// getColumn throws.
						m_tableAttributes.setPreferredScrollableViewportSize(new Dimension(300, 100));
						m_tableAttributes.setSurrendersFocusOnKeystroke(true);
						m_tableAttributes.getColumnModel().getColumn(0).setPreferredWidth(50);
						m_tableAttributes.getColumnModel().getColumn(1).setPreferredWidth(150);
						ListSelectionModel selection = m_tableAttributes.getSelectionModel();
						// Remove is enabled only while a row is selected. Adjusting events are
						// skipped, so a mouse drag updates the button once, when it ends.
						selection.addListSelectionListener(new ListSelectionListener() {
			
							@Override
							public void valueChanged(ListSelectionEvent event) {
								if (event.getValueIsAdjusting())
									return;
			
								ListSelectionModel src = (ListSelectionModel)event.getSource();
								m_btnRemove.setEnabled(!src.isSelectionEmpty());
							}
						});
						// Single selection matches REMOVE, which reads only the lead index.
						selection.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
						m_paneAttributes.setViewportView(m_tableAttributes);
					}
					m_tabAttributes.add(m_paneAttributes, cc.xy(1, 1));

					//======== m_panelAttrButtons ========
					{
						m_panelAttrButtons.setLayout(new FormLayout(
							ColumnSpec.decodeSpecs("20dlu"),
							new RowSpec[] {
								FormFactory.DEFAULT_ROWSPEC,
								FormFactory.LINE_GAP_ROWSPEC,
								FormFactory.DEFAULT_ROWSPEC
							}));

						//---- m_btnAdd ----
						m_btnAdd.setToolTipText(bundle.getString("SectNavDlg.m_btnAdd.toolTipText"));
						// Both icons are loaded from the class path, so the two gif resources must
						// be packaged with the application.
						m_btnAdd.setIcon(new ImageIcon(getClass().getResource("/resources/append.gif")));
						m_panelAttrButtons.add(m_btnAdd, cc.xy(1, 1));

						//---- m_btnRemove ----
						m_btnRemove.setToolTipText(bundle.getString("SectNavDlg.m_btnRemove.toolTipText"));
						m_btnRemove.setIcon(new ImageIcon(getClass().getResource("/resources/remove.gif")));
						m_panelAttrButtons.add(m_btnRemove, cc.xy(1, 3));
					}
					m_tabAttributes.add(m_panelAttrButtons, cc.xy(3, 1));
				}
				m_paneOptionTabs.addTab(bundle.getString("SectNavDlg.m_tabAttributes.tab.title"), m_tabAttributes);

				//======== m_tabMarkup ========
				{
					m_tabMarkup.setBorder(Borders.TABBED_DIALOG_BORDER);
					// Columns hold a right-aligned label, a growing field and a 20-dialog-unit
					// button, separated by gaps. Rows 1, 3, 5, 7 and 9 carry the five markup
					// entries.
					m_tabMarkup.setLayout(new FormLayout(
						new ColumnSpec[] {
							new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, 0.0),
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0),
							FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
							new ColumnSpec(Sizes.dluX(20))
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
							FormFactory.DEFAULT_ROWSPEC
						}));

					//---- m_labelBeforeLinks ----
					m_labelBeforeLinks.setText(bundle.getString("SectNavDlg.m_labelBeforeLinks.text"));
					m_labelBeforeLinks.setLabelFor(m_fieldBeforeLinks);
					m_tabMarkup.add(m_labelBeforeLinks, cc.xy(1, 1));

					//---- m_fieldBeforeLinks ----
					m_fieldBeforeLinks.setToolTipText(bundle.getString("SectNavDlg.m_fieldBeforeLinks.toolTipText"));
					m_fieldBeforeLinks.setColumns(20);
					m_tabMarkup.add(m_fieldBeforeLinks, cc.xy(3, 1));

					//---- m_btnBeforeLinks ----
					m_btnBeforeLinks.setText(bundle.getString("SectNavDlg.m_btnBeforeLinks.text"));
					m_btnBeforeLinks.setToolTipText(bundle.getString("SectNavDlg.m_btnBeforeLinks.toolTipText"));
					m_tabMarkup.add(m_btnBeforeLinks, cc.xy(5, 1));

					//---- m_labelAfterLinks ----
					m_labelAfterLinks.setText(bundle.getString("SectNavDlg.m_labelAfterLinks.text"));
					m_labelAfterLinks.setLabelFor(m_fieldAfterLinks);
					m_tabMarkup.add(m_labelAfterLinks, cc.xy(1, 3));

					//---- m_fieldAfterLinks ----
					m_fieldAfterLinks.setToolTipText(bundle.getString("SectNavDlg.m_fieldAfterLinks.toolTipText"));
					m_fieldAfterLinks.setColumns(20);
					m_tabMarkup.add(m_fieldAfterLinks, cc.xy(3, 3));

					//---- m_btnAfterLinks ----
					m_btnAfterLinks.setText(bundle.getString("SectNavDlg.m_btnAfterLinks.text"));
					m_btnAfterLinks.setToolTipText(bundle.getString("SectNavDlg.m_btnAfterLinks.toolTipText"));
					m_tabMarkup.add(m_btnAfterLinks, cc.xy(5, 3));

					//---- m_labelBeforeLink ----
					m_labelBeforeLink.setText(bundle.getString("SectNavDlg.m_labelBeforeLink.text"));
					m_labelBeforeLink.setLabelFor(m_fieldBeforeLink);
					m_tabMarkup.add(m_labelBeforeLink, cc.xy(1, 5));

					//---- m_fieldBeforeLink ----
					m_fieldBeforeLink.setToolTipText(bundle.getString("SectNavDlg.m_fieldBeforeLink.toolTipText"));
					m_fieldBeforeLink.setColumns(20);
					m_tabMarkup.add(m_fieldBeforeLink, cc.xy(3, 5));

					//---- m_btnBeforeLink ----
					m_btnBeforeLink.setText(bundle.getString("SectNavDlg.m_btnBeforeLink.text"));
					m_btnBeforeLink.setToolTipText(bundle.getString("SectNavDlg.m_btnBeforeLink.toolTipText"));
					m_tabMarkup.add(m_btnBeforeLink, cc.xy(5, 5));

					//---- m_labelBetweenLinks ----
					m_labelBetweenLinks.setText(bundle.getString("SectNavDlg.m_labelBetweenLinks.text"));
					m_labelBetweenLinks.setLabelFor(m_fieldBetweenLinks);
					m_tabMarkup.add(m_labelBetweenLinks, cc.xy(1, 7));

					//---- m_fieldBetweenLinks ----
					m_fieldBetweenLinks.setToolTipText(bundle.getString("SectNavDlg.m_fieldBetweenLinks.toolTipText"));
					m_fieldBetweenLinks.setColumns(20);
					m_tabMarkup.add(m_fieldBetweenLinks, cc.xy(3, 7));

					//---- m_btnBetweenLinks ----
					m_btnBetweenLinks.setText(bundle.getString("SectNavDlg.m_btnBetweenLinks.text"));
					m_btnBetweenLinks.setToolTipText(bundle.getString("SectNavDlg.m_btnBetweenLinks.toolTipText"));
					m_tabMarkup.add(m_btnBetweenLinks, cc.xy(5, 7));

					//---- m_labelAfterLink ----
					m_labelAfterLink.setText(bundle.getString("SectNavDlg.m_labelAfterLink.text"));
					m_labelAfterLink.setLabelFor(m_fieldAfterLink);
					m_tabMarkup.add(m_labelAfterLink, cc.xy(1, 9));

					//---- m_fieldAfterLink ----
					m_fieldAfterLink.setToolTipText(bundle.getString("SectNavDlg.m_fieldAfterLink.toolTipText"));
					m_fieldAfterLink.setColumns(20);
					m_tabMarkup.add(m_fieldAfterLink, cc.xy(3, 9));

					//---- m_btnAfterLink ----
					m_btnAfterLink.setText(bundle.getString("SectNavDlg.m_btnAfterLink.text"));
					m_btnAfterLink.setToolTipText(bundle.getString("SectNavDlg.m_btnAfterLink.toolTipText"));
					m_tabMarkup.add(m_btnAfterLink, cc.xy(5, 9));
				}
				m_paneOptionTabs.addTab(bundle.getString("SectNavDlg.m_tabMarkup.tab.title"), m_tabMarkup);

				//======== m_tabFormatting ========
				{
					m_tabFormatting.setBorder(Borders.TABBED_DIALOG_BORDER);
					m_tabFormatting.setLayout(new FormLayout(
						ColumnSpec.decodeSpecs("default:grow"),
						new RowSpec[] {
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.LINE_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC,
							FormFactory.LINE_GAP_ROWSPEC,
							FormFactory.DEFAULT_ROWSPEC
						}));

					//======== m_panelCSSClass ========
					{
						m_panelCSSClass.setLayout(new FormLayout(
							new ColumnSpec[] {
								FormFactory.DEFAULT_COLSPEC,
								FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
								new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0)
							},
							RowSpec.decodeSpecs("default")));

						//---- m_chkUseCSSClass ----
						m_chkUseCSSClass.setText(bundle.getString("SectNavDlg.m_chkUseCSSClass.text"));
						((NodeCheckBox)m_chkUseCSSClass).linkComponent(m_fieldCSSClass);
						// m_fieldCSSClass is not in m_listControls, so itemStateChanged never
						// enables or disables it. Any coupling with the check box goes through the
						// linkComponent call above.
						m_chkUseCSSClass.addItemListener(this);
						m_panelCSSClass.add(m_chkUseCSSClass, cc.xy(1, 1));

						//---- m_fieldCSSClass ----
						m_fieldCSSClass.setToolTipText(bundle.getString("SectNavDlg.m_fieldCSSClass.toolTipText"));
						m_panelCSSClass.add(m_fieldCSSClass, cc.xy(3, 1));
					}
					m_tabFormatting.add(m_panelCSSClass, cc.xy(1, 1));
					m_tabFormatting.add(m_sepFormatting, cc.xy(1, 3));

					//======== m_panelCharacter ========
					{
						m_panelCharacter.setLayout(new FormLayout(
							new ColumnSpec[] {
								FormFactory.PREF_COLSPEC,
								FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
								FormFactory.PREF_COLSPEC,
								FormFactory.GLUE_COLSPEC,
								FormFactory.PREF_COLSPEC,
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
							}));
						((FormLayout)m_panelCharacter.getLayout()).setColumnGroups(new int[][] {{1, 5}, {3, 7}});
						((FormLayout)m_panelCharacter.getLayout()).setRowGroups(new int[][] {{1, 3, 5, 7, 9, 11, 13}});

						//---- m_labelBold ----
						m_labelBold.setText(bundle.getString("SectNavDlg.m_labelBold.text"));
						m_labelBold.setLabelFor(m_comboBold);
						m_panelCharacter.add(m_labelBold, cc.xy(1, 1));

						//---- m_comboBold ----
						m_comboBold.setToolTipText(bundle.getString("SectNavDlg.m_comboBold.toolTipText"));
						m_panelCharacter.add(m_comboBold, cc.xy(3, 1));

						//---- m_labelSuperscript ----
						m_labelSuperscript.setText(bundle.getString("SectNavDlg.m_labelSuperscript.text"));
						m_labelSuperscript.setLabelFor(m_comboSuperscript);
						m_panelCharacter.add(m_labelSuperscript, cc.xy(5, 1));

						//---- m_comboSuperscript ----
						m_comboSuperscript.setToolTipText(bundle.getString("SectNavDlg.m_comboSuperscript.toolTipText"));
						m_panelCharacter.add(m_comboSuperscript, cc.xy(7, 1));

						//---- m_labelItalic ----
						m_labelItalic.setText(bundle.getString("SectNavDlg.m_labelItalic.text"));
						m_labelItalic.setLabelFor(m_comboItalic);
						m_panelCharacter.add(m_labelItalic, cc.xy(1, 3));

						//---- m_comboItalic ----
						m_comboItalic.setToolTipText(bundle.getString("SectNavDlg.m_comboItalic.toolTipText"));
						m_panelCharacter.add(m_comboItalic, cc.xy(3, 3));

						//---- m_labelSubscript ----
						m_labelSubscript.setText(bundle.getString("SectNavDlg.m_labelSubscript.text"));
						m_labelSubscript.setLabelFor(m_comboSubscript);
						m_panelCharacter.add(m_labelSubscript, cc.xy(5, 3));

						//---- m_comboSubscript ----
						m_comboSubscript.setToolTipText(bundle.getString("SectNavDlg.m_comboSubscript.toolTipText"));
						m_panelCharacter.add(m_comboSubscript, cc.xy(7, 3));

						//---- m_labelUnderline ----
						m_labelUnderline.setText(bundle.getString("SectNavDlg.m_labelUnderline.text"));
						m_labelUnderline.setLabelFor(m_comboUnderline);
						m_panelCharacter.add(m_labelUnderline, cc.xy(1, 5));

						//---- m_comboUnderline ----
						m_comboUnderline.setToolTipText(bundle.getString("SectNavDlg.m_comboUnderline.toolTipText"));
						m_panelCharacter.add(m_comboUnderline, cc.xy(3, 5));

						//---- m_labelUppercase ----
						m_labelUppercase.setText(bundle.getString("SectNavDlg.m_labelUppercase.text"));
						m_labelUppercase.setLabelFor(m_comboUppercase);
						m_panelCharacter.add(m_labelUppercase, cc.xy(5, 5));

						//---- m_comboUppercase ----
						m_comboUppercase.setToolTipText(bundle.getString("SectNavDlg.m_comboUppercase.toolTipText"));
						m_panelCharacter.add(m_comboUppercase, cc.xy(7, 5));

						//---- m_labelStrikeout ----
						m_labelStrikeout.setText(bundle.getString("SectNavDlg.m_labelStrikeout.text"));
						m_labelStrikeout.setLabelFor(m_comboStrikeout);
						m_panelCharacter.add(m_labelStrikeout, cc.xy(1, 7));

						//---- m_comboStrikeout ----
						m_comboStrikeout.setToolTipText(bundle.getString("SectNavDlg.m_comboStrikeout.toolTipText"));
						m_panelCharacter.add(m_comboStrikeout, cc.xy(3, 7));

						//---- m_labelSmallCaps ----
						m_labelSmallCaps.setText(bundle.getString("SectNavDlg.m_labelSmallCaps.text"));
						m_labelSmallCaps.setLabelFor(m_comboSmallCaps);
						m_panelCharacter.add(m_labelSmallCaps, cc.xy(5, 7));

						//---- m_comboSmallCaps ----
						m_comboSmallCaps.setToolTipText(bundle.getString("SectNavDlg.m_comboSmallCaps.toolTipText"));
						m_panelCharacter.add(m_comboSmallCaps, cc.xy(7, 7));

						//---- m_labelFont ----
						m_labelFont.setText(bundle.getString("SectNavDlg.m_labelFont.text"));
						m_labelFont.setLabelFor(m_comboFont);
						m_panelCharacter.add(m_labelFont, cc.xy(1, 9));

						//---- m_fieldFont ----
						m_fieldFont.setToolTipText(bundle.getString("SectNavDlg.m_fieldFont.toolTipText"));
						// The value field spans columns 3 to 5, covering the left combo column,
						// the glue and the right label column. This lines its right edge up with
						// the use combo in column 7.
						m_panelCharacter.add(m_fieldFont, cc.xywh(3, 9, 3, 1));

						//---- m_comboFont ----
						m_comboFont.setToolTipText(bundle.getString("SectNavDlg.m_comboFont.toolTipText"));
						((AttrComboBox)m_comboFont).linkComponent(m_fieldFont, 1);
						m_panelCharacter.add(m_comboFont, cc.xy(7, 9));

						//---- m_labelSize ----
						m_labelSize.setText(bundle.getString("SectNavDlg.m_labelSize.text"));
						m_labelSize.setLabelFor(m_comboSize);
						m_panelCharacter.add(m_labelSize, cc.xy(1, 11));

						//---- m_fieldSize ----
						m_fieldSize.setToolTipText(bundle.getString("SectNavDlg.m_fieldSize.toolTipText"));
						m_panelCharacter.add(m_fieldSize, cc.xywh(3, 11, 3, 1));

						//---- m_comboSize ----
						m_comboSize.setToolTipText(bundle.getString("SectNavDlg.m_comboSize.toolTipText"));
						((AttrComboBox)m_comboSize).linkComponent(m_fieldSize, 1);
						// Size follows the same linking as font and color: the use combo is linked
						// to its value field with the argument 1.
						m_panelCharacter.add(m_comboSize, cc.xy(7, 11));

						//---- m_labelColor ----
						m_labelColor.setText(bundle.getString("SectNavDlg.m_labelColor.text"));
						m_labelColor.setLabelFor(m_comboColor);
						m_panelCharacter.add(m_labelColor, cc.xy(1, 13));

						//---- m_fieldColor ----
						m_fieldColor.setToolTipText(bundle.getString("SectNavDlg.m_fieldColor.toolTipText"));
						// Only the color field gets a column count. The font and size fields take
						// their width from the span they occupy.
						m_fieldColor.setColumns(6);
						m_panelCharacter.add(m_fieldColor, cc.xywh(3, 13, 3, 1));

						//---- m_comboColor ----
						m_comboColor.setToolTipText(bundle.getString("SectNavDlg.m_comboColor.toolTipText"));
						((AttrComboBox)m_comboColor).linkComponent(m_fieldColor, 1);
						m_panelCharacter.add(m_comboColor, cc.xy(7, 13));
					}
					m_tabFormatting.add(m_panelCharacter, cc.xy(1, 5));
				}
				m_paneOptionTabs.addTab(bundle.getString("SectNavDlg.m_tabFormatting.tab.title"), m_tabFormatting);
			}
			m_panelDlg.add(m_paneOptionTabs, cc.xy(1, 3));

			//======== m_panelButtonBar ========
			{
				// The glue column takes up the free space, so OK and Cancel sit at the right edge.
				m_panelButtonBar.setLayout(new FormLayout(
					new ColumnSpec[] {
						FormFactory.GLUE_COLSPEC,
						FormFactory.BUTTON_COLSPEC,
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						FormFactory.BUTTON_COLSPEC
					},
					RowSpec.decodeSpecs("default")));

				//---- m_btnOK ----
				m_btnOK.setText(bundle.getString("SectNavDlg.m_btnOK.text"));
				m_panelButtonBar.add(m_btnOK, cc.xy(2, 1));

				//---- m_btnCancel ----
				m_btnCancel.setText(bundle.getString("SectNavDlg.m_btnCancel.text"));
				m_panelButtonBar.add(m_btnCancel, cc.xy(4, 1));
			}
			m_panelDlg.add(m_panelButtonBar, cc.xy(1, 5));
		}
		m_paneHelp.add(m_panelDlg, cc.xy(1, 1));
		// The help button sits in the narrow right column, aligned to the top so it stays level
		// with the name panel.
		m_paneHelp.add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
		contentPane.add(m_paneHelp, BorderLayout.CENTER);
		// pack runs after every panel has been added, so the dialog is sized to its full layout
		// before being centered on its owner.
		pack();
		setLocationRelativeTo(getOwner());
	}

	/**
	 * The keys of m_mapCommands map to these values, and the switch in actionPerformed handles all
	 * four.
	 */
	private enum Commands {
		ADD,
		REMOVE,
		OK,
		CANCEL
	}

	//===== Generated variables by IDE =====
	private JPanel                m_paneHelp;
	private JPanel                m_panelDlg;
	private JPanel                m_panelName;
	private JLabel                m_labelName;
	private JTextField            m_fieldName;
	private JLabel                m_labelLinkTag;
	private JComboBox             m_comboLinkTag;
	private JTabbedPane           m_paneOptionTabs;
	private JPanel                m_tabAttributes;
	private JScrollPane           m_paneAttributes;
	private JTable                m_tableAttributes;
	private JPanel                m_panelAttrButtons;
	private JButton               m_btnAdd;
	private JButton               m_btnRemove;
	private JPanel                m_tabMarkup;
	private JLabel                m_labelBeforeLinks;
	private JTextField            m_fieldBeforeLinks;
	private JButton               m_btnBeforeLinks;
	private JLabel                m_labelAfterLinks;
	private JTextField            m_fieldAfterLinks;
	private JButton               m_btnAfterLinks;
	private JLabel                m_labelBeforeLink;
	private JTextField            m_fieldBeforeLink;
	private JButton               m_btnBeforeLink;
	private JLabel                m_labelBetweenLinks;
	private JTextField            m_fieldBetweenLinks;
	private JButton               m_btnBetweenLinks;
	private JLabel                m_labelAfterLink;
	private JTextField            m_fieldAfterLink;
	private JButton               m_btnAfterLink;
	private JPanel                m_tabFormatting;
	private JPanel                m_panelCSSClass;
	private JCheckBox             m_chkUseCSSClass;
	private JTextField            m_fieldCSSClass;
	private JComponent            m_sepFormatting;
	private JPanel                m_panelCharacter;
	private JLabel                m_labelBold;
	private JComboBox             m_comboBold;
	private JLabel                m_labelSuperscript;
	private JComboBox             m_comboSuperscript;
	private JLabel                m_labelItalic;
	private JComboBox             m_comboItalic;
	private JLabel                m_labelSubscript;
	private JComboBox             m_comboSubscript;
	private JLabel                m_labelUnderline;
	private JComboBox             m_comboUnderline;
	private JLabel                m_labelUppercase;
	private JComboBox             m_comboUppercase;
	private JLabel                m_labelStrikeout;
	private JComboBox             m_comboStrikeout;
	private JLabel                m_labelSmallCaps;
	private JComboBox             m_comboSmallCaps;
	private JLabel                m_labelFont;
	private JTextField            m_fieldFont;
	private JComboBox             m_comboFont;
	private JLabel                m_labelSize;
	private JTextField            m_fieldSize;
	private JComboBox             m_comboSize;
	private JLabel                m_labelColor;
	private JTextField            m_fieldColor;
	private JComboBox             m_comboColor;
	private JPanel                m_panelButtonBar;
	private JButton               m_btnOK;
	private JButton               m_btnCancel;
	/**
	 * This is a HelpButton built with the edited element. It is placed to the right of the dialog
	 * body rather than in the button bar.
	 */
	private JButton               m_btnHelp;
}
