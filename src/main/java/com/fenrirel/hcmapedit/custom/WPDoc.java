/*
 * Edits the word-processing output options kept on one DOM element and two of its child elements
 * (ccd:NoteSeparator and ccd:WPGraphicOptions) through a Swing form. The constructor fills in
 * missing defaults and finds or creates the child elements, then initComponents builds every
 * control. Each control that is bound to the DOM is also added to m_listOptions as a DataExchange.
 * doDataTransfer then copies values between the controls and the DOM in one direction for all of
 * them together. The three-entry off/on/inherit list is static and shared by the page-width and
 * page-margins combos, and is built once from the resource bundle when the class loads.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.FormSpec;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.AttrComboBox;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditPanel;
import com.fenrirel.hcmapedit.domgui.IDREFComboBox;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTextArea;
import com.fenrirel.hcmapedit.domgui.NodeTextField;
import com.fenrirel.hcmapedit.util.HCTemplate;
import com.fenrirel.hcmapedit.util.MnemonicLabel;
import com.fenrirel.hcmapedit.util.Pair;

import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.w3c.dom.Element;

public class WPDoc extends EditPanel
{
	/**
	 * Shared choice list for the AttrComboBox controls: each Pair holds the value stored in the
	 * attribute and the localized text shown for it. The static block below fills it in the fixed
	 * order off, on, inherit.
	 */
	private static final List<Pair<String, String>>	m_listOptionStates = new ArrayList<Pair<String, String>>(4);
	static
	{
		// Runs once at class load, so HCMapEdit.getBundle() must already work by the time WPDoc is
		// first touched.
		ResourceBundle rb = HCMapEdit.getBundle();
		m_listOptionStates.add(Pair.create("off", rb.getString("OptionStates.off.text")));
		m_listOptionStates.add(Pair.create("on", rb.getString("OptionStates.on.text")));
		m_listOptionStates.add(Pair.create("inherit", rb.getString("OptionStates.inherit.text")));
	}

	/**
	 * Every DOM-bound control created in initComponents, in creation order. doDataTransfer walks
	 * this list, so a new bound control must be added here or its value will never be exchanged.
	 */
	private final List<DataExchange>	m_listOptions = new ArrayList<DataExchange>(13);
	
	/**
	 * Child ccd:NoteSeparator element edited by the separator text area. The constructor always
	 * leaves it non-null by finding an existing child or appending a new one.
	 */
	private Element		m_elemSeparator = null;
	/**
	 * First ccd:WPGraphicOptions child, which the max width, height and size controls are bound
	 * to.
	 */
	private Element		m_elemGraphicOptions;

	
	/**
	 * Setup order matters: defaults and child elements are resolved before initComponents, because
	 * the controls bind to m_elemNode, m_elemSeparator and m_elemGraphicOptions as they are
	 * constructed.
	 */
	public WPDoc(Element element)
	{
		super(element);

		HCTemplate template = HCMapEdit.getTemplate();
		// A missing DOM attribute reads as an empty string. Such attributes are set to "inherit"
		// so the page-width and page-margins combos open on a value that is in m_listOptionStates.
		// Building the panel therefore changes the element even if the user edits nothing.
		if (element.getAttribute("use_page_width").isEmpty())
			element.setAttribute("use_page_width", "inherit");
		if (element.getAttribute("use_page_margins").isEmpty())
			element.setAttribute("use_page_margins", "inherit");
		// Only the first ccd:NoteSeparator child is used; any further ones are ignored.
		List listElems = template.getElementChildren(m_elemNode, "ccd:NoteSeparator", false);
		if (!listElems.isEmpty())
			m_elemSeparator = (Element) listElems.get(0);
		else
		{
			// With no separator child present, a new one is created from the template and
			// appended, so the text area always has a node to bind to.
			m_elemSeparator = template.createElement("ccd:NoteSeparator");
			m_elemNode.appendChild(m_elemSeparator);
		}
		listElems = template.getElementChildren(m_elemNode, "ccd:WPGraphicOptions", false);
		// Unlike the separator, no element is created here: the node must already have a
		// ccd:WPGraphicOptions child, or get(0) throws IndexOutOfBoundsException.
		m_elemGraphicOptions = (Element) listElems.get(0);
		initComponents();
	}

	/**
	 * Calls doDataExchange on every entry even after one has reported a change, so no control is
	 * skipped. For example, if 3 of the 19 entries report a change, all 19 still run and the
	 * result is true. The bLoad flag is passed unchanged to each entry.
	 */
	@Override
	public boolean doDataTransfer(boolean bLoad)
	{
		boolean bChanged = false;
		for (DataExchange dexc : m_listOptions)
		{
			if (dexc.doDataExchange(bLoad))
				bChanged = true;
		}
		return bChanged;
	}
	
	/**
	 * Enables the page-width field when the event reports DESELECTED and disables it on SELECTED.
	 * The event source is not checked, so any item event delivered here toggles that field.
	 */
	public void itemStateChanged(ItemEvent evt)
	{
		m_fieldPageWidth.setEnabled(evt.getStateChange() == ItemEvent.DESELECTED);
	}
	
	/**
	 * Creates all controls first, registering each bound one in m_listOptions right after
	 * construction, then lays them out panel by panel. The cast on each add works because the
	 * field is declared as a plain Swing type but holds the bound subclass.
	 */
	private void initComponents()
	{
		ResourceBundle rb = HCMapEdit.getBundle();

		m_panelContent = new JPanel();
		m_panelLayout = new JPanel();
		m_labelLayout = new JLabel();
		// The combo stores into the node's "layout" attribute. It is given the template's
		// ccd:Layout elements and the attribute name "name" to build its choices from.
		m_comboLayout = new IDREFComboBox(m_elemNode, "layout", HCMapEdit.getTemplate().getElementChildren("ccd:Layout"), "name");
		m_listOptions.add((IDREFComboBox) m_comboLayout);
		m_panelOptions = new JPanel();
		m_chkGenerateListBullets = new NodeCheckBox(m_elemNode, "generate_list_bullets");
		m_listOptions.add((NodeCheckBox) m_chkGenerateListBullets);
		m_chkIncludeNotes = new NodeCheckBox(m_elemNode, "include_notes");
		m_listOptions.add((NodeCheckBox) m_chkIncludeNotes);
		m_chkSeparateEndnotes = new NodeCheckBox(m_elemNode, "separate_endnotes");
		m_listOptions.add((NodeCheckBox) m_chkSeparateEndnotes);
		m_chkIgnoreUnnamedCharStyles = new NodeCheckBox(m_elemNode, "ignore_unnamed_char_styles");
		m_listOptions.add((NodeCheckBox) m_chkIgnoreUnnamedCharStyles);
		m_labelPageWidth = new JLabel();
		m_fieldPageWidth = new NodeTextField(m_elemNode, "page_width", true, false);
		m_listOptions.add((NodeTextField) m_fieldPageWidth);
		m_comboPageWidth = new AttrComboBox(m_elemNode, "use_page_width", m_listOptionStates);
		m_listOptions.add((AttrComboBox) m_comboPageWidth);
		m_labelPageMargins = new JLabel();
		m_fieldPageMargins = new NodeTextField(m_elemNode, "page_margins", true, false);
		m_listOptions.add((NodeTextField) m_fieldPageMargins);
		m_comboPageMargins = new AttrComboBox(m_elemNode, "use_page_margins", m_listOptionStates);
		m_listOptions.add((AttrComboBox) m_comboPageMargins);
		m_panelSeparator = new JPanel();
		m_paneSeparator = new JScrollPane();
		// Binds to the separator child element rather than to an attribute of m_elemNode, so it
		// relies on the constructor having set m_elemSeparator.
		m_areaSeparator = new NodeTextArea(m_elemSeparator);
		m_listOptions.add((NodeTextArea) m_areaSeparator);
		m_panelGraphicOptions = new JPanel();
		// The graphic-size checkboxes and fields bind to m_elemGraphicOptions, not m_elemNode, so
		// their attributes land on the ccd:WPGraphicOptions child.
		m_chkMaxWidth = new NodeCheckBox(m_elemGraphicOptions, "use_max_width");
		m_listOptions.add((NodeCheckBox) m_chkMaxWidth);
		m_fieldMaxWidth = new NodeTextField(m_elemGraphicOptions, "max_width", true, false);
		m_listOptions.add((NodeTextField) m_fieldMaxWidth);
		m_chkMaxHeight = new NodeCheckBox(m_elemGraphicOptions, "use_max_height");
		m_listOptions.add((NodeCheckBox) m_chkMaxHeight);
		m_fieldMaxHeight = new NodeTextField(m_elemGraphicOptions, "max_height", true, false);
		m_listOptions.add((NodeTextField) m_fieldMaxHeight);
		m_chkMaxSize = new NodeCheckBox(m_elemGraphicOptions, "use_max_size");
		m_listOptions.add((NodeCheckBox) m_chkMaxSize);
		m_fieldMaxSize = new NodeTextField(m_elemGraphicOptions, "max_size", true, false);
		m_listOptions.add((NodeTextField) m_fieldMaxSize);
		m_panelPagination = new JPanel();
		m_chkSplitPages = new NodeCheckBox(m_elemNode, "split_pages");
		m_listOptions.add((NodeCheckBox) m_chkSplitPages);
		m_chkSplitAtPageBreaks = new NodeCheckBox(m_elemNode, "split_at_page_breaks");
		m_listOptions.add((NodeCheckBox) m_chkSplitAtPageBreaks);
		m_fieldPageSize = new NodeTextField(m_elemNode, "page_size", true, false);
		m_listOptions.add((NodeTextField) m_fieldPageSize);
		m_labelCharacters = new JLabel();
		m_btnHelp = new HelpButton(m_elemNode);

		// One CellConstraints instance is reused for every add call; each xy/xywh call resets it
		// before it is passed on.
		CellConstraints cc = new CellConstraints();

		//======== this ========
		setBorder(Borders.TABBED_DIALOG_BORDER);
		// Outer grid: column 1 fills and grows with the content panel, and column 3 is at least
		// 25px wide for the help button, with a related gap between them.
		setLayout(new FormLayout(
			new ColumnSpec[] {
				new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
				FormFactory.RELATED_GAP_COLSPEC,
				new ColumnSpec("min(default;25px)")
			},
			RowSpec.decodeSpecs("default")));

		MnemonicLabel ml;
		//======== m_panelContent ========
		{
			// Content panel has nine rows: the five sub-panels sit in odd rows 1, 3, 5, 7 and 9,
			// and the even rows are line gaps.
			m_panelContent.setLayout(new FormLayout(
				ColumnSpec.decodeSpecs("pref:grow"),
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

			//======== m_panelLayout ========
			{
				m_panelLayout.setBorder(new CompoundBorder(
					new TitledBorder(null, rb.getString("WPDoc.m_panelLayout.border"), TitledBorder.LEADING, TitledBorder.TOP),
					Borders.DLU2_BORDER));
				// Label column at preferred size, then a gap, then a growing column so the layout
				// combo stretches across the panel.
				m_panelLayout.setLayout(new FormLayout(
					new ColumnSpec[] {
						FormFactory.PREF_COLSPEC,
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1)
					},
					RowSpec.decodeSpecs("default")));

				//---- m_labelLayout ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_labelLayout.text"));
				m_labelLayout.setText(ml.getDisplayString());
				// A key code of zero or less means the resource text had no mnemonic, so no
				// mnemonic is set. This same test guards every label and checkbox below.
				if (ml.getKeyCode() > 0)
				{
					m_labelLayout.setDisplayedMnemonic(ml.getKeyCode());
					m_labelLayout.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				// Pressing the label's mnemonic moves focus to the layout combo.
				m_labelLayout.setLabelFor(m_comboLayout);
				m_panelLayout.add(m_labelLayout, cc.xy(1, 1));

				//---- m_comboLayout ----
				m_comboLayout.setToolTipText(rb.getString("WPDoc.m_comboLayout.toolTipText"));
				m_panelLayout.add(m_comboLayout, cc.xy(3, 1));
			}
			m_panelContent.add(m_panelLayout, cc.xy(1, 1));

			//======== m_panelOptions ========
			{
				// Options grid: right-aligned labels in column 1, a growing field in column 3, and
				// a preferred-width combo in column 5. Content rows are 1 through 11 in odd steps.
				m_panelOptions.setLayout(new FormLayout(
					new ColumnSpec[] {
						new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, FormSpec.NO_GROW),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
						FormFactory.RELATED_GAP_COLSPEC,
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
						FormFactory.DEFAULT_ROWSPEC
					}));

				//---- m_chkGenerateListBullets ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_chkGenerateListBullets.text"));
				m_chkGenerateListBullets.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_chkGenerateListBullets.setMnemonic(ml.getKeyCode());
					m_chkGenerateListBullets.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				// Checkboxes span columns 1 to 3 (xywh width 3) because they have no separate
				// label, so they line up with the label and field pairs below.
				m_panelOptions.add(m_chkGenerateListBullets, cc.xywh(1, 1, 3, 1));

				//---- m_chkIncludeNotes ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_chkIncludeNotes.text"));
				m_chkIncludeNotes.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_chkIncludeNotes.setMnemonic(ml.getKeyCode());
					m_chkIncludeNotes.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				m_panelOptions.add(m_chkIncludeNotes, cc.xywh(1, 3, 3, 1));

				//---- m_chkSeparateEndnotes ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_chkSeparateEndnotes.text"));
				m_chkSeparateEndnotes.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_chkSeparateEndnotes.setMnemonic(ml.getKeyCode());
					m_chkSeparateEndnotes.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				m_panelOptions.add(m_chkSeparateEndnotes, cc.xywh(1, 5, 3, 1));

				//---- m_chkIgnoreUnnamedCharStyles ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_chkIgnoreUnnamedCharStyles.text"));
				m_chkIgnoreUnnamedCharStyles.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_chkIgnoreUnnamedCharStyles.setMnemonic(ml.getKeyCode());
					m_chkIgnoreUnnamedCharStyles.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				m_panelOptions.add(m_chkIgnoreUnnamedCharStyles, cc.xywh(1, 7, 3, 1));

				//---- m_labelPageWidth ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_labelPageWidth.text"));
				m_labelPageWidth.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_labelPageWidth.setDisplayedMnemonic(ml.getKeyCode());
					m_labelPageWidth.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				// The page-width label's mnemonic focuses the off/on/inherit combo, not the text
				// field beside it.
				m_labelPageWidth.setLabelFor(m_comboPageWidth);
				m_panelOptions.add(m_labelPageWidth, cc.xy(1, 9));

				//---- m_fieldPageWidth ----
				m_fieldPageWidth.setToolTipText(rb.getString("WPDoc.m_fieldPageWidth.toolTipText"));
				// Four columns sets only the preferred width of the field; the FILL column may
				// still stretch it.
				m_fieldPageWidth.setColumns(4);
				m_panelOptions.add(m_fieldPageWidth, cc.xy(3, 9));

				//---- m_comboPageWidth ----
				m_comboPageWidth.setToolTipText(rb.getString("WPDoc.m_comboPageWidth.toolTipText"));
				((AttrComboBox) m_comboPageWidth).linkComponent(m_fieldPageWidth, 1);
				m_panelOptions.add(m_comboPageWidth, cc.xy(5, 9));

				//---- m_labelPageMargins ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_labelPageMargins.text"));
				m_labelPageMargins.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_labelPageMargins.setDisplayedMnemonic(ml.getKeyCode());
					m_labelPageMargins.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				m_labelPageMargins.setLabelFor(m_comboPageMargins);
				// Same label, field and combo pattern as page width, one row lower at row 11.
				m_panelOptions.add(m_labelPageMargins, cc.xy(1, 11));

				//---- m_fieldPageMargins ----
				m_fieldPageMargins.setToolTipText(rb.getString("WPDoc.m_fieldPageMargins.toolTipText"));
				m_fieldPageMargins.setColumns(4);
				m_panelOptions.add(m_fieldPageMargins, cc.xy(3, 11));

				//---- m_comboPageMargins ----
				m_comboPageMargins.setToolTipText(rb.getString("WPDoc.m_comboPageMargins.toolTipText"));
				((AttrComboBox) m_comboPageMargins).linkComponent(m_fieldPageMargins, 1);
				m_panelOptions.add(m_comboPageMargins, cc.xy(5, 11));
			}
			m_panelContent.add(m_panelOptions, cc.xy(1, 3));

			//======== m_panelSeparator ========
			{
				m_panelSeparator.setBorder(new CompoundBorder(
					new TitledBorder(null, rb.getString("WPDoc.m_panelSeparator.border"), TitledBorder.LEADING, TitledBorder.TOP),
					Borders.DLU2_BORDER));
				// One growing column so the scrolled separator text area takes the full panel
				// width.
				m_panelSeparator.setLayout(new FormLayout(
					"default:grow",
					"default"));

				//---- m_areaSeparator ----
				m_areaSeparator.setToolTipText(rb.getString("WPDoc.m_areaSeparator.toolTipText"));
				// Three visible rows; longer separator text scrolls inside m_paneSeparator instead
				// of growing the panel.
				m_areaSeparator.setRows(3);
				m_paneSeparator.setViewportView(m_areaSeparator);
				m_panelSeparator.add(m_paneSeparator, cc.xy(1, 1));
			}
			m_panelContent.add(m_panelSeparator, cc.xy(1, 5));

			//======== m_panelGraphicOptions ========
			{
				m_panelGraphicOptions.setBorder(new CompoundBorder(
					new TitledBorder(null, rb.getString("WPDoc.m_panelGraphicOptions.border"), TitledBorder.LEADING, TitledBorder.TOP),
					Borders.DLU2_BORDER));
				// Graphic options grid: each checkbox in column 1 with its numeric field in column
				// 3, on rows 1, 3 and 5.
				m_panelGraphicOptions.setLayout(new FormLayout(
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

				//---- m_chkMaxWidth ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_chkMaxWidth.text"));
				m_chkMaxWidth.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_chkMaxWidth.setMnemonic(ml.getKeyCode());
					m_chkMaxWidth.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				((NodeCheckBox) m_chkMaxWidth).linkComponent(m_fieldMaxWidth);
				// Checkbox and field share row 1; the same pairing repeats for height on row 3 and
				// size on row 5.
				m_panelGraphicOptions.add(m_chkMaxWidth, cc.xy(1, 1));

				//---- m_fieldMaxWidth ----
				m_fieldMaxWidth.setToolTipText(rb.getString("WPDoc.m_fieldMaxWidth.toolTipText"));
				m_fieldMaxWidth.setColumns(5);
				m_panelGraphicOptions.add(m_fieldMaxWidth, cc.xy(3, 1));

				//---- m_chkMaxHeight ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_chkMaxHeight.text"));
				m_chkMaxHeight.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_chkMaxHeight.setMnemonic(ml.getKeyCode());
					m_chkMaxHeight.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				((NodeCheckBox) m_chkMaxHeight).linkComponent(m_fieldMaxHeight);
				m_panelGraphicOptions.add(m_chkMaxHeight, cc.xy(1, 3));

				//---- m_fieldMaxHeight ----
				m_fieldMaxHeight.setToolTipText(rb.getString("WPDoc.m_fieldMaxHeight.toolTipText"));
				m_fieldMaxHeight.setColumns(5);
				m_panelGraphicOptions.add(m_fieldMaxHeight, cc.xy(3, 3));

				//---- m_chkMaxSize ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_chkMaxSize.text"));
				m_chkMaxSize.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_chkMaxSize.setMnemonic(ml.getKeyCode());
					m_chkMaxSize.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				((NodeCheckBox) m_chkMaxSize).linkComponent(m_fieldMaxSize);
				m_panelGraphicOptions.add(m_chkMaxSize, cc.xy(1, 5));

				//---- m_fieldMaxSize ----
				m_fieldMaxSize.setToolTipText(rb.getString("WPDoc.m_fieldMaxSize.toolTipText"));
				m_fieldMaxSize.setColumns(5);
				m_panelGraphicOptions.add(m_fieldMaxSize, cc.xy(3, 5));
			}
			m_panelContent.add(m_panelGraphicOptions, cc.xy(1, 7));

			//======== m_panelPagination ========
			{
				m_panelPagination.setBorder(new CompoundBorder(
					new TitledBorder(null, rb.getString("WPDoc.m_panelPagination.border"), TitledBorder.LEADING, TitledBorder.TOP),
					Borders.DLU2_BORDER));
				// Pagination grid: column 1 is a fixed DLUX11 indent and column 3 is 25 dlu wide.
				// Controls that start in column 3 therefore appear indented under the split-pages
				// checkbox.
				m_panelPagination.setLayout(new FormLayout(
					new ColumnSpec[] {
						new ColumnSpec(Sizes.DLUX11),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(Sizes.dluX(25)),
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1)
					},
					new RowSpec[] {
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC
					}));

				//---- m_chkSplitPages ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_chkSplitPages.text"));
				m_chkSplitPages.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_chkSplitPages.setMnemonic(ml.getKeyCode());
					m_chkSplitPages.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				((NodeCheckBox) m_chkSplitPages).linkComponent(m_chkSplitAtPageBreaks);
				((NodeCheckBox) m_chkSplitPages).linkComponent(m_fieldPageSize);
				((NodeCheckBox) m_chkSplitPages).linkComponent(m_labelCharacters);
				// Split pages spans all five columns; the three components linked to it just above
				// all sit in the indented area below it.
				m_panelPagination.add(m_chkSplitPages, cc.xywh(1, 1, 5, 1));

				//---- m_chkSplitAtPageBreaks ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_chkSplitAtPageBreaks.text"));
				m_chkSplitAtPageBreaks.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_chkSplitAtPageBreaks.setMnemonic(ml.getKeyCode());
					m_chkSplitAtPageBreaks.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				// Starts in column 3 and spans to column 5, so it sits indented under split pages.
				m_panelPagination.add(m_chkSplitAtPageBreaks, cc.xywh(3, 3, 3, 1));

				//---- m_fieldPageSize ----
				m_fieldPageSize.setToolTipText(rb.getString("WPDoc.m_fieldPageSize.toolTipText"));
				m_fieldPageSize.setColumns(5);
				// The page-size field goes in the 25 dlu column, with the characters label to its
				// right in column 5.
				m_panelPagination.add(m_fieldPageSize, cc.xy(3, 5));

				//---- m_labelCharacters ----
				ml = new MnemonicLabel(rb.getString("WPDoc.m_labelCharacters.text"));
				m_labelCharacters.setText(ml.getDisplayString());
				if (ml.getKeyCode() > 0)
				{
					m_labelCharacters.setDisplayedMnemonic(ml.getKeyCode());
					m_labelCharacters.setDisplayedMnemonicIndex(ml.getKeyIndex());
				}
				// The characters label acts as the caption for the page-size field, so its
				// mnemonic focuses that field.
				m_labelCharacters.setLabelFor(m_fieldPageSize);
				m_panelPagination.add(m_labelCharacters, cc.xy(5, 5));
			}
			m_panelContent.add(m_panelPagination, cc.xy(1, 9));
		}
		add(m_panelContent, cc.xy(1, 1));

		//---- m_btnHelp ----
		m_btnHelp.setVerticalAlignment(SwingConstants.TOP);
		// The help button is pinned to the top of the outer grid's single row, so it stays
		// top-right however tall the content grows.
		add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
	}

	/**
	 * The component fields below are declared with plain Swing types. The ones built in
	 * initComponents as Node, Attr or IDREF controls must be cast back to those types to register
	 * them or to call linkComponent.
	 */
	private JPanel 			m_panelContent;
	private JPanel 			m_panelLayout;
	private JLabel 			m_labelLayout;
	private JComboBox 		m_comboLayout;
	private JPanel 			m_panelOptions;
	private JCheckBox 		m_chkGenerateListBullets;
	private JCheckBox 		m_chkIncludeNotes;
	private JCheckBox 		m_chkSeparateEndnotes;
	private JCheckBox 		m_chkIgnoreUnnamedCharStyles;
	private JLabel 			m_labelPageWidth;
	private JTextField 		m_fieldPageWidth;
	private JComboBox 		m_comboPageWidth;
	private JLabel 			m_labelPageMargins;
	private JTextField 		m_fieldPageMargins;
	private JComboBox 		m_comboPageMargins;
	private JPanel 			m_panelSeparator;
	private JScrollPane 	m_paneSeparator;
	private JTextArea 		m_areaSeparator;
	private JPanel 			m_panelGraphicOptions;
	private JCheckBox 		m_chkMaxWidth;
	private JTextField 		m_fieldMaxWidth;
	private JCheckBox 		m_chkMaxHeight;
	private JTextField 		m_fieldMaxHeight;
	private JCheckBox 		m_chkMaxSize;
	private JTextField 		m_fieldMaxSize;
	private JPanel 			m_panelPagination;
	private JCheckBox 		m_chkSplitPages;
	private JCheckBox 		m_chkSplitAtPageBreaks;
	private JTextField 		m_fieldPageSize;
	private JLabel 			m_labelCharacters;
	private JButton 		m_btnHelp;
}
