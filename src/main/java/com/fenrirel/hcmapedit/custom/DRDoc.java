/*
 * Builds the editing panel for a ccd:DRDoc element and moves values between its Swing controls and
 * the DOM. The constructor fills in a default section label. It then calls initComponents, which
 * creates each node-bound control, registers it in m_listOptions and lays it out in three titled
 * groups beside a help button. Layout, title-format, label and split-sections controls are bound
 * to the DRDoc element itself, while the ten sizing controls are bound to its ccd:DRGraphicOptions
 * child. doDataTransfer walks m_listOptions in registration order, so a control takes part in
 * transfers only once it has been added to that list.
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
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditPanel;
import com.fenrirel.hcmapedit.domgui.IDREFComboBox;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTextField;
import com.fenrirel.hcmapedit.util.MnemonicLabel;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import org.w3c.dom.Element;

/**
 * Editor panel for ccd:DRDoc element.
 */
public class DRDoc extends EditPanel
{

	//Controls that exchange their values with the DOM nodes
	private final List<DataExchange> m_listOptions = new ArrayList<>(13);
	//ccd:DRDoc/ccd:DRGraphicOptions; the graphics sizing controls have
	//their data source node set directly to it.
	private Element m_elemGraphicOptions =
		HCMapEdit.getTemplate().getElementChildren(m_elemNode,
		"ccd:DRGraphicOptions", false).get(0);

	/** Creates a new DRDoc property editor for the given node. */
	public DRDoc(Element elemEdit)
	{
		// super must run first: the field initializers run right after it returns, and the
		// graphic-options lookup among them reads m_elemNode as the superclass leaves it. If the
		// element has no ccd:DRGraphicOptions child, get(0) throws before any control is built.
		super(elemEdit);

		//Set defaults
		if (elemEdit.getAttribute("default_section_label").isEmpty())
			elemEdit.setAttribute("default_section_label", "Image");

		// Controls are built only after the default is written, so the label field is bound to an
		// element that already holds a value. getAttribute also yields an empty string for an
		// absent attribute, so both absent and empty labels become "Image".
		initComponents();
	}

	/**
	 * Transfers data into or out of edit controls.
	 * @param bSetControls true to copy data into the edit controls.
	 * @return true if old and new values differ.
	 */
	@Override
	public boolean doDataTransfer(final boolean bSetControls)
	{
		boolean bChanged = false;

		// The loop never breaks on the first change, so every registered control exchanges its
		// value. For example, if only the width field differs, all controls are still visited and
		// the method returns true.
		for (DataExchange item : m_listOptions)
		{
			if (item.doDataExchange(bSetControls))
				bChanged = true;
		}
		// The result is the OR of all exchanges. It is false only when no registered control
		// reported a difference, which includes an empty list.
		return bChanged;
	}

