/*
 * Edits one format element of the map document in a modal dialog with two tabs. The Markup tab
 * holds the name, the tag, the tag attributes, the text before and after, and the break options.
 * The Formatting tab holds the CSS class, character and paragraph style, and four borders. The
 * constructor finds or creates every child element the controls bind to, then initComponents
 * builds each control on its element and registers it in m_listOptions, so doDataTransfer moves
 * every value in one loop. Formatting controls also go into m_listControls, which itemStateChanged
 * enables or disables as the CSS class checkbox changes. OK closes only after the whole document
 * validates, while Add and Remove change the attribute elements at once.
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
import com.fenrirel.hcmapedit.custom.tablemodels.TagAttrTableModel;
import com.fenrirel.hcmapedit.domgui.AttrComboBox;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTable;
import com.fenrirel.hcmapedit.domgui.NodeTextArea;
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * m_elemNode, m_bChanged, m_bOK and endInit are not declared here, so they come from EditDialog.
 * The dialog registers itself as the item listener of the CSS class checkbox.
 */
public class FormatDlg
extends EditDialog
implements ItemListener
{
	/** Creates the dialog for the given format element */
	public FormatDlg(Frame parent, Element elemNode)
	{
		// Every lookup below reads m_elemNode, so the base constructor has to set it before any of
		// them run.
		super(parent, elemNode);

		// All finding and creating of elements below goes through this one template object. Every
		// lookup passes false as its last argument.
		HCTemplate tmpl = HCMapEdit.getTemplate();

		// go through the tree pulling out option settings
		List<Element> list = tmpl.getElementChildren(m_elemNode, "ccd:Tag", false);

		// always save a pointer to the tag
		m_elemTag = list.get(0);

		// get or create the attributes node
		list = tmpl.getElementChildren(m_elemTag, "ccd:Attributes", false);
		// The get-or-create pattern repeated below reuses the first matching child, or else
		// creates one and appends it to its parent. Either way the controls built later always
		// have a non-null element to bind to. Any further children with the same name are ignored.
		if (!list.isEmpty())
			m_elemAttributes = list.get(0);
		else
		{
			m_elemAttributes = tmpl.createElement("ccd:Attributes");
			m_elemTag.appendChild(m_elemAttributes);
		}

		// get or create the custom markup node
		Element elemCustomMarkup = null;
		// CustomMarkup is looked up under the format element itself, not under the tag.
		list = tmpl.getElementChildren(m_elemNode, "ccd:CustomMarkup", false);
		if (!list.isEmpty())
			elemCustomMarkup = list.get(0);
		else
		{
			elemCustomMarkup = tmpl.createElement("ccd:CustomMarkup");
			m_elemNode.appendChild(elemCustomMarkup);
		}

		// get the text associated with the Markup section
		m_elemTextBefore = tmpl.getElementChildren(
			elemCustomMarkup, "ccd:TextBefore", false).get(0);
		// Both text elements are taken with get(0) and no emptiness check. A CustomMarkup lacking
		// either child cannot be opened in this dialog.
		m_elemTextAfter = tmpl.getElementChildren(
			elemCustomMarkup, "ccd:TextAfter", false).get(0);

		// we could check for a CSSClass here, it's not required
		// get or create the styleinfo node
		list = tmpl.getElementChildren(m_elemNode, "ccd:StyleInfo", false);
		// StyleInfo is the root of all formatting data. Character and Paragraph are created under
		// it, and the use_cssclass checkbox writes its attribute here.
		if (!list.isEmpty())
			m_elemStyleInfo = list.get(0);
		else
		{
			m_elemStyleInfo = tmpl.createElement("ccd:StyleInfo");
			m_elemNode.appendChild(m_elemStyleInfo);
		}

		// get or create the character node
		list = tmpl.getElementChildren(m_elemStyleInfo, "ccd:Character", false);
		// The Color, Font and Size elements that follow are children of Character. Bold, italic
		// and the other flags are bound as attributes of Character itself in initComponents.
		if (!list.isEmpty())
			m_elemCharacter = list.get(0);
		else
		{
			m_elemCharacter = tmpl.createElement("ccd:Character");
			m_elemStyleInfo.appendChild(m_elemCharacter);
		}

		// get or create the color node
		list = tmpl.getElementChildren(m_elemCharacter, "ccd:Color", false);
		// Color, Font and Size are each later bound twice: once through a value field and once
		// through a use combo, both on that same element.
		if (!list.isEmpty())
			m_elemColor = list.get(0);
		else
		{
			m_elemColor = tmpl.createElement("ccd:Color");
			m_elemCharacter.appendChild(m_elemColor);
		}

		// get or create the font node
		list = tmpl.getElementChildren(m_elemCharacter, "ccd:Font", false);
		if (!list.isEmpty())
			m_elemFont = list.get(0);
		else
		{
			m_elemFont = tmpl.createElement("ccd:Font");
			m_elemCharacter.appendChild(m_elemFont);
		}

		// get or create the size node
		list = tmpl.getElementChildren(m_elemCharacter, "ccd:Size", false);
		if (!list.isEmpty())
			m_elemSize = list.get(0);
		else
		{
			m_elemSize = tmpl.createElement("ccd:Size");
			m_elemCharacter.appendChild(m_elemSize);
		}

		// get or create the paragraph node
		list = tmpl.getElementChildren(m_elemStyleInfo, "ccd:Paragraph", false);
		// Paragraph receives Indent, Alignment, LineHeight, BkColor and Border. Each of these is
		// later bound to a value control, a use combo, or both.
		if (!list.isEmpty())
			m_elemParagraph = list.get(0);
		else
		{
			m_elemParagraph = tmpl.createElement("ccd:Paragraph");
			m_elemStyleInfo.appendChild(m_elemParagraph);
		}

		// get or create the indent node
		list = tmpl.getElementChildren(m_elemParagraph, "ccd:Indent", false);
		if (!list.isEmpty())
			m_elemIndent = list.get(0);
		else
		{
			m_elemIndent = tmpl.createElement("ccd:Indent");
			m_elemParagraph.appendChild(m_elemIndent);
		}

		// get or create the alignment node
		list = tmpl.getElementChildren(m_elemParagraph, "ccd:Alignment", false);
		if (!list.isEmpty())
			m_elemAlignment = list.get(0);
		else
		{
			m_elemAlignment = tmpl.createElement("ccd:Alignment");
			m_elemParagraph.appendChild(m_elemAlignment);
		}

		// get or create the line height node
		list = tmpl.getElementChildren(m_elemParagraph, "ccd:LineHeight", false);
		if (!list.isEmpty())
			m_elemLineHeight = list.get(0);
		else
		{
			m_elemLineHeight = tmpl.createElement("ccd:LineHeight");
			m_elemParagraph.appendChild(m_elemLineHeight);
		}

		// get or create the background color node
		list = tmpl.getElementChildren(m_elemParagraph, "ccd:BkColor", false);
		if (!list.isEmpty())
			m_elemBkColor = list.get(0);
		else
		{
			m_elemBkColor = tmpl.createElement("ccd:BkColor");
			m_elemParagraph.appendChild(m_elemBkColor);
		}

		// get or create the borders node
		list = tmpl.getElementChildren(m_elemParagraph, "ccd:Border", false);
		// Border is the parent of the BorderDef elements, and its use attribute governs the border
		// group as a whole.
		if (!list.isEmpty())
			m_elemBorder = list.get(0);
		else
		{
			m_elemBorder = tmpl.createElement("ccd:Border");
			m_elemParagraph.appendChild(m_elemBorder);
		}

		// get or create the border list
		m_listBorders = tmpl.getElementChildren(m_elemBorder, "ccd:BorderDef", false);
		// When no BorderDef exists, four are created in order. initComponents binds indices 0 to 3
		// to tabs B1 to B4, so the list must end up with at least four entries. A list that
		// already has entries is used as it is found.
		if (m_listBorders.isEmpty())
		{
			// Each new element is added to the list first and then read back by index i for
			// appending. This keeps list order and DOM order the same.
			for (int i = 0; i < 4; ++i)
			{
				m_listBorders.add(tmpl.createElement("ccd:BorderDef"));
				m_elemBorder.appendChild(m_listBorders.get(i));
			}
		}

		// initialize the components
		initComponents();

		// complete initialization
		endInit();
	}

	/************************************************************************/

	// return true if data is actually transferred
	public boolean doDataTransfer(boolean bLoad)
	{
		// Runs every registered control's exchange in the order the controls were added in
		// initComponents, passing the flag through unchanged. Any control that reports a transfer
		// marks the dialog as changed.
		for (DataExchange node : m_listOptions)
			if (node.doDataExchange(bLoad))
				m_bChanged = true;

		// This method only ever sets m_bChanged to true and never clears it. After one transfer
		// that moved data, later calls keep returning true even if they move nothing.
		return m_bChanged;
	}

	/**
	 * Only the CSS class checkbox has this dialog as its item listener, so every event here comes
	 * from it. Selecting the checkbox disables the general formatting controls; clearing it
	 * enables them again.
	 */
	public void itemStateChanged(ItemEvent evt)
	{
		// disable or enable all toplevel items depending on the state of the
		// 'use CSS class' CheckBox.

		// disable all the controls if we're not applying any formatting!
		boolean bIf;

		// reverse the logic here because it's a little easier to keep track of this way
		{
			// bIf is true exactly when the checkbox has just been cleared. So formatting controls
			// are enabled only while no CSS class is in use.
			bIf = evt.getStateChange() == ItemEvent.DESELECTED;
			// m_listControls holds 23 controls. These are the eight character flag combos, the
			// value and use controls for font, size, color, alignment, line height, background
			// color and indent, and the border use combo. The CSS checkbox, the class field and
			// the per-border controls are not in it.
			for (JComponent node : m_listControls)
				node.setEnabled(bIf);

			// the border controls are only enabled when borders are turned on
			bIf = bIf && m_comboBorderUse.getSelectedIndex() == 1;
		}

		{
			// Per-border controls are outside m_listControls, so they are set here. They are
			// enabled only when the checkbox was cleared and m_comboBorderUse sits at index 1, the
			// position of on in m_listOptionStates. Example: clearing the checkbox with border use
			// at index 1 enables them, but at index 0 they stay disabled.
			JComponent comp1;	// combo box
			JComponent comp2, comp3;	// edit boxes
			// Only the border tab currently showing in m_paneBorders is updated, and any index
			// outside 1 to 3 falls to the first border. Example: with the third tab showing, index
			// 2 picks the B3 style combo, color field and width field.
			switch (m_paneBorders.getSelectedIndex())
			{
			case 1:
				comp1 = m_comboB2Style;
				comp2 = m_fieldB2Color;
				comp3 = m_fieldB2Width;
				break;

			case 2:
				comp1 = m_comboB3Style;
				comp2 = m_fieldB3Color;
				comp3 = m_fieldB3Width;
				break;

			case 3:
				comp1 = m_comboB4Style;
				comp2 = m_fieldB4Color;
				comp3 = m_fieldB4Width;
				break;

			case 0:
			default:
				comp1 = m_comboB1Style;
				comp2 = m_fieldB1Color;
				comp3 = m_fieldB1Width;
			}

			// All three chosen controls receive the same state.
			comp1.setEnabled(bIf);
			comp2.setEnabled(bIf);
			comp3.setEnabled(bIf);
		}
	}

	/************************************************************************/

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		// setup some infrastructure components
		final java.util.ResourceBundle bundle = HCMapEdit.getBundle();
		// One factory and one CellConstraints object serve every panel. cc is reset by each xy or
		// xywh call just before the add that uses it.
		final DefaultComponentFactory factory = DefaultComponentFactory.getInstance();
		final CellConstraints cc = new CellConstraints();

		// create components
		m_panelHelp = new JPanel();
		// All components are created before any layout work. Each control bound to the document is
		// built on its element and at once added to m_listOptions, and formatting controls also to
		// m_listControls. Registration order is therefore the exchange order in doDataTransfer.
		m_panelDlg = new JPanel();
		m_paneFormatTabs = new JTabbedPane();
		m_tabMarkup = new JPanel();
		m_labelName = new JLabel();
		// The name field writes the name attribute of the format element itself. The true, false
		// arguments are passed to NodeTextField as given.
		m_fieldName = new NodeTextField(m_elemNode, "name", true, false);
			// The casts are needed because the fields are declared with Swing types while
			// m_listOptions holds DataExchange.
			m_listOptions.add((NodeTextField)m_fieldName);
		m_labelTagName = new JLabel();
		m_fieldTagName = new NodeTextField(m_elemTag, "value", true, false);
			m_listOptions.add((NodeTextField)m_fieldTagName);
		m_panelAttributes = new JPanel();
		m_scrollAttributes = new JScrollPane();
		// The table model wraps m_elemAttributes with the ccd:Attribute child name. The Add and
		// Remove handlers update this model after changing the DOM.
		m_tableAttributes = new NodeTable(
			new TagAttrTableModel(m_elemAttributes, "ccd:Attribute"));
			m_listOptions.add((NodeTable)m_tableAttributes);
		m_panelAttrButtons = new JPanel();
		m_btnAdd = new JButton();
		m_btnRemove = new JButton();
		m_panelMarkup = new JPanel();
		m_labelTextBefore = new JLabel();
		m_paneTextBefore = new JScrollPane();
		// Both text areas bind to the TextBefore and TextAfter elements themselves, with no
		// attribute name given.
		m_areaTextBefore = new NodeTextArea(m_elemTextBefore);
			m_listOptions.add((NodeTextArea)m_areaTextBefore);
		m_labelTextAfter = new JLabel();
		m_paneTextAfter = new JScrollPane();
		m_areaTextAfter = new NodeTextArea(m_elemTextAfter);
			m_listOptions.add((NodeTextArea)m_areaTextAfter);
		m_panelOptions = new JPanel();
		// The three break options are stored as attributes of the format element itself, not of
		// the tag or of StyleInfo.
		m_chkNewLine = new NodeCheckBox(m_elemNode, "prepend_newline");
			m_listOptions.add((NodeCheckBox)m_chkNewLine);
		m_chkNewPage = new NodeCheckBox(m_elemNode, "split_pages");
			m_listOptions.add((NodeCheckBox)m_chkNewPage);
		m_chkSkipFirst = new NodeCheckBox(m_elemNode, "ignore_first_split");
			m_listOptions.add((NodeCheckBox)m_chkSkipFirst);
		m_tabFormatting = new JPanel();
		// use_cssclass is stored on StyleInfo. This checkbox is also the one component that drives
		// itemStateChanged.
		m_chkUseCSSClass = new NodeCheckBox(m_elemStyleInfo, "use_cssclass");
			m_listOptions.add((NodeCheckBox)m_chkUseCSSClass);
		// Every other NodeTextField names an attribute and passes true first. This one names
		// ccd:CSSClass and passes false, false. It is registered for exchange but kept out of
		// m_listControls, so it is not switched by its own checkbox's listener.
		m_fieldCSSClass = new NodeTextField(m_elemStyleInfo, "ccd:CSSClass", false, false);
			m_listOptions.add((NodeTextField)m_fieldCSSClass);
		// Separators hold no document data, so they join neither list.
		m_sepFormatting = factory.createSeparator(bundle.getString("FormatDlg.m_sepFormatting.text"), SwingConstants.CENTER);
		m_panelCharacter = new JPanel();
		m_labelBold = new JLabel();
		// Each character flag combo offers the four m_listOptionStates choices for one attribute
		// of Character. Each joins both lists, so the CSS checkbox can disable it.
		m_comboBold = new AttrComboBox(m_elemCharacter, "bold", m_listOptionStates);
			m_listOptions.add((AttrComboBox)m_comboBold);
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
		// Font, size and color each pair a value field with a use combo on the same element. Both
		// members of each pair join m_listControls.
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
		m_panelParagraph = new JPanel();
		m_panelFormatOptions = new JPanel();
		m_labelAlignment = new JLabel();
		// The alignment value draws from the four alignment keywords. Whether alignment applies is
		// set by the separate use combo on the same element.
		m_comboAlignmentValue = new AttrComboBox(m_elemAlignment, "value", m_listAlignmentValues);
			m_listOptions.add((AttrComboBox)m_comboAlignmentValue);
			m_listControls.add(m_comboAlignmentValue);
		m_comboAlignmentUse = new AttrComboBox(m_elemAlignment, "use", m_listOptionStates);
			m_listOptions.add((AttrComboBox)m_comboAlignmentUse);
			m_listControls.add(m_comboAlignmentUse);
		m_labelLineHeight = new JLabel();
		m_fieldLineHeight = new NodeTextField(m_elemLineHeight, "value", true, false);
			m_listOptions.add((NodeTextField)m_fieldLineHeight);
			m_listControls.add(m_fieldLineHeight);
		m_comboLineHeightUse = new AttrComboBox(m_elemLineHeight, "use", m_listOptionStates);
			m_listOptions.add((AttrComboBox)m_comboLineHeightUse);
			m_listControls.add(m_comboLineHeightUse);
		m_labelBkColor = new JLabel();
		m_fieldBkColor = new NodeTextField(m_elemBkColor, "value", true, false);
			m_listOptions.add((NodeTextField)m_fieldBkColor);
			m_listControls.add(m_fieldBkColor);
		m_comboBkColorUse = new AttrComboBox(m_elemBkColor, "use", m_listOptionStates);
			m_listOptions.add((AttrComboBox)m_comboBkColorUse);
			m_listControls.add(m_comboBkColorUse);
		m_labelIndent = new JLabel();
		m_fieldIndent = new NodeTextField(m_elemIndent, "value", true, false);
			m_listOptions.add((NodeTextField)m_fieldIndent);
			m_listControls.add(m_fieldIndent);
		m_comboIndentUse = new AttrComboBox(m_elemIndent, "use", m_listOptionStates);
			m_listOptions.add((AttrComboBox)m_comboIndentUse);
			m_listControls.add(m_comboIndentUse);
		m_sepBorders = factory.createSeparator(bundle.getString("FormatDlg.m_sepBorders.text"), SwingConstants.CENTER);
		m_panelBorders = new JPanel();
		m_labelBorderUse = new JLabel();
		// Border use is the only border control in m_listControls. The style, color and width
		// controls of each border are switched separately in itemStateChanged.
		m_comboBorderUse = new AttrComboBox(m_elemBorder, "use", m_listOptionStates);
			m_listOptions.add((AttrComboBox)m_comboBorderUse);
			m_listControls.add(m_comboBorderUse);
		m_paneBorders = new JTabbedPane();
		m_tabB1 = new JPanel();
		m_labelB1Style = new JLabel();
		// Border tabs map to m_listBorders by index, B1 to 0 through B4 to 3. Each tab edits the
		// style, color and width attributes of its own BorderDef.
		m_comboB1Style = new AttrComboBox(m_listBorders.get(0), "style", m_listBorderStyles);	// 1st border
			m_listOptions.add((AttrComboBox)m_comboB1Style);
		m_labelB1Color = new JLabel();
		m_fieldB1Color = new NodeTextField(m_listBorders.get(0), "color", true, false);
			m_listOptions.add((NodeTextField)m_fieldB1Color);
		m_labelB1Width = new JLabel();
		m_fieldB1Width = new NodeTextField(m_listBorders.get(0), "width", true, false);
			m_listOptions.add((NodeTextField)m_fieldB1Width);
		m_tabB2 = new JPanel();
		m_labelB2Style = new JLabel();
		m_comboB2Style = new AttrComboBox(m_listBorders.get(1), "style", m_listBorderStyles);	// 2nd border
			m_listOptions.add((AttrComboBox)m_comboB2Style);
		m_labelB2Color = new JLabel();
		m_fieldB2Color = new NodeTextField(m_listBorders.get(1), "color", true, false);
			m_listOptions.add((NodeTextField)m_fieldB2Color);
		m_labelB2Width = new JLabel();
		m_fieldB2Width = new NodeTextField(m_listBorders.get(1), "width", true, false);
			m_listOptions.add((NodeTextField)m_fieldB2Width);
		m_tabB3 = new JPanel();
		m_labelB3Style = new JLabel();
		m_comboB3Style = new AttrComboBox(m_listBorders.get(2), "style", m_listBorderStyles);	// 3rd border
			m_listOptions.add((AttrComboBox)m_comboB3Style);
		m_labelB3Color = new JLabel();
		m_fieldB3Color = new NodeTextField(m_listBorders.get(2), "color", true, false);
			m_listOptions.add((NodeTextField)m_fieldB3Color);
		m_labelB3Width = new JLabel();
		m_fieldB3Width = new NodeTextField(m_listBorders.get(2), "width", true, false);
			m_listOptions.add((NodeTextField)m_fieldB3Width);
		m_tabB4 = new JPanel();
		m_labelB4Style = new JLabel();
		m_comboB4Style = new AttrComboBox(m_listBorders.get(3), "style", m_listBorderStyles);	// 4th border
			m_listOptions.add((AttrComboBox)m_comboB4Style);
		m_labelB4Color = new JLabel();
		m_fieldB4Color = new NodeTextField(m_listBorders.get(3), "color", true, false);
			m_listOptions.add((NodeTextField)m_fieldB4Color);
		m_labelB4Width = new JLabel();
		m_fieldB4Width = new NodeTextField(m_listBorders.get(3), "width", true, false);
			m_listOptions.add((NodeTextField)m_fieldB4Width);
		m_panelButtonBar = new JPanel();
		m_btnOK = new JButton();
			// Makes Enter trigger OK anywhere in the dialog unless the focused component consumes
			// the key.
			getRootPane().setDefaultButton(m_btnOK);
		m_btnCancel = new JButton();
		// The help button is given the format element. It is placed beside the dialog body rather
		// than in the button bar.
		m_btnHelp = new HelpButton(m_elemNode);

		//======== this ========
		setTitle(bundle.getString("FormatDlg.this.title"));
		// Being modal, a caller's setVisible(true) blocks until OK or Cancel hides the dialog.
		// m_bOK is set only on the OK path after validation passes.
		setModal(true);
		setResizable(false);
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		//======== m_panelHelp ========
		{
			m_panelHelp.setBorder(Borders.DLU2_BORDER);
			// The dialog body fills column 1 and the help button sits in column 3, with column 2
			// as a gap. min(default;25px) caps the help column at whichever of its default width
			// and 25 pixels is smaller.
			m_panelHelp.setLayout(new FormLayout(
				new ColumnSpec[] {
					new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
					FormFactory.RELATED_GAP_COLSPEC,
					new ColumnSpec("min(default;25px)")
				},
				RowSpec.decodeSpecs("pref")));

			//======== m_panelDlg ========
			{
				// Tabs go in row 1 and the button bar in row 3, with row 2 as a line gap.
				m_panelDlg.setLayout(new FormLayout(
					new ColumnSpec[] {
						new ColumnSpec("pref:grow")
					},
					new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.PREF_ROWSPEC
					}));

				//======== m_paneFormatTabs ========
				{

					//======== m_tabMarkup ========
					{
						m_tabMarkup.setBorder(Borders.DLU4_BORDER);
						// The label column is right-aligned and the field column is fixed at 200
						// dialog units. Odd rows hold content and even rows are gaps, which is why
						// components go to rows 1, 3, 5, 7 and 9.
						m_tabMarkup.setLayout(new FormLayout(
							new ColumnSpec[] {
								new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, 0),
								FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
								new ColumnSpec(Sizes.dluX(200))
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
						((FormLayout)m_tabMarkup.getLayout()).setRowGroups(new int[][] {{1, 3}});

						//---- m_labelName ----
						m_labelName.setText(bundle.getString("FormatDlg.m_labelName.text"));
						// Adds bold on top of whatever style the label's current font already has.
						m_labelName.setFont(m_labelName.getFont().deriveFont(Font.BOLD | m_labelName.getFont().getStyle()));
						m_labelName.setLabelFor(m_fieldName);
						m_tabMarkup.add(m_labelName, cc.xy(1, 1));

						//---- m_fieldName ----
						m_fieldName.setToolTipText(bundle.getString("FormatDlg.m_fieldName.toolTipText"));
						// The entry whose name is exactly Default Paragraph cannot be renamed, so
						// its field is disabled. The comparison is case-sensitive.
						m_fieldName.setEnabled(!m_elemNode.getAttribute("name").equals("Default Paragraph"));
						m_tabMarkup.add(m_fieldName, cc.xy(3, 1));

						//---- m_labelTagName ----
						m_labelTagName.setText(bundle.getString("FormatDlg.m_labelTagName.text"));
						m_labelTagName.setFont(new Font("Tahoma", Font.BOLD, 11));
						m_labelTagName.setLabelFor(m_fieldTagName);
						m_tabMarkup.add(m_labelTagName, cc.xy(1, 3));

						//---- m_fieldTagName ----
						m_fieldTagName.setToolTipText(bundle.getString("FormatDlg.m_fieldTagName.toolTipText"));
						m_tabMarkup.add(m_fieldTagName, cc.xy(3, 3));

						//======== m_panelAttributes ========
						{
							m_panelAttributes.setBorder(new CompoundBorder(
								new TitledBorder(null, bundle.getString("FormatDlg.m_panelAttributes.border"), TitledBorder.LEADING, TitledBorder.TOP),
								Borders.DLU2_BORDER));
							m_panelAttributes.setLayout(new FormLayout(
								new ColumnSpec[] {
									new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
									FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
									FormFactory.PREF_COLSPEC
								},
								RowSpec.decodeSpecs("top:pref")));

							//---- m_tableAttributes ----
							m_tableAttributes.setToolTipText(bundle.getString("FormatDlg.m_tableAttributes.toolTipText"));
							// The viewport is 200 by 75 pixels, and the two column widths of 50
							// and 150 add up to the same 200.
							m_tableAttributes.setPreferredScrollableViewportSize(new Dimension(200, 75));
							m_tableAttributes.getColumnModel().getColumn(0).setPreferredWidth(50);
							m_tableAttributes.getColumnModel().getColumn(1).setPreferredWidth(150);

							// setup the selection model for the table
							ListSelectionModel rowSM =
								m_tableAttributes.getSelectionModel();
							// Remove is enabled only while a row is selected. It starts disabled
							// below because nothing is selected yet.
							rowSM.addListSelectionListener(new ListSelectionListener()
							{
								public void valueChanged(ListSelectionEvent evt)
								{
									// if the value is still being adjusted ignore the event
									if (evt.getValueIsAdjusting())
										return;

									ListSelectionModel lsm = (ListSelectionModel)evt.getSource();
									m_btnRemove.setEnabled(!lsm.isSelectionEmpty());
								}
							});
							// Single selection keeps the lead index equal to the one selected row.
							// The Remove handler relies on this.
							rowSM.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

							m_scrollAttributes.setViewportView(m_tableAttributes);
							m_panelAttributes.add(m_scrollAttributes, cc.xy(1, 1));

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
								m_btnAdd.setToolTipText(bundle.getString("FormatDlg.m_btnAdd.toolTipText"));
								// The icon is loaded as a classpath resource from the resources
								// folder at the classpath root.
								m_btnAdd.setIcon(new ImageIcon(getClass().getResource("/resources/append.gif")));
								m_btnAdd.addActionListener(new ActionListener()
								{
									public void actionPerformed(ActionEvent evt)
									{
										m_btnAddActionPerformed();
									}
								});
								m_panelAttrButtons.add(m_btnAdd, cc.xy(1, 1));

								//---- m_btnRemove ----
								m_btnRemove.setToolTipText(bundle.getString("FormatDlg.m_btnRemove.toolTipText"));
								m_btnRemove.setEnabled(false);
								m_btnRemove.setIcon(new ImageIcon(getClass().getResource("/resources/remove.gif")));
								m_btnRemove.addActionListener(new ActionListener()
								{
									public void actionPerformed(ActionEvent evt)
									{
										m_btnRemoveActionPerformed();
									}
								});
								m_panelAttrButtons.add(m_btnRemove, cc.xy(1, 3));
							}
							m_panelAttributes.add(m_panelAttrButtons, cc.xy(3, 1));
						}
						// Spans columns 1 to 3 so the attribute table uses the width of both the
						// label and field columns.
						m_tabMarkup.add(m_panelAttributes, cc.xywh(1, 5, 3, 1));

						//======== m_panelMarkup ========
						{
							m_panelMarkup.setBorder(new CompoundBorder(
								new TitledBorder(null, bundle.getString("FormatDlg.m_panelMarkup.border"), TitledBorder.LEADING, TitledBorder.TOP),
								Borders.DLU2_BORDER));
							// Row groups {1, 5} and {3, 7} give the two labels equal heights and
							// the two text areas equal heights.
							m_panelMarkup.setLayout(new FormLayout(
								new ColumnSpec[] {
									new ColumnSpec("pref:grow")
								},
								new RowSpec[] {
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.LINE_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.LINE_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.LINE_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC
								}));
							((FormLayout)m_panelMarkup.getLayout()).setRowGroups(new int[][] {{1, 5}, {3, 7}});

							//---- m_labelTextBefore ----
							m_labelTextBefore.setText(bundle.getString("FormatDlg.m_labelTextBefore.text"));
							m_labelTextBefore.setToolTipText(bundle.getString("FormatDlg.m_labelTextBefore.toolTipText"));
							m_panelMarkup.add(m_labelTextBefore, cc.xy(1, 1));

							//---- m_areaTextBefore ----
							m_areaTextBefore.setToolTipText(bundle.getString("FormatDlg.m_areaTextBefore.toolTipText"));
							// Four visible rows; longer text scrolls inside the surrounding scroll
							// pane.
							m_areaTextBefore.setRows(4);
							m_paneTextBefore.setViewportView(m_areaTextBefore);
							m_panelMarkup.add(m_paneTextBefore, cc.xy(1, 3));

							//---- m_labelTextAfter ----
							m_labelTextAfter.setText(bundle.getString("FormatDlg.m_labelTextAfter.text"));
							m_labelTextAfter.setToolTipText(bundle.getString("FormatDlg.m_labelTextAfter.toolTipText"));
							m_panelMarkup.add(m_labelTextAfter, cc.xy(1, 5));

							//---- m_areaTextAfter ----
							m_areaTextAfter.setToolTipText(bundle.getString("FormatDlg.m_areaTextAfter.toolTipText"));
							m_areaTextAfter.setRows(4);
							m_paneTextAfter.setViewportView(m_areaTextAfter);
							m_panelMarkup.add(m_paneTextAfter, cc.xy(1, 7));
						}
						m_tabMarkup.add(m_panelMarkup, cc.xywh(1, 7, 3, 1));

						//======== m_panelOptions ========
						{
							m_panelOptions.setLayout(new FormLayout(
								new ColumnSpec[] {
									FormFactory.PREF_COLSPEC,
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
							((FormLayout)m_panelOptions.getLayout()).setRowGroups(new int[][] {{1, 3, 5}});

							//---- m_chkNewLine ----
							m_chkNewLine.setText(bundle.getString("FormatDlg.m_chkNewLine.text"));
							m_panelOptions.add(m_chkNewLine, cc.xywh(1, 1, 3, 1));

							//---- m_chkNewPage ----
							m_chkNewPage.setText(bundle.getString("FormatDlg.m_chkNewPage.text"));
							((NodeCheckBox)m_chkNewPage).linkComponent(m_chkSkipFirst);
							// The skip-first checkbox is linked to this page-split checkbox. It
							// sits in column 3 of row 5, indented under it.
							m_panelOptions.add(m_chkNewPage, cc.xywh(1, 3, 3, 1));

							//---- m_chkSkipFirst ----
							m_chkSkipFirst.setText(bundle.getString("FormatDlg.m_chkSkipFirst.text"));
							m_panelOptions.add(m_chkSkipFirst, cc.xy(3, 5));
						}
						m_tabMarkup.add(m_panelOptions, cc.xywh(1, 9, 3, 1));
					}
					m_paneFormatTabs.addTab(bundle.getString("FormatDlg.m_tabMarkup.tab.title"), m_tabMarkup);

					//======== m_tabFormatting ========
					{
						m_tabFormatting.setBorder(Borders.DLU4_BORDER);
						// max(pref;180dlu) makes the class field column the larger of its
						// preferred width and 180 dialog units.
						m_tabFormatting.setLayout(new FormLayout(
							new ColumnSpec[] {
								FormFactory.PREF_COLSPEC,
								FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
								new ColumnSpec("max(pref;180dlu)")
							},
							new RowSpec[] {
								FormFactory.DEFAULT_ROWSPEC,
								FormFactory.LINE_GAP_ROWSPEC,
								FormFactory.DEFAULT_ROWSPEC,
								FormFactory.LINE_GAP_ROWSPEC,
								FormFactory.DEFAULT_ROWSPEC,
								FormFactory.LINE_GAP_ROWSPEC,
								FormFactory.DEFAULT_ROWSPEC
							}));

						//---- m_chkUseCSSClass ----
						m_chkUseCSSClass.setText(bundle.getString("FormatDlg.m_chkUseCSSClass.text"));
						((NodeCheckBox)m_chkUseCSSClass).linkComponent(m_fieldCSSClass);	// link the textbox to this checkbox
						// From here on, every selection change reaches itemStateChanged, including
						// ones made in code. Swing fires item events for setSelected as well as
						// for clicks.
						m_chkUseCSSClass.addItemListener(this);
						m_tabFormatting.add(m_chkUseCSSClass, cc.xy(1, 1));

						//---- m_fieldCSSClass ----
						m_fieldCSSClass.setToolTipText(bundle.getString("FormatDlg.m_fieldCSSClass.toolTipText"));
						m_tabFormatting.add(m_fieldCSSClass, cc.xy(3, 1));

						//---- m_sepFormatting ----
						m_tabFormatting.add(m_sepFormatting, cc.xywh(1, 3, 3, 1));

						//======== m_panelCharacter ========
						{
							m_panelCharacter.setBorder(new TitledBorder(null, bundle.getString("FormatDlg.m_panelCharacter.border"), TitledBorder.LEADING, TitledBorder.TOP));
							// Each row holds two label and combo pairs. Columns 1 and 5 are
							// labels, 3 and 7 are controls, and the glue in column 4 pushes the
							// pairs apart. Column groups give both pairs equal widths.
							m_panelCharacter.setLayout(new FormLayout(
								new ColumnSpec[] {
									new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, 0),
									FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
									FormFactory.PREF_COLSPEC,
									FormFactory.GLUE_COLSPEC,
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
								}));
							((FormLayout)m_panelCharacter.getLayout()).setColumnGroups(new int[][] {{1, 5}, {3, 7}});
							((FormLayout)m_panelCharacter.getLayout()).setRowGroups(new int[][] {{1, 3, 5, 7, 9, 11, 13}});

							//---- m_labelBold ----
							m_labelBold.setText(bundle.getString("FormatDlg.m_labelBold.text"));
							m_labelBold.setLabelFor(m_comboBold);
							m_panelCharacter.add(m_labelBold, cc.xy(1, 1));

							//---- m_comboBold ----
							m_comboBold.setToolTipText(bundle.getString("FormatDlg.m_comboBold.toolTipText"));
							m_panelCharacter.add(m_comboBold, cc.xy(3, 1));

							//---- m_labelSuperscript ----
							m_labelSuperscript.setText(bundle.getString("FormatDlg.m_labelSuperscript.text"));
							m_labelSuperscript.setLabelFor(m_comboSuperscript);
							m_panelCharacter.add(m_labelSuperscript, cc.xy(5, 1));

							//---- m_comboSuperscript ----
							m_comboSuperscript.setToolTipText(bundle.getString("FormatDlg.m_comboSuperscript.toolTipText"));
							m_panelCharacter.add(m_comboSuperscript, cc.xy(7, 1));

							//---- m_labelItalic ----
							m_labelItalic.setText(bundle.getString("FormatDlg.m_labelItalic.text"));
							m_labelItalic.setLabelFor(m_comboItalic);
							m_panelCharacter.add(m_labelItalic, cc.xy(1, 3));

							//---- m_comboItalic ----
							m_comboItalic.setToolTipText(bundle.getString("FormatDlg.m_comboItalic.toolTipText"));
							m_panelCharacter.add(m_comboItalic, cc.xy(3, 3));

							//---- m_labelSubscript ----
							m_labelSubscript.setText(bundle.getString("FormatDlg.m_labelSubscript.text"));
							m_labelSubscript.setLabelFor(m_comboSubscript);
							m_panelCharacter.add(m_labelSubscript, cc.xy(5, 3));

							//---- m_comboSubscript ----
							m_comboSubscript.setToolTipText(bundle.getString("FormatDlg.m_comboSubscript.toolTipText"));
							m_panelCharacter.add(m_comboSubscript, cc.xy(7, 3));

							//---- m_labelUnderline ----
							m_labelUnderline.setText(bundle.getString("FormatDlg.m_labelUnderline.text"));
							m_labelUnderline.setLabelFor(m_comboUnderline);
							m_panelCharacter.add(m_labelUnderline, cc.xy(1, 5));

							//---- m_comboUnderline ----
							m_comboUnderline.setToolTipText(bundle.getString("FormatDlg.m_comboUnderline.toolTipText"));
							m_panelCharacter.add(m_comboUnderline, cc.xy(3, 5));

							//---- m_labelUppercase ----
							m_labelUppercase.setText(bundle.getString("FormatDlg.m_labelUppercase.text"));
							m_labelUppercase.setLabelFor(m_comboUppercase);
							m_panelCharacter.add(m_labelUppercase, cc.xy(5, 5));

							//---- m_comboUppercase ----
							m_comboUppercase.setToolTipText(bundle.getString("FormatDlg.m_comboUppercase.toolTipText"));
							m_panelCharacter.add(m_comboUppercase, cc.xy(7, 5));

							//---- m_labelStrikeout ----
							m_labelStrikeout.setText(bundle.getString("FormatDlg.m_labelStrikeout.text"));
							m_labelStrikeout.setLabelFor(m_comboStrikeout);
							m_panelCharacter.add(m_labelStrikeout, cc.xy(1, 7));

							//---- m_comboStrikeout ----
							m_comboStrikeout.setToolTipText(bundle.getString("FormatDlg.m_comboStrikeout.toolTipText"));
							m_panelCharacter.add(m_comboStrikeout, cc.xy(3, 7));

							//---- m_labelSmallCaps ----
							m_labelSmallCaps.setText(bundle.getString("FormatDlg.m_labelSmallCaps.text"));
							m_labelSmallCaps.setLabelFor(m_comboSmallCaps);
							m_panelCharacter.add(m_labelSmallCaps, cc.xy(5, 7));

							//---- m_comboSmallCaps ----
							m_comboSmallCaps.setToolTipText(bundle.getString("FormatDlg.m_comboSmallCaps.toolTipText"));
							m_panelCharacter.add(m_comboSmallCaps, cc.xy(7, 7));

							//---- m_labelFont ----
							m_labelFont.setText(bundle.getString("FormatDlg.m_labelFont.text"));
							m_labelFont.setLabelFor(m_comboFont);
							m_panelCharacter.add(m_labelFont, cc.xy(1, 9));

							//---- m_fieldFont ----
							m_fieldFont.setToolTipText(bundle.getString("FormatDlg.m_fieldFont.toolTipText"));
							// Value fields span columns 3 to 5, so they reach across to the use
							// combo in column 7.
							m_panelCharacter.add(m_fieldFont, cc.xywh(3, 9, 3, 1));

							//---- m_comboFont ----
							m_comboFont.setToolTipText(bundle.getString("FormatDlg.m_comboFont.toolTipText"));
							((AttrComboBox)m_comboFont).linkComponent(m_fieldFont, 1);
							// The font field is linked to its use combo with key 1. Size, color
							// and the paragraph settings repeat the same pattern.
							m_panelCharacter.add(m_comboFont, cc.xy(7, 9));

							//---- m_labelSize ----
							m_labelSize.setText(bundle.getString("FormatDlg.m_labelSize.text"));
							m_labelSize.setLabelFor(m_comboSize);
							m_panelCharacter.add(m_labelSize, cc.xy(1, 11));

							//---- m_fieldSize ----
							m_fieldSize.setToolTipText(bundle.getString("FormatDlg.m_fieldSize.toolTipText"));
							m_panelCharacter.add(m_fieldSize, cc.xywh(3, 11, 3, 1));

							//---- m_comboSize ----
							m_comboSize.setToolTipText(bundle.getString("FormatDlg.m_comboSize.toolTipText"));
							((AttrComboBox)m_comboSize).linkComponent(m_fieldSize, 1);
							m_panelCharacter.add(m_comboSize, cc.xy(7, 11));

							//---- m_labelColor ----
							m_labelColor.setText(bundle.getString("FormatDlg.m_labelColor.text"));
							m_labelColor.setLabelFor(m_comboColor);
							m_panelCharacter.add(m_labelColor, cc.xy(1, 13));

							//---- m_fieldColor ----
							m_fieldColor.setToolTipText(bundle.getString("FormatDlg.m_fieldColor.toolTipText"));
							// Every color field in this dialog is set to six character columns.
							m_fieldColor.setColumns(6);
							m_panelCharacter.add(m_fieldColor, cc.xywh(3, 13, 3, 1));

							//---- m_comboColor ----
							m_comboColor.setToolTipText(bundle.getString("FormatDlg.m_comboColor.toolTipText"));
							((AttrComboBox)m_comboColor).linkComponent(m_fieldColor, 1);
							m_panelCharacter.add(m_comboColor, cc.xy(7, 13));
						}
						m_tabFormatting.add(m_panelCharacter, cc.xywh(1, 5, 3, 1));

						//======== m_panelParagraph ========
						{
							m_panelParagraph.setBorder(new CompoundBorder(
								new TitledBorder(null, bundle.getString("FormatDlg.m_panelParagraph.border"), TitledBorder.LEADING, TitledBorder.TOP),
								Borders.DLU2_BORDER));
							m_panelParagraph.setLayout(new FormLayout(
								new ColumnSpec[] {
									new ColumnSpec("pref:grow")
								},
								new RowSpec[] {
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.LINE_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC,
									FormFactory.LINE_GAP_ROWSPEC,
									FormFactory.DEFAULT_ROWSPEC
								}));

							//======== m_panelFormatOptions ========
							{
								// Each row is a label, a value control in the growing middle
								// column, and a use combo on the right.
								m_panelFormatOptions.setLayout(new FormLayout(
									new ColumnSpec[] {
										FormFactory.PREF_COLSPEC,
										FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
										new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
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
										FormFactory.DEFAULT_ROWSPEC
									}));
								((FormLayout)m_panelFormatOptions.getLayout()).setRowGroups(new int[][] {{1, 3, 5, 7}});

								//---- m_labelAlignment ----
								m_labelAlignment.setText(bundle.getString("FormatDlg.m_labelAlignment.text"));
								// In this panel the labels point at the use combo rather than at
								// the value control.
								m_labelAlignment.setLabelFor(m_comboAlignmentUse);
								m_panelFormatOptions.add(m_labelAlignment, cc.xy(1, 1));

								//---- m_comboAlignmentValue ----
								m_comboAlignmentValue.setToolTipText(bundle.getString("FormatDlg.m_comboAlignmentValue.toolTipText"));
								m_panelFormatOptions.add(m_comboAlignmentValue, cc.xy(3, 1));

								//---- m_comboAlignmentUse ----
								m_comboAlignmentUse.setToolTipText(bundle.getString("FormatDlg.m_comboAlignmentUse.toolTipText"));
								((AttrComboBox)m_comboAlignmentUse).linkComponent(
									m_comboAlignmentValue, 1);
								// Alignment's value is a combo rather than a text field, but it is
								// linked to its use combo the same way.
								m_panelFormatOptions.add(m_comboAlignmentUse, cc.xy(5, 1));

								//---- m_labelLineHeight ----
								m_labelLineHeight.setText(bundle.getString("FormatDlg.m_labelLineHeight.text"));
								m_labelLineHeight.setLabelFor(m_comboLineHeightUse);
								m_panelFormatOptions.add(m_labelLineHeight, cc.xy(1, 3));

								//---- m_fieldLineHeight ----
								m_fieldLineHeight.setToolTipText(bundle.getString("FormatDlg.m_fieldLineHeight.toolTipText"));
								m_panelFormatOptions.add(m_fieldLineHeight, cc.xy(3, 3));

								//---- m_comboLineHeightUse ----
								m_comboLineHeightUse.setToolTipText(bundle.getString("FormatDlg.m_comboLineHeightUse.toolTipText"));
								((AttrComboBox)m_comboLineHeightUse).linkComponent(
									m_fieldLineHeight, 1);
								m_panelFormatOptions.add(m_comboLineHeightUse, cc.xy(5, 3));

								//---- m_labelBkColor ----
								m_labelBkColor.setText(bundle.getString("FormatDlg.m_labelBkColor.text"));
								m_labelBkColor.setLabelFor(m_comboBkColorUse);
								m_panelFormatOptions.add(m_labelBkColor, cc.xy(1, 5));

								//---- m_fieldBkColor ----
								m_fieldBkColor.setToolTipText(bundle.getString("FormatDlg.m_fieldBkColor.toolTipText"));
								m_fieldBkColor.setColumns(6);
								m_panelFormatOptions.add(m_fieldBkColor, cc.xy(3, 5));

								//---- m_comboBkColorUse ----
								m_comboBkColorUse.setToolTipText(bundle.getString("FormatDlg.m_comboBkColorUse.toolTipText"));
								((AttrComboBox)m_comboBkColorUse).linkComponent(
									m_fieldBkColor, 1);
								m_panelFormatOptions.add(m_comboBkColorUse, cc.xy(5, 5));

								//---- m_labelIndent ----
								m_labelIndent.setText(bundle.getString("FormatDlg.m_labelIndent.text"));
								m_labelIndent.setLabelFor(m_comboIndentUse);
								m_panelFormatOptions.add(m_labelIndent, cc.xy(1, 7));

								//---- m_fieldIndent ----
								m_fieldIndent.setToolTipText(bundle.getString("FormatDlg.m_fieldIndent.toolTipText"));
								m_panelFormatOptions.add(m_fieldIndent, cc.xy(3, 7));

								//---- m_comboIndentUse ----
								m_comboIndentUse.setToolTipText(bundle.getString("FormatDlg.m_comboIndentUse.toolTipText"));
								((AttrComboBox)m_comboIndentUse).linkComponent(m_fieldIndent, 1);
								m_panelFormatOptions.add(m_comboIndentUse, cc.xy(5, 7));
							}
							m_panelParagraph.add(m_panelFormatOptions, cc.xy(1, 1));

							//---- m_sepBorders ----
							m_panelParagraph.add(m_sepBorders, cc.xy(1, 3));

							//======== m_panelBorders ========
							{
								// The use combo is on row 1. The border tabs span all five columns
								// on row 3, the only row allowed to grow.
								m_panelBorders.setLayout(new FormLayout(
									new ColumnSpec[] {
										FormFactory.PREF_COLSPEC,
										FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
										FormFactory.PREF_COLSPEC,
										FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
										new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1)
									},
									new RowSpec[] {
										FormFactory.DEFAULT_ROWSPEC,
										FormFactory.LINE_GAP_ROWSPEC,
										new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1)
									}));

								//---- m_labelBorderUse ----
								m_labelBorderUse.setText(bundle.getString("FormatDlg.m_labelBorderUse.text"));
								m_labelBorderUse.setLabelFor(m_comboBorderUse);
								m_panelBorders.add(m_labelBorderUse, cc.xy(1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));

								//---- m_comboBorderUse ----
								m_comboBorderUse.setToolTipText(bundle.getString("FormatDlg.m_comboBorderUse.toolTipText"));

								// then set up the option links
								((AttrComboBox)m_comboBorderUse).linkComponent(m_paneBorders, 1);
								{
									((AttrComboBox)m_comboBorderUse).linkComponent(m_comboB1Style, 1);
									((AttrComboBox)m_comboBorderUse).linkComponent(m_fieldB1Color, 1);
									((AttrComboBox)m_comboBorderUse).linkComponent(m_fieldB1Width, 1);

									((AttrComboBox)m_comboBorderUse).linkComponent(m_comboB2Style, 1);
									((AttrComboBox)m_comboBorderUse).linkComponent(m_fieldB2Color, 1);
									((AttrComboBox)m_comboBorderUse).linkComponent(m_fieldB2Width, 1);

									((AttrComboBox)m_comboBorderUse).linkComponent(m_comboB3Style, 1);
									((AttrComboBox)m_comboBorderUse).linkComponent(m_fieldB3Color, 1);
									((AttrComboBox)m_comboBorderUse).linkComponent(m_fieldB3Width, 1);

									((AttrComboBox)m_comboBorderUse).linkComponent(m_comboB4Style, 1);
									((AttrComboBox)m_comboBorderUse).linkComponent(m_fieldB4Color, 1);
									((AttrComboBox)m_comboBorderUse).linkComponent(m_fieldB4Width, 1);
								}
								// Above, border use is linked with key 1 to the tab pane and to
								// all twelve per-border controls across the four tabs.
								// itemStateChanged, by contrast, touches only the tab currently
								// showing.
								m_panelBorders.add(m_comboBorderUse, cc.xy(3, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

								//======== m_tabB1 ========
								{
									m_tabB1.setLayout(new FormLayout(
										new ColumnSpec[] {
											FormFactory.PREF_COLSPEC,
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

									//---- m_labelB1Style ----
									m_labelB1Style.setText(bundle.getString("FormatDlg.m_labelB1Style.text"));
									m_labelB1Style.setLabelFor(m_comboB1Style);
									m_tabB1.add(m_labelB1Style, cc.xy(1, 1));

									//---- m_comboB1Style ----
									m_comboB1Style.setToolTipText(bundle.getString("FormatDlg.m_comboB1Style.toolTipText"));
									// Shows five rows at a time out of the nine border styles, so
									// the popup list scrolls.
									m_comboB1Style.setMaximumRowCount(5);
									m_tabB1.add(m_comboB1Style, cc.xy(3, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

									//---- m_labelB1Color ----
									m_labelB1Color.setText(bundle.getString("FormatDlg.m_labelB1Color.text"));
									m_labelB1Color.setLabelFor(m_fieldB1Color);
									m_tabB1.add(m_labelB1Color, cc.xy(1, 3));

									//---- m_fieldB1Color ----
									m_fieldB1Color.setToolTipText(bundle.getString("FormatDlg.m_fieldB1Color.toolTipText"));
									m_fieldB1Color.setColumns(6);
									m_tabB1.add(m_fieldB1Color, cc.xy(3, 3));

									//---- m_labelB1Width ----
									m_labelB1Width.setText(bundle.getString("FormatDlg.m_labelB1Width.text"));
									m_labelB1Width.setLabelFor(m_fieldB1Width);
									m_tabB1.add(m_labelB1Width, cc.xy(1, 5));

									//---- m_fieldB1Width ----
									m_fieldB1Width.setToolTipText(bundle.getString("FormatDlg.m_fieldB1Width.toolTipText"));
									m_tabB1.add(m_fieldB1Width, cc.xy(3, 5));
								}
								// Tabs are added B1 to B4, so a tab's index equals its
								// m_listBorders index. This is the mapping the switch in
								// itemStateChanged assumes.
								m_paneBorders.addTab(bundle.getString("FormatDlg.m_tabB1.tab.title"), m_tabB1);

								//======== m_tabB2 ========
								{
									m_tabB2.setLayout(new FormLayout(
										new ColumnSpec[] {
											FormFactory.PREF_COLSPEC,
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

									//---- m_labelB2Style ----
									m_labelB2Style.setText(bundle.getString("FormatDlg.m_labelB2Style.text"));
									m_tabB2.add(m_labelB2Style, cc.xy(1, 1));

									//---- m_comboB2Style ----
									m_comboB2Style.setToolTipText(bundle.getString("FormatDlg.m_comboB2Style.toolTipText"));
									m_comboB2Style.setMaximumRowCount(5);
									m_tabB2.add(m_comboB2Style, cc.xy(3, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

									//---- m_labelB2Color ----
									m_labelB2Color.setText(bundle.getString("FormatDlg.m_labelB2Color.text"));
									m_labelB2Color.setLabelFor(m_fieldB2Color);
									m_tabB2.add(m_labelB2Color, cc.xy(1, 3));

									//---- m_fieldB2Color ----
									m_fieldB2Color.setToolTipText(bundle.getString("FormatDlg.m_fieldB2Color.toolTipText"));
									m_fieldB2Color.setColumns(6);
									m_tabB2.add(m_fieldB2Color, cc.xy(3, 3));

									//---- m_labelB2Width ----
									m_labelB2Width.setText(bundle.getString("FormatDlg.m_labelB2Width.text"));
									m_labelB2Width.setLabelFor(m_fieldB2Width);
									m_tabB2.add(m_labelB2Width, cc.xy(1, 5));

									//---- m_fieldB2Width ----
									m_fieldB2Width.setToolTipText(bundle.getString("FormatDlg.m_fieldB2Width.toolTipText"));
									m_tabB2.add(m_fieldB2Width, cc.xy(3, 5));
								}
								m_paneBorders.addTab(bundle.getString("FormatDlg.m_tabB2.tab.title"), m_tabB2);

								//======== m_tabB3 ========
								{
									m_tabB3.setLayout(new FormLayout(
										new ColumnSpec[] {
											FormFactory.PREF_COLSPEC,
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

									//---- m_labelB3Style ----
									m_labelB3Style.setText(bundle.getString("FormatDlg.m_labelB3Style.text"));
									m_labelB3Style.setLabelFor(m_comboB3Style);
									m_tabB3.add(m_labelB3Style, cc.xy(1, 1));

									//---- m_comboB3Style ----
									m_comboB3Style.setToolTipText(bundle.getString("FormatDlg.m_comboB3Style.toolTipText"));
									m_comboB3Style.setMaximumRowCount(5);
									m_tabB3.add(m_comboB3Style, cc.xy(3, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

									//---- m_labelB3Color ----
									m_labelB3Color.setText(bundle.getString("FormatDlg.m_labelB3Color.text"));
									m_labelB3Color.setLabelFor(m_fieldB3Color);
									m_tabB3.add(m_labelB3Color, cc.xy(1, 3));

									//---- m_fieldB3Color ----
									m_fieldB3Color.setToolTipText(bundle.getString("FormatDlg.m_fieldB3Color.toolTipText"));
									m_fieldB3Color.setColumns(6);
									m_tabB3.add(m_fieldB3Color, cc.xy(3, 3));

									//---- m_labelB3Width ----
									m_labelB3Width.setText(bundle.getString("FormatDlg.m_labelB3Width.text"));
									m_labelB3Width.setLabelFor(m_fieldB3Width);
									m_tabB3.add(m_labelB3Width, cc.xy(1, 5));

									//---- m_fieldB3Width ----
									m_fieldB3Width.setToolTipText(bundle.getString("FormatDlg.m_fieldB3Width.toolTipText"));
									m_tabB3.add(m_fieldB3Width, cc.xy(3, 5));
								}
								m_paneBorders.addTab(bundle.getString("FormatDlg.m_tabB3.tab.title"), m_tabB3);

								//======== m_tabB4 ========
								{
									m_tabB4.setLayout(new FormLayout(
										new ColumnSpec[] {
											FormFactory.PREF_COLSPEC,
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

									//---- m_labelB4Style ----
									m_labelB4Style.setText(bundle.getString("FormatDlg.m_labelB4Style.text"));
									m_labelB4Style.setLabelFor(m_comboB4Style);
									m_tabB4.add(m_labelB4Style, cc.xy(1, 1));

									//---- m_comboB4Style ----
									m_comboB4Style.setToolTipText(bundle.getString("FormatDlg.m_comboB4Style.toolTipText"));
									m_comboB4Style.setMaximumRowCount(5);
									m_tabB4.add(m_comboB4Style, cc.xy(3, 1, CellConstraints.LEFT, CellConstraints.DEFAULT));

									//---- m_labelB4Color ----
									m_labelB4Color.setText(bundle.getString("FormatDlg.m_labelB4Color.text"));
									m_labelB4Color.setLabelFor(m_fieldB4Color);
									m_tabB4.add(m_labelB4Color, cc.xy(1, 3));

									//---- m_fieldB4Color ----
									m_fieldB4Color.setToolTipText(bundle.getString("FormatDlg.m_fieldB4Color.toolTipText"));
									m_fieldB4Color.setColumns(6);
									m_tabB4.add(m_fieldB4Color, cc.xy(3, 3));

									//---- m_labelB4Width ----
									m_labelB4Width.setText(bundle.getString("FormatDlg.m_labelB4Width.text"));
									m_labelB4Width.setLabelFor(m_fieldB4Width);
									m_tabB4.add(m_labelB4Width, cc.xy(1, 5));

									//---- m_fieldB4Width ----
									m_fieldB4Width.setToolTipText(bundle.getString("FormatDlg.m_fieldB4Width.toolTipText"));
									m_tabB4.add(m_fieldB4Width, cc.xy(3, 5));
								}
								m_paneBorders.addTab(bundle.getString("FormatDlg.m_tabB4.tab.title"), m_tabB4);
							}
							// The tab pane fills row 3 across every column of the border panel.
							m_panelBorders.add(m_paneBorders, cc.xywh(1, 3, 5, 1));
						}
						m_panelParagraph.add(m_panelBorders, cc.xy(1, 5));
					}
					m_tabFormatting.add(m_panelParagraph, cc.xywh(1, 7, 3, 1));
				}
				// Formatting becomes the second tab, after Markup.
				m_paneFormatTabs.addTab(bundle.getString("FormatDlg.m_tabFormatting.tab.title"), m_tabFormatting);
				m_panelDlg.add(m_paneFormatTabs, cc.xy(1, 1));

				//======== m_panelButtonBar ========
				{
					// The glue column pushes OK and Cancel to the right edge, with a related gap
					// between them.
					m_panelButtonBar.setLayout(new FormLayout(
						new ColumnSpec[] {
							FormFactory.GLUE_COLSPEC,
							FormFactory.BUTTON_COLSPEC,
							FormFactory.RELATED_GAP_COLSPEC,
							FormFactory.BUTTON_COLSPEC
						},
						RowSpec.decodeSpecs("default")));

					//---- m_btnOK ----
					m_btnOK.setText(bundle.getString("FormatDlg.m_btnOK.text"));
					m_btnOK.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							m_btnOKActionPerformed();
						}
					});
					m_panelButtonBar.add(m_btnOK, cc.xy(2, 1));

					//---- m_btnCancel ----
					m_btnCancel.setText(bundle.getString("FormatDlg.m_btnCancel.text"));
					m_btnCancel.addActionListener(new ActionListener()
					{
						public void actionPerformed(ActionEvent evt)
						{
							m_btnCancelActionPerformed();
						}
					});
					m_panelButtonBar.add(m_btnCancel, cc.xy(4, 1));
				}
				m_panelDlg.add(m_panelButtonBar, cc.xy(1, 3));
			}
			m_panelHelp.add(m_panelDlg, cc.xy(1, 1));
			// The help button is aligned to the top of its cell, so it stays level with the tabs.
			m_panelHelp.add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
		}
		contentPane.add(m_panelHelp, BorderLayout.CENTER);

		// pack sizes the window to the layouts' preferred sizes. Since the dialog is not
		// resizable, that size stays fixed.
		pack();
		// Centres the dialog over the frame that owns it.
		setLocationRelativeTo(getOwner());
	}

	/**
	 * Runs the exchange with a false flag, then validates the whole document. Only if validation
	 * passes does it set m_bOK and hide the dialog; otherwise the dialog stays open for
	 * correction.
	 */
	private void m_btnOKActionPerformed()
	{
		doDataTransfer(false);
		if (HCMapEdit.validateDoc(true))
		{
			m_bOK = true;
			setVisible(false);
		}
	}

	/**
	 * Hides the dialog without touching m_bOK. Elements created in the constructor and attribute
	 * rows added or removed meanwhile are already in the DOM, and nothing here undoes them.
	 */
	private void m_btnCancelActionPerformed()
	{
		setVisible(false);
	}

	// we know what kind of object to make
	private void m_btnAddActionPerformed()
	{
		// create an empty element
		Element elem = HCMapEdit.getTemplate().createElement("ccd:Attribute");
		// The new element goes into the DOM first and then into the model, so the model's rows and
		// the attribute children grow together.
		m_elemAttributes.appendChild(elem);

		// notify the table model
		TagAttrTableModel model = (TagAttrTableModel)m_tableAttributes.getModel();
		// Tells the model about the new element so the table shows an empty row for it.
		model.appendElement(elem);
	}

	// remove the currently selected item
	private void m_btnRemoveActionPerformed()
	{
		// find the table model, really, we know what this thing is
		TagAttrTableModel model = (TagAttrTableModel)m_tableAttributes.getModel();
		// The model's item list is indexed like the table rows and holds the DOM nodes themselves.
		// A lead index of -1, meaning nothing is selected, or one past the end makes the handler
		// return without change.
		List list = model.getTableItems();

		// remove the selected element
		int i = m_tableAttributes.getSelectionModel().getLeadSelectionIndex();
		// make sure we have a selection
		if (i < 0 || i >= list.size())
			return;

		// remove the element
		Node node = m_elemAttributes.removeChild(
			(Node)list.get(i));

		// notify the table model
		if (null != node)
			model.removeElement(i);
	}

	/************************************************************************/

	// choices offered by the combo boxes; alignment and border styles have no display text
	private static final List<Pair<String, String>> m_listOptionStates =
		new ArrayList<Pair<String, String>>(4);
	/**
	 * The capacities match what the static block adds: 4, 4 and 9 entries.
	 */
	private static final List<Pair<String, String>> m_listAlignmentValues =
		new ArrayList<Pair<String, String>>(4);
	private static final List<Pair<String, String>> m_listBorderStyles =
		new ArrayList<Pair<String, String>>(9);

	static {
		// Runs once when the class loads, so HCMapEdit.getBundle must already work the first time
		// FormatDlg is used. A missing key makes getString throw, and the class then fails to
		// initialize.
		final ResourceBundle bundle = HCMapEdit.getBundle();
		// The order matters: index 0 is off, 1 is on, 2 is inherit and 3 is omit. The index 1 test
		// in itemStateChanged matches the on entry.
		m_listOptionStates.add(Pair.create("off", bundle.getString("OptionStates.off.text")));
		m_listOptionStates.add(Pair.create("on", bundle.getString("OptionStates.on.text")));
		m_listOptionStates.add(Pair.create("inherit", bundle.getString("OptionStates.inherit.text")));
		m_listOptionStates.add(Pair.create("omit", bundle.getString("OptionStates.omit.text")));

		m_listAlignmentValues.add(Pair.create("left", ""));
		m_listAlignmentValues.add(Pair.create("right", ""));
		m_listAlignmentValues.add(Pair.create("center", ""));
		m_listAlignmentValues.add(Pair.create("justify", ""));

		// The nine border styles; each border combo shows five of them at a time.
		m_listBorderStyles.add(Pair.create("none", ""));
		m_listBorderStyles.add(Pair.create("dotted", ""));
		m_listBorderStyles.add(Pair.create("dashed", ""));
		m_listBorderStyles.add(Pair.create("solid", ""));
		m_listBorderStyles.add(Pair.create("double", ""));
		m_listBorderStyles.add(Pair.create("groove", ""));
		m_listBorderStyles.add(Pair.create("ridge", ""));
		m_listBorderStyles.add(Pair.create("inset", ""));
		m_listBorderStyles.add(Pair.create("outset", ""));
	}

	// controls that exchange data with the document, and the formatting
	// controls that are toggled by the 'use CSS class' checkbox
	private final List<DataExchange> m_listOptions =
		new ArrayList<DataExchange>(44);
	/**
	 * Every control in this list also appears in m_listOptions. The border tab controls, though,
	 * appear only in m_listOptions.
	 */
	private final List<JComponent> m_listControls =
		new ArrayList<JComponent>(23);

	// miscellaneous elements
	private Element m_elemTag = null;
	/**
	 * m_elemTag is the first ccd:Tag under the format element. m_elemAttributes is its Attributes
	 * child, shared by the table model and the Add and Remove handlers.
	 */
	private Element m_elemAttributes = null;
	/**
	 * Both are children of CustomMarkup, which is not itself kept in a field.
	 */
	private Element m_elemTextBefore = null;
	private Element m_elemTextAfter = null;
	/**
	 * Parent of Character and Paragraph, and holder of the use_cssclass attribute.
	 */
	private Element m_elemStyleInfo = null;
	// elements used with the 'Character' tab
	private Element m_elemCharacter = null;
	/**
	 * Font, Size and Color are children of m_elemCharacter.
	 */
	private Element m_elemFont = null;
	private Element m_elemSize = null;
	private Element m_elemColor = null;
	// elements used with the 'Paragraph' tab
	private Element m_elemParagraph = null;
	/**
	 * Indent, Alignment, LineHeight, BkColor and Border are all children of m_elemParagraph.
	 */
	private Element m_elemIndent = null;
	private Element m_elemAlignment = null;
	private Element m_elemLineHeight = null;
	private Element m_elemBkColor = null;
	private Element m_elemBorder = null;
	/**
	 * Holds the BorderDef children in document order, with indices 0 to 3 feeding tabs B1 to B4.
	 */
	private List<Element> m_listBorders = null;

	/**
	 * Content root holding the dialog body beside the help button.
	 */
	private JPanel m_panelHelp;
	private JPanel m_panelDlg;
	private JTabbedPane m_paneFormatTabs;
	private JPanel m_tabMarkup;
	private JLabel m_labelName;
	/**
	 * Declared as a Swing type although it is built as a NodeTextField. The same is true of the
	 * other bound controls, which is why registration casts them.
	 */
	private JTextField m_fieldName;
	private JLabel m_labelTagName;
	private JTextField m_fieldTagName;
	private JPanel m_panelAttributes;
	private JScrollPane m_scrollAttributes;
	/**
	 * Its model is always a TagAttrTableModel, which the Add and Remove handlers cast to.
	 */
	private JTable m_tableAttributes;
	private JPanel m_panelAttrButtons;
	private JButton m_btnAdd;
	private JButton m_btnRemove;
	private JPanel m_panelMarkup;
	private JLabel m_labelTextBefore;
	private JScrollPane m_paneTextBefore;
	private JTextArea m_areaTextBefore;
	private JLabel m_labelTextAfter;
	private JScrollPane m_paneTextAfter;
	private JTextArea m_areaTextAfter;
	private JPanel m_panelOptions;
	private JCheckBox m_chkNewLine;
	private JCheckBox m_chkNewPage;
	private JCheckBox m_chkSkipFirst;
	private JPanel m_tabFormatting;
	private JCheckBox m_chkUseCSSClass;
	private JTextField m_fieldCSSClass;
	/**
	 * The JGoodies factory returns separators as plain JComponents.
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
	private JPanel m_panelParagraph;
	private JPanel m_panelFormatOptions;
	private JLabel m_labelAlignment;
	private JComboBox m_comboAlignmentValue;
	private JComboBox m_comboAlignmentUse;
	private JLabel m_labelLineHeight;
	private JTextField m_fieldLineHeight;
	private JComboBox m_comboLineHeightUse;
	private JLabel m_labelBkColor;
	private JTextField m_fieldBkColor;
	private JComboBox m_comboBkColorUse;
	private JLabel m_labelIndent;
	private JTextField m_fieldIndent;
	private JComboBox m_comboIndentUse;
	private JComponent m_sepBorders;
	private JPanel m_panelBorders;
	private JLabel m_labelBorderUse;
	/**
	 * itemStateChanged reads this combo's index to decide whether border controls may be enabled.
	 */
	private JComboBox m_comboBorderUse;
	/**
	 * Its selected tab decides which border's controls itemStateChanged updates.
	 */
	private JTabbedPane m_paneBorders;
	private JPanel m_tabB1;
	private JLabel m_labelB1Style;
	private JComboBox m_comboB1Style;
	private JLabel m_labelB1Color;
	private JTextField m_fieldB1Color;
	private JLabel m_labelB1Width;
	private JTextField m_fieldB1Width;
	private JPanel m_tabB2;
	private JLabel m_labelB2Style;
	private JComboBox m_comboB2Style;
	private JLabel m_labelB2Color;
	private JTextField m_fieldB2Color;
	private JLabel m_labelB2Width;
	private JTextField m_fieldB2Width;
	private JPanel m_tabB3;
	private JLabel m_labelB3Style;
	private JComboBox m_comboB3Style;
	private JLabel m_labelB3Color;
	private JTextField m_fieldB3Color;
	private JLabel m_labelB3Width;
	private JTextField m_fieldB3Width;
	private JPanel m_tabB4;
	private JLabel m_labelB4Style;
	private JComboBox m_comboB4Style;
	private JLabel m_labelB4Color;
	private JTextField m_fieldB4Color;
	private JLabel m_labelB4Width;
	private JTextField m_fieldB4Width;
	private JPanel m_panelButtonBar;
	/**
	 * Set as the root pane's default button.
	 */
	private JButton m_btnOK;
	private JButton m_btnCancel;
	/**
	 * Holds a HelpButton, typed here as JButton.
	 */
	private JButton m_btnHelp;
}
