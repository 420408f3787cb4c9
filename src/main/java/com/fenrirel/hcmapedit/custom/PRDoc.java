/*
 * Builds the Swing editing page for one DOM element of the template, grouping its options into
 * layout, sizing and pagination boxes with a help button at the right. Each bound control is built
 * around either the element itself or its ccd:PRGraphicOptions child, and is registered in
 * m_listOptions as soon as it is created. doDataTransfer then walks that list, so one call moves
 * every option between the controls and the DOM in a single direction. Construction order matters:
 * the graphic-options child is located by a field initializer, the default section label is filled
 * in, and only then are the controls built.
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
 * Edit panel whose controls are each bound to one attribute of the node element or of its
 * graphic-options child; the panel itself holds no option values apart from those bindings.
 */
public class PRDoc extends EditPanel
{

    /**
     * nodeElem must have a ccd:PRGraphicOptions child element, because the field initializer for
     * m_elemGraphicOptions takes the first one and cannot proceed without it.
     */
    public PRDoc(Element nodeElem)
    {
        // Java runs this class's field initializers right after this call returns, so m_elemNode
        // must already be assigned by the superclass constructor when m_elemGraphicOptions looks
        // up its child.
        super(nodeElem);

        // DOM getAttribute returns an empty string for a missing attribute, so an absent label and
        // an explicitly empty one both become "Slide" here; the node is changed before any control
        // exists.
        if ( nodeElem.getAttribute("default_section_label").isEmpty() )
            nodeElem.setAttribute("default_section_label", "Slide");

        // Builds and binds the controls; it must come after the default label is written so the
        // text field works against the updated node.
        initComponents();
    }

    /**
     * Moves every registered option in one direction: bLoad true loads the controls from the
     * DOM, false writes them into it; returns whether any exchange reported a change.
     */
    @Override
    public boolean doDataTransfer(boolean bLoad)
    {
        // Stays false when the list is empty or when no exchange reports a change.
        boolean dirty = false;
        // The loop never stops early, so every control is processed even after one has reported a
        // change; folding the call into a short-circuit expression such as dirty || ... would skip
        // the remaining controls.
        for(DataExchange exchange : m_listOptions)
            if ( exchange.doDataExchange(bLoad) )
                dirty = true;
        return dirty;
    }



    /**
     * Every DataExchange control, in the order initComponents registers it, which is also the
     * order doDataTransfer processes them; the 13 is only the starting capacity and the list grows
     * as needed.
     */
    private final List<DataExchange> m_listOptions = new ArrayList<DataExchange>(13);
    /**
     * The first ccd:PRGraphicOptions child of the node; all sizing controls bind to this element
     * rather than to m_elemNode.
     */
    private Element m_elemGraphicOptions = HCMapEdit.getTemplate().getElementChildren(m_elemNode, "ccd:PRGraphicOptions", false).get(0);

    /**
     * Creates every control, registers each bound one in m_listOptions, then lays them out in
     * three titled boxes beside the help button; called once, from the constructor.
     */
    private void initComponents() {
        // Every visible string comes from this bundle under keys of the form
        // PRDoc.<field>.<property>; ResourceBundle.getString throws if a key is missing, which
        // aborts construction.
        ResourceBundle bundle = HCMapEdit.getBundle();
        m_panelContent = new JPanel();
        m_panelLayout = new JPanel();
        m_labelLayout = new JLabel();
        // Built from the template's ccd:Layout elements with the "name" argument and tied to the
        // node's "layout" attribute.
        m_comboLayout = new IDREFComboBox(m_elemNode, "layout", HCMapEdit.getTemplate().getElementChildren("ccd:Layout"), "name");
        // The field is typed as JComboBox for layout code, so it is cast back to its concrete type
        // to be registered as a DataExchange.
        m_listOptions.add((IDREFComboBox) m_comboLayout);
        m_labelTitleFormat = new JLabel();
        m_comboTitleFormat = new IDREFComboBox(m_elemNode, "section_title_format", HCMapEdit.getTemplate().getElementChildren("ccd:Format"), "name");
        m_listOptions.add((IDREFComboBox) m_comboTitleFormat);
        m_labelDefaultLabel = new JLabel();
        // Bound to the same attribute the constructor defaulted, so with an empty node it starts
        // from "Slide".
        m_fieldDefaultLabel = new NodeTextField(m_elemNode, "default_section_label", true, false);
        m_listOptions.add((NodeTextField) m_fieldDefaultLabel);
        m_panelSizing = new JPanel();
        // Each sizing value is a pair: a check box bound to a use_ attribute and a text field
        // bound to the matching value attribute, both on m_elemGraphicOptions; the fields are
        // created here so the check boxes can be linked to them below.
        m_chkExactWidth = new NodeCheckBox(m_elemGraphicOptions, "use_width");
        m_listOptions.add((NodeCheckBox) m_chkExactWidth);
        m_fieldExactWidth = new NodeTextField(m_elemGraphicOptions, "width", true, false);
        m_listOptions.add((NodeTextField) m_fieldExactWidth);
        m_chkExactHeight = new NodeCheckBox(m_elemGraphicOptions, "use_height");
        m_listOptions.add((NodeCheckBox) m_chkExactHeight);
        m_fieldExactHeight = new NodeTextField(m_elemGraphicOptions, "height", true, false);
        m_listOptions.add((NodeTextField) m_fieldExactHeight);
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
        // Unlike the sizing options, this flag is stored on the node element itself.
        m_chkSplitSections = new NodeCheckBox(m_elemNode, "split_sections");
        m_listOptions.add((NodeCheckBox) m_chkSplitSections);
        // The help button takes the node but is not added to m_listOptions, so data transfer never
        // touches it.
        m_btnHelp = new HelpButton(m_elemNode);

        // A single constraints object serves every add call; each xy call sets the cell for the
        // add that immediately follows it.
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setBorder(Borders.TABBED_DIALOG_BORDER);
        // Three columns: the content fills and takes all extra width, a related gap, then a narrow
        // help column sized to the smaller of its default width and 25px.
        setLayout(new FormLayout(
                new ColumnSpec[] {
                        new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0),
                        FormFactory.RELATED_GAP_COLSPEC,
                        new ColumnSpec("min(default;25px)")
                },
                RowSpec.decodeSpecs("default")));