	//<editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents()
    {
		// The bundle supplies every label, tooltip and group title below; a missing key makes
		// getString throw MissingResourceException.
		ResourceBundle bundle = HCMapEdit.getBundle();

        m_panelContent = new JPanel();
        m_panelLayout = new JPanel();
        m_labelLayout = new JLabel();
		// Binds the layout attribute of the DRDoc element and is given the template's ccd:Layout
		// elements together with the "name" attribute.
		m_comboLayout = new IDREFComboBox(m_elemNode, "layout",
				HCMapEdit.getTemplate().getElementChildren("ccd:Layout"), "name");
		// The cast is needed because the field is declared as JComboBox; the list holds
		// DataExchange, which IDREFComboBox must implement for this to compile.
		m_listOptions.add((IDREFComboBox)m_comboLayout);
        m_labelTitleFormat = new JLabel();
		m_comboTitleFormat = new IDREFComboBox(m_elemNode, "section_title_format",
				HCMapEdit.getTemplate().getElementChildren("ccd:Format"), "name");
		m_listOptions.add((IDREFComboBox)m_comboTitleFormat);
        m_labelDefaultLabel = new JLabel();
		m_fieldDefaultLabel = new NodeTextField(m_elemNode, "default_section_label", true, false);
		m_listOptions.add((NodeTextField)m_fieldDefaultLabel);
        m_panelSizingOptions = new JPanel();
		// From here on, the sizing controls read and write attributes of m_elemGraphicOptions
		// rather than the DRDoc element. Each option is a use_* flag paired with a value
		// attribute, and both are registered in that order.
		m_chkExactWidth = new NodeCheckBox(m_elemGraphicOptions, "use_width");
		m_listOptions.add((NodeCheckBox)m_chkExactWidth);
		m_fieldExactWidth = new NodeTextField(m_elemGraphicOptions, "width", true, false);
		m_listOptions.add((NodeTextField) m_fieldExactWidth);
		m_chkExactHeight = new NodeCheckBox(m_elemGraphicOptions, "use_height");
		m_listOptions.add((NodeCheckBox)m_chkExactHeight);
		m_fieldExactHeight = new NodeTextField(m_elemGraphicOptions, "height", true, false);
		m_listOptions.add((NodeTextField) m_fieldExactHeight);
		m_chkMaxWidth = new NodeCheckBox(m_elemGraphicOptions, "use_max_width");
		m_listOptions.add((NodeCheckBox)m_chkMaxWidth);
		m_fieldMaxWidth = new NodeTextField(m_elemGraphicOptions, "max_width", true, false);
		m_listOptions.add((NodeTextField) m_fieldMaxWidth);
		m_chkMaxHeight = new NodeCheckBox(m_elemGraphicOptions, "use_max_height");
		m_listOptions.add((NodeCheckBox)m_chkMaxHeight);
		m_fieldMaxHeight = new NodeTextField(m_elemGraphicOptions, "max_height", true, false);
		m_listOptions.add((NodeTextField) m_fieldMaxHeight);
		m_chkMaxSize = new NodeCheckBox(m_elemGraphicOptions, "use_max_size");
		m_listOptions.add((NodeCheckBox)m_chkMaxSize);
		m_fieldMaxSize = new NodeTextField(m_elemGraphicOptions, "max_size", true, false);
		m_listOptions.add((NodeTextField) m_fieldMaxSize);
		m_panelPagination = new JPanel();
		// The split-sections flag is bound to the DRDoc element itself, not to the graphic options
		// child.
		m_chkSplitSections = new NodeCheckBox(m_elemNode, "split_sections");
		m_listOptions.add((NodeCheckBox)m_chkSplitSections);
		// The help button is not registered in m_listOptions, so it takes no part in data
		// transfer.
		m_btnHelp = new HelpButton(m_elemNode);

        // One CellConstraints is reused for every add call; each xy call resets its cell before
        // add reads it.
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setBorder(Borders.TABBED_DIALOG_BORDER);
        // Outer grid: column 1 takes all extra width (weight 1.0) and column 2 is a
        // related-component gap. Column 3 is no wider than the smaller of the help button's
        // preferred width and 25px, and a single default row holds both.
        setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0),
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("min(pref;25px)")
            },
            RowSpec.decodeSpecs("default")));

        MnemonicLabel mnemParser;
        //======== m_panelContent ========
        {
            // The three group panels are stacked in rows 1, 3 and 5, with line gaps in rows 2 and
            // 4; the single column grows with the window.
            m_panelContent.setLayout(new FormLayout(
			    ColumnSpec.decodeSpecs("pref:grow"),
			    new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC
			    }));

            //======== m_panelLayout ========
            {
                // The titled frame sits outside and DLU2 padding sits inside it, so controls keep
                // a gap from the frame line.
                m_panelLayout.setBorder(new CompoundBorder(
                    new TitledBorder(null, bundle.getString("DRDoc.m_panelLayout.border"), TitledBorder.LEADING, TitledBorder.TOP), Borders.DLU2_BORDER));
                // Labels go in column 1 and controls in column 3, which fills and grows, with the
                // label gap in column 2. Rows 1 and 3, the two combo rows, are then grouped to
                // share one height, while row 5 keeps its own.
                m_panelLayout.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        FormFactory.DEFAULT_COLSPEC,
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0)
                    },
                    new RowSpec[] {
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        FormFactory.DEFAULT_ROWSPEC
                    }));
                ((FormLayout) m_panelLayout.getLayout()).setRowGroups(new int[][] {
                    {1 , 3}
                });

                //---- m_labelLayout ----
		mnemParser = new MnemonicLabel(bundle.getString("DRDoc.m_labelLayout.text"));
		// MnemonicLabel splits the bundle text into the string to display and an optional key with
		// its character index.
		m_labelLayout.setText(mnemParser.getDisplayString());
		// A mnemonic is set only for a positive key code; otherwise the label shows its text
		// without one.
		if (mnemParser.getKeyCode() > 0)
		{
			m_labelLayout.setDisplayedMnemonic(mnemParser.getKeyCode());
			// The index picks which character is underlined, which matters when the key letter
			// occurs more than once in the text.
			m_labelLayout.setDisplayedMnemonicIndex(mnemParser.getKeyIndex());
		}
		// Pressing the label's mnemonic then moves focus to the layout combo box.
		m_labelLayout.setLabelFor(m_comboLayout);
                // cc.xy(1, 1) means column 1, row 1; controls use odd rows only, because the even
                // rows are gaps.
                m_panelLayout.add(m_labelLayout, cc.xy(1, 1));

                //---- m_comboLayout ----
		m_comboLayout.setToolTipText(bundle.getString("DRDoc.m_comboLayout.toolTipText"));
                m_panelLayout.add(m_comboLayout, cc.xy(3, 1));

                //---- m_labelTitleFormat ----
		mnemParser = new MnemonicLabel(bundle.getString("DRDoc.m_labelTitleFormat.text"));
		m_labelTitleFormat.setText(mnemParser.getDisplayString());
		if (mnemParser.getKeyCode() > 0)
		{
			m_labelTitleFormat.setDisplayedMnemonic(mnemParser.getKeyCode());
			m_labelTitleFormat.setDisplayedMnemonicIndex(mnemParser.getKeyIndex());
		}
		m_labelTitleFormat.setLabelFor(m_comboTitleFormat);
                m_panelLayout.add(m_labelTitleFormat, cc.xy(1, 3));

                //---- m_comboTitleFormat ----
		m_comboTitleFormat.setToolTipText(bundle.getString("DRDoc.m_comboTitleFormat.toolTipText"));
                m_panelLayout.add(m_comboTitleFormat, cc.xy(3, 3));

                //---- m_labelDefaultLabel ----
		mnemParser = new MnemonicLabel(bundle.getString("DRDoc.m_labelDefaultLabel.text"));
		m_labelDefaultLabel.setText(mnemParser.getDisplayString());
		if (mnemParser.getKeyCode() > 0)
		{
			m_labelDefaultLabel.setDisplayedMnemonic(mnemParser.getKeyCode());
			m_labelDefaultLabel.setDisplayedMnemonicIndex(mnemParser.getKeyIndex());
		}
		// This links the label to the text field the same way, so its mnemonic focuses the field.
		m_labelDefaultLabel.setLabelFor(m_fieldDefaultLabel);
                m_panelLayout.add(m_labelDefaultLabel, cc.xy(1, 5));

                //---- m_fieldDefaultLabel ----
		m_fieldDefaultLabel.setToolTipText(bundle.getString("DRDoc.m_fieldDefaultLabel.toolTipText"));
		// Twenty columns sets only the preferred width; column 3 still stretches the field.
		m_fieldDefaultLabel.setColumns(20);
                m_panelLayout.add(m_fieldDefaultLabel, cc.xy(3, 5));
            }
            // The layout group fills row 1 of the content grid.
            m_panelContent.add(m_panelLayout, cc.xy(1, 1));

            //======== m_panelSizingOptions ========
            {
                m_panelSizingOptions.setBorder(new CompoundBorder(
                    new TitledBorder(null, bundle.getString("DRDoc.m_panelSizingOptions.border"), TitledBorder.LEADING, TitledBorder.TOP), Borders.DLU2_BORDER));
                // Check boxes go in column 1 and value fields in column 3 at preferred width. The
                // five option rows at 1, 3, 5, 7 and 9 are grouped below to equal height.
                m_panelSizingOptions.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        FormFactory.DEFAULT_COLSPEC,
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
                        FormFactory.DEFAULT_ROWSPEC
                    }));
                ((FormLayout) m_panelSizingOptions.getLayout()).setRowGroups(new int[][] {
                    {1 , 3 , 5 , 7 , 9}
                });

                //---- m_chkExactWidth ----
		mnemParser = new MnemonicLabel(bundle.getString("DRDoc.m_chkExactWidth.text"));
		m_chkExactWidth.setText(mnemParser.getDisplayString());
		if (mnemParser.getKeyCode() > 0)
		{
			// Check boxes use AbstractButton.setMnemonic, so the key toggles the box instead of
			// only moving focus as a label mnemonic does.
			m_chkExactWidth.setMnemonic(mnemParser.getKeyCode());
			m_chkExactWidth.setDisplayedMnemonicIndex(mnemParser.getKeyIndex());
		}
		((NodeCheckBox)m_chkExactWidth).linkComponent(m_fieldExactWidth);
                // Each check box shares its row with the field it was passed to linkComponent, so
                // the pairing in the code matches the pairing on screen.
                m_panelSizingOptions.add(m_chkExactWidth, cc.xy(1, 1));

                //---- m_fieldExactWidth ----
		m_fieldExactWidth.setToolTipText(bundle.getString("DRDoc.m_fieldExactWidth.toolTipText"));
		// Five columns keep the numeric fields narrow, and the PREF column 3 does not stretch
		// them.
		m_fieldExactWidth.setColumns(5);
                m_panelSizingOptions.add(m_fieldExactWidth, cc.xy(3, 1));

                //---- m_chkExactHeight ----
		mnemParser = new MnemonicLabel(bundle.getString("DRDoc.m_chkExactHeight.text"));
		m_chkExactHeight.setText(mnemParser.getDisplayString());
		if (mnemParser.getKeyCode() > 0)
		{
			m_chkExactHeight.setMnemonic(mnemParser.getKeyCode());
			m_chkExactHeight.setDisplayedMnemonicIndex(mnemParser.getKeyIndex());
		}
		else
			m_chkExactHeight.setMnemonic('E');
		((NodeCheckBox)m_chkExactHeight).linkComponent(m_fieldExactHeight);
                m_panelSizingOptions.add(m_chkExactHeight, cc.xy(1, 3));

                //---- m_fieldExactHeight ----
		m_fieldExactHeight.setToolTipText(bundle.getString("DRDoc.m_fieldExactHeight.toolTipText"));
		m_fieldExactHeight.setColumns(5);
                m_panelSizingOptions.add(m_fieldExactHeight, cc.xy(3, 3));

                //---- m_chkMaxWidth ----
		mnemParser = new MnemonicLabel(bundle.getString("DRDoc.m_chkMaxWidth.text"));
		m_chkMaxWidth.setText(mnemParser.getDisplayString());
		if (mnemParser.getKeyCode() > 0)
		{
			m_chkMaxWidth.setMnemonic(mnemParser.getKeyCode());
			m_chkMaxWidth.setDisplayedMnemonicIndex(mnemParser.getKeyIndex());
		}
		((NodeCheckBox)m_chkMaxWidth).linkComponent(m_fieldMaxWidth);
                m_panelSizingOptions.add(m_chkMaxWidth, cc.xy(1, 5));

                //---- m_fieldMaxWidth ----
		m_fieldMaxWidth.setToolTipText(bundle.getString("DRDoc.m_fieldMaxWidth.toolTipText"));
		m_fieldMaxWidth.setColumns(5);
                m_panelSizingOptions.add(m_fieldMaxWidth, cc.xy(3, 5));

                //---- m_chkMaxHeight ----
		mnemParser = new MnemonicLabel(bundle.getString("DRDoc.m_chkMaxHeight.text"));
		m_chkMaxHeight.setText(mnemParser.getDisplayString());
		if (mnemParser.getKeyCode() > 0)
		{
			m_chkMaxHeight.setMnemonic(mnemParser.getKeyCode());
			m_chkMaxHeight.setDisplayedMnemonicIndex(mnemParser.getKeyIndex());
		}
		((NodeCheckBox)m_chkMaxHeight).linkComponent(m_fieldMaxHeight);
                m_panelSizingOptions.add(m_chkMaxHeight, cc.xy(1, 7));

                //---- m_fieldMaxHeight ----
		m_fieldMaxHeight.setToolTipText(bundle.getString("DRDoc.m_fieldMaxHeight.toolTipText"));
		m_fieldMaxHeight.setColumns(5);
                m_panelSizingOptions.add(m_fieldMaxHeight, cc.xy(3, 7));

                //---- m_chkMaxSize ----
		mnemParser = new MnemonicLabel(bundle.getString("DRDoc.m_chkMaxSize.text"));
		m_chkMaxSize.setText(mnemParser.getDisplayString());
		if (mnemParser.getKeyCode() > 0)
		{
			m_chkMaxSize.setMnemonic(mnemParser.getKeyCode());
			m_chkMaxSize.setDisplayedMnemonicIndex(mnemParser.getKeyIndex());
		}
		((NodeCheckBox)m_chkMaxSize).linkComponent(m_fieldMaxSize);
                m_panelSizingOptions.add(m_chkMaxSize, cc.xy(1, 9));

                //---- m_fieldMaxSize ----
		m_fieldMaxSize.setToolTipText(bundle.getString("DRDoc.m_fieldMaxSize.toolTipText"));
		m_fieldMaxSize.setColumns(5);
                m_panelSizingOptions.add(m_fieldMaxSize, cc.xy(3, 9));
            }
            // The sizing group fills row 3 of the content grid, below the layout group.
            m_panelContent.add(m_panelSizingOptions, cc.xy(1, 3));

            //======== m_panelPagination ========
            {
                m_panelPagination.setBorder(new CompoundBorder(
                    new TitledBorder("Pagination"), Borders.DLU2_BORDER));
                // A one-cell layout holds only the split-sections check box.
                m_panelPagination.setLayout(new FormLayout(
                    "default",
                    "default"));

                //---- m_chkSplitSections ----
		MnemonicLabel mnemSplitSections = new MnemonicLabel(bundle.getString("DRDoc.m_chkSplitSections.text"));
		m_chkSplitSections.setText(mnemSplitSections.getDisplayString());
		if (mnemSplitSections.getKeyCode() > 0)
		{
			m_chkSplitSections.setMnemonic(mnemSplitSections.getKeyCode());
			m_chkSplitSections.setDisplayedMnemonicIndex(mnemSplitSections.getKeyIndex());
		}
                m_panelPagination.add(m_chkSplitSections, cc.xy(1, 1));
            }
            // The pagination group fills row 5, the last row of the content grid.
            m_panelContent.add(m_panelPagination, cc.xy(1, 5));
        }
        // The content panel occupies the outer grid's growing column 1.
        add(m_panelContent, cc.xy(1, 1));

        //---- m_btnHelp ----
        m_btnHelp.setVerticalAlignment(SwingConstants.TOP);
        // The help button sits in column 3 and is top-aligned, so it stays at the top edge when
        // the content column is taller.
        add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
    }

	private JPanel m_panelContent;
    private JPanel m_panelLayout;
    private JLabel m_labelLayout;
    /**
     * Always holds the IDREFComboBox created in initComponents, which is why the registration call
     * casts it.
     */
    private JComboBox m_comboLayout;
    private JLabel m_labelTitleFormat;
    private JComboBox m_comboTitleFormat;
    private JLabel m_labelDefaultLabel;
    private JTextField m_fieldDefaultLabel;
    private JPanel m_panelSizingOptions;
    /**
     * The sizing and split-sections check boxes are NodeCheckBox instances held under the plain
     * Swing type, hence the casts for registration and linkComponent.
     */
    private JCheckBox m_chkExactWidth;
    private JTextField m_fieldExactWidth;
    private JCheckBox m_chkExactHeight;
    private JTextField m_fieldExactHeight;
    private JCheckBox m_chkMaxWidth;
    private JTextField m_fieldMaxWidth;
    private JCheckBox m_chkMaxHeight;
    private JTextField m_fieldMaxHeight;
    private JCheckBox m_chkMaxSize;
    private JTextField m_fieldMaxSize;
    private JPanel m_panelPagination;
    private JCheckBox m_chkSplitSections;
    /**
     * Holds a HelpButton bound to the DRDoc element.
     */
    private JButton m_btnHelp;
    //</editor-fold>
}