        //======== m_panelContent ========
        {
            // One column holding the three boxes at rows 1, 3 and 5, with line gaps in rows 2 and
            // 4.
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
                m_panelLayout.setBorder(new CompoundBorder(
                        new TitledBorder(null, bundle.getString("PRDoc.m_panelLayout.border"), TitledBorder.LEADING, TitledBorder.TOP),
                        Borders.DLU2_BORDER));
                // Labels go in column 1 and editors in column 3, with column 2 the label gap; the
                // row group that follows makes rows 1 and 3, the two combo rows, equal in height,
                // while the text-field row 5 keeps its own.
                m_panelLayout.setLayout(new FormLayout(
                        new ColumnSpec[] {
                                FormFactory.PREF_COLSPEC,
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
                ((FormLayout)m_panelLayout.getLayout()).setRowGroups(new int[][] {{1, 3}});

                //---- m_labelLayout ----
                {
                    // The bundle text may mark a mnemonic character; MnemonicLabel splits it into
                    // the string to show plus the key code and index of that character.
                    final MnemonicLabel mnemon = new MnemonicLabel(bundle.getString("PRDoc.m_labelLayout.text"));
                    m_labelLayout.setText(mnemon.getDisplayString());
                    // A key code of zero or less means no mnemonic was marked, so the label keeps
                    // plain text with no underline or shortcut.
                    if ( mnemon.getKeyCode() > 0 ) {
                        m_labelLayout.setDisplayedMnemonic(mnemon.getKeyCode());
                        m_labelLayout.setDisplayedMnemonicIndex(mnemon.getKeyIndex());
                    }
                    // Linking the label lets its mnemonic move focus to the combo box, since a
                    // JLabel cannot take focus itself.
                    m_labelLayout.setLabelFor(m_comboLayout);
                }
                // Column 1, row 1; the combo goes into column 3 of the same row.
                m_panelLayout.add(m_labelLayout, cc.xy(1, 1));

                //---- m_comboLayout ----
                m_comboLayout.setToolTipText(bundle.getString("PRDoc.m_comboLayout.toolTipText"));
                m_panelLayout.add(m_comboLayout, cc.xy(3, 1));

                //---- m_labelTitleFormat ----
                {
                    final MnemonicLabel mnemon = new MnemonicLabel(bundle.getString("PRDoc.m_labelTitleFormat.text"));
                    m_labelTitleFormat.setText(mnemon.getDisplayString());
                    if ( mnemon.getKeyCode() > 0 ) {
                        m_labelTitleFormat.setDisplayedMnemonic(mnemon.getKeyCode());
                        m_labelTitleFormat.setDisplayedMnemonicIndex(mnemon.getKeyIndex());
                    }
                    m_labelTitleFormat.setLabelFor(m_comboTitleFormat);
                }
                m_panelLayout.add(m_labelTitleFormat, cc.xy(1, 3));

                //---- m_comboTitleFormat ----
                m_comboTitleFormat.setToolTipText(bundle.getString("PRDoc.m_comboTitleFormat.toolTipText"));
                m_panelLayout.add(m_comboTitleFormat, cc.xy(3, 3));

                //---- m_labelDefaultLabel ----
                {
                    final MnemonicLabel mnemon = new MnemonicLabel(bundle.getString("PRDoc.m_labelDefaultLabel.text"));
                    m_labelDefaultLabel.setText(mnemon.getDisplayString());
                    if ( mnemon.getKeyCode() > 0 ) {
                        m_labelDefaultLabel.setDisplayedMnemonic(mnemon.getKeyCode());
                        m_labelDefaultLabel.setDisplayedMnemonicIndex(mnemon.getKeyIndex());
                    }
                    m_labelDefaultLabel.setLabelFor(m_fieldDefaultLabel);
                }
                m_panelLayout.add(m_labelDefaultLabel, cc.xy(1, 5));

                //---- m_fieldDefaultLabel ----
                m_fieldDefaultLabel.setToolTipText(bundle.getString("PRDoc.m_fieldDefaultLabel.toolTipText"));
                // Sets the preferred width to about 10 characters; the fill column can still
                // stretch it wider.
                m_fieldDefaultLabel.setColumns(10);
                m_panelLayout.add(m_fieldDefaultLabel, cc.xy(3, 5));
            }
            m_panelContent.add(m_panelLayout, cc.xy(1, 1));

            //======== m_panelSizing ========
            {
                // Same titled, padded border as the layout box so the three boxes line up.
                m_panelSizing.setBorder(new CompoundBorder(
                        new TitledBorder(null, bundle.getString("PRDoc.m_panelSizing.border"), TitledBorder.LEADING, TitledBorder.TOP),
                        Borders.DLU2_BORDER));
                // Check boxes in column 1 and value fields in column 3, one pair on each odd row 1
                // to 9; the row group keeps all five pairs the same height.
                m_panelSizing.setLayout(new FormLayout(
                        new ColumnSpec[] {
                                FormFactory.PREF_COLSPEC,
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
                                FormFactory.DEFAULT_ROWSPEC
                        }));
                ((FormLayout)m_panelSizing.getLayout()).setRowGroups(new int[][] {{1, 3, 5, 7, 9}});

                //---- m_chkExactWidth ----
                {
                    final MnemonicLabel mnemon = new MnemonicLabel(bundle.getString("PRDoc.m_chkExactWidth.text"));
                    m_chkExactWidth.setText(mnemon.getDisplayString());
                    if ( mnemon.getKeyCode() > 0 ) {
                        // Check boxes own their mnemonic directly, unlike the labels above, which
                        // need setLabelFor to pass focus on.
                        m_chkExactWidth.setMnemonic(mnemon.getKeyCode());
                        m_chkExactWidth.setDisplayedMnemonicIndex(mnemon.getKeyIndex());
                    }
                    ((NodeCheckBox)m_chkExactWidth).linkComponent(m_fieldExactWidth);
                }
                m_panelSizing.add(m_chkExactWidth, cc.xy(1, 1));

                //---- m_fieldExactWidth ----
                m_fieldExactWidth.setToolTipText(bundle.getString("PRDoc.m_fieldExactWidth.toolTipText"));
                // Five columns is enough for a short numeric value; column 3 is pref-sized, so the
                // field does not stretch.
                m_fieldExactWidth.setColumns(5);
                m_panelSizing.add(m_fieldExactWidth, cc.xy(3, 1));

                //---- m_chkExactHeight ----
                {
                    final MnemonicLabel mnemon = new MnemonicLabel(bundle.getString("PRDoc.m_chkExactHeight.text"));
                    m_chkExactHeight.setText(mnemon.getDisplayString());
                    if ( mnemon.getKeyCode() > 0 ) {
                        m_chkExactHeight.setMnemonic(mnemon.getKeyCode());
                        m_chkExactHeight.setDisplayedMnemonicIndex(mnemon.getKeyIndex());
                    }
                    ((NodeCheckBox)m_chkExactHeight).linkComponent(m_fieldExactHeight);
                }
                m_panelSizing.add(m_chkExactHeight, cc.xy(1, 3));

                //---- m_fieldExactHeight ----
                m_fieldExactHeight.setToolTipText(bundle.getString("PRDoc.m_fieldExactHeight.toolTipText"));
                m_fieldExactHeight.setColumns(5);
                m_panelSizing.add(m_fieldExactHeight, cc.xy(3, 3));

                //---- m_chkMaxWidth ----
                {
                    final MnemonicLabel mnemon = new MnemonicLabel(bundle.getString("PRDoc.m_chkMaxWidth.text"));
                    m_chkMaxWidth.setText(mnemon.getDisplayString());
                    if ( mnemon.getKeyCode() > 0 ) {
                        m_chkMaxWidth.setMnemonic(mnemon.getKeyCode());
                        m_chkMaxWidth.setDisplayedMnemonicIndex(mnemon.getKeyIndex());
                    }
                    ((NodeCheckBox)m_chkMaxWidth).linkComponent(m_fieldMaxWidth);
                }
                m_panelSizing.add(m_chkMaxWidth, cc.xy(1, 5));

                //---- m_fieldMaxWidth ----
                m_fieldMaxWidth.setToolTipText(bundle.getString("PRDoc.m_fieldMaxWidth.toolTipText"));
                m_fieldMaxWidth.setColumns(5);
                m_panelSizing.add(m_fieldMaxWidth, cc.xy(3, 5));

                //---- m_chkMaxHeight ----
                {
                    final MnemonicLabel mnemon = new MnemonicLabel(bundle.getString("PRDoc.m_chkMaxHeight.text"));
                    m_chkMaxHeight.setText(mnemon.getDisplayString());
                    if ( mnemon.getKeyCode() > 0 ) {
                        m_chkMaxHeight.setMnemonic(mnemon.getKeyCode());
                        m_chkMaxHeight.setDisplayedMnemonicIndex(mnemon.getKeyIndex());
                    }
                    ((NodeCheckBox)m_chkMaxHeight).linkComponent(m_fieldMaxHeight);
                }
                m_panelSizing.add(m_chkMaxHeight, cc.xy(1, 7));

                //---- m_fieldMaxHeight ----
                m_fieldMaxHeight.setToolTipText(bundle.getString("PRDoc.m_fieldMaxHeight.toolTipText"));
                m_fieldMaxHeight.setColumns(5);
                m_panelSizing.add(m_fieldMaxHeight, cc.xy(3, 7));

                //---- m_chkMaxSize ----
                {
                    final MnemonicLabel mnemon = new MnemonicLabel(bundle.getString("PRDoc.m_chkMaxSize.text"));
                    m_chkMaxSize.setText(mnemon.getDisplayString());
                    if ( mnemon.getKeyCode() > 0 ) {
                        m_chkMaxSize.setMnemonic(mnemon.getKeyCode());
                        m_chkMaxSize.setDisplayedMnemonicIndex(mnemon.getKeyIndex());
                    }
                    ((NodeCheckBox)m_chkMaxSize).linkComponent(m_fieldMaxSize);
                }
                m_panelSizing.add(m_chkMaxSize, cc.xy(1, 9));

                //---- m_fieldMaxSize ----
                m_fieldMaxSize.setToolTipText(bundle.getString("PRDoc.m_fieldMaxSize.toolTipText"));
                m_fieldMaxSize.setColumns(5);
                m_panelSizing.add(m_fieldMaxSize, cc.xy(3, 9));
            }
            m_panelContent.add(m_panelSizing, cc.xy(1, 3));

            //======== m_panelPagination ========
            {
                m_panelPagination.setBorder(new CompoundBorder(
                        new TitledBorder(null, bundle.getString("PRDoc.m_panelPagination.border"), TitledBorder.LEADING, TitledBorder.TOP),
                        Borders.DLU2_BORDER));
                // A single pref-sized cell, since the box holds only one check box.
                m_panelPagination.setLayout(new FormLayout(
                        "pref",
                        "default"));

                //---- m_chkSplitSections ----
                {
                    final MnemonicLabel mnemon = new MnemonicLabel(bundle.getString("PRDoc.m_chkSplitSections.text"));
                    m_chkSplitSections.setText(mnemon.getDisplayString());
                    if ( mnemon.getKeyCode() > 0 ) {
                        m_chkSplitSections.setMnemonic(mnemon.getKeyCode());
                        m_chkSplitSections.setDisplayedMnemonicIndex(mnemon.getKeyIndex());
                    }
                }
                m_panelPagination.add(m_chkSplitSections, cc.xy(1, 1));
            }
            m_panelContent.add(m_panelPagination, cc.xy(1, 5));
        }
        // The content stack fills column 1 of the outer layout; column 2 stays empty as the gap.
        add(m_panelContent, cc.xy(1, 1));

        //---- m_btnHelp ----
        m_btnHelp.setVerticalAlignment(SwingConstants.TOP);
        // Top alignment both in the cell and on the button keeps it at the upper edge next to the
        // first box instead of centred against the whole stack.
        add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
    }

    /**
     * Control fields are null until initComponents runs; the bound ones are declared with general
     * Swing types and cast back to their node-binding classes wherever they are registered or
     * linked.
     */
    private JPanel m_panelContent;
    private JPanel m_panelLayout;
    private JLabel m_labelLayout;
    private JComboBox m_comboLayout;
    private JLabel m_labelTitleFormat;
    private JComboBox m_comboTitleFormat;
    private JLabel m_labelDefaultLabel;
    private JTextField m_fieldDefaultLabel;
    private JPanel m_panelSizing;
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
    private JButton m_btnHelp;
}
