/*
 * Builds a modal Swing dialog that edits one navigation element in the DOM and the ccd:LinkSet
 * child elements under it. The constructor collects the LinkSet children, creating one if there
 * are none, then builds the form and adds one LinkSet tab per child. A spinner keeps the tab
 * count, the list m_listLinkSets and the DOM children in step, adding or removing all three at
 * once. doDataTransfer runs the five option widgets in m_listOptions and then every LinkSet tab,
 * and actionPerformed calls it when OK is pressed, hiding the dialog only if validateForm accepts
 * the form.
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
import com.fenrirel.hcmapedit.domgui.AttrComboBox;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTextField;
import com.fenrirel.hcmapedit.util.HCTemplate;
import com.fenrirel.hcmapedit.util.Pair;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.w3c.dom.Element;

/**
 * Navigation element edit dialog
 */
public class ElemNavDlg extends EditDialog implements ActionListener {
    /**
     * ctor
     *
     * @param parent The parent frame
     * @param node Document node to initialize fields from
     */
    public ElemNavDlg(Frame parent, Element node) {
        // Call base
        super(parent, node);

        // Get template to help create children
        HCTemplate template = HCMapEdit.getTemplate();

        // Get any existing children
        m_listLinkSets = template.getChildrenOfElement(m_elemNode);

        // If there are none, make one
        if(m_listLinkSets.isEmpty()) {
            // An element always gets at least one LinkSet, which matches the spinner's minimum of
            // 1. The new child is attached to the DOM right away, even if the dialog is later
            // cancelled.
            m_listLinkSets.add(template.createElement("ccd:LinkSet"));
            m_elemNode.appendChild(m_listLinkSets.get(0));
        }

        // Initialize fields
        initComponents();
        // endInit is called only after every field and tab exists, so it sees the finished form.
        endInit();
    }

    /**
     * Choices for the "link_tag" pull-down menu
     */
    private static final List<Pair<String, String>> m_listTagTypes = new ArrayList<>(2);
    static {
        // These two entries are the only choices given to the link_tag combo box. The list is
        // static, so it is filled once and shared by every dialog instance.
        m_listTagTypes.add(Pair.create("anchor", "<a>"));
        m_listTagTypes.add(Pair.create("option", "<option>"));
    }

    /**
     * Retrieves/Saves form data depending on boolean.
     * 
     * @param bLoad Direction of the data exchange
     * @return true if any data has changed, false otherwise
     */
    @Override
    public boolean doDataTransfer(boolean bLoad) {
        // Get/Set options data
        for(DataExchange data : m_listOptions) {
            // Each option widget is exchanged in both directions through the same call. m_bChanged
            // is only ever set to true here, never cleared.
            if(data.doDataExchange(bLoad))
                m_bChanged = true;
        }

        // Get/Set link set data
        for(int n = 0; n < m_paneLinkSets.getTabCount(); ++n) {
            // Every tab component is cast to LinkSet. This holds because the constructor's loop
            // and the spinner handler are the only places that add tabs, and both add LinkSet
            // panels.
            if(((LinkSet)m_paneLinkSets.getComponentAt(n)).doDataTransfer(bLoad))
                m_bChanged = true;
        }

        // Indicate whether any changes have been made
        return m_bChanged;
    }

    /**
     * For handling ActionEvents
     * 
     * @param e The action event
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        // If "OK" button is pressed
        if(e.getSource().equals(m_btnOK)) {
            // Transfer data
            doDataTransfer(false);

            // Validate form and submit
            if(validateForm()) {
                // m_bOK records that the user accepted the form. Hiding a modal dialog returns
                // control to the code that showed it.
                m_bOK = true;
                // If validation fails, the dialog stays open and m_bOK is left unchanged.
                setVisible(false);
            }
        }

        // If "Cancel" button is pressed
        else if(e.getSource().equals(m_btnCancel))
            setVisible(false);
    }

    /**
     * Builds the dialog's components and layout
     */
    private void initComponents() {
        // Get resource bundle
        ResourceBundle bundle = HCMapEdit.getBundle();

        // Component initialization
        m_paneHelp = new JPanel();
        // Every widget is created before any layout code runs, because the layout blocks below add
        // and link components that must already exist.
        m_panelDlg = new JPanel();
        m_panelContent = new JPanel();
        m_panelOptions = new JPanel();
        m_labelName = new JLabel();
        // Each data-bound widget is also put in m_listOptions, which ends up with five entries.
        // The casts are needed because the fields are declared with plain Swing types.
        m_fieldName = new NodeTextField(m_elemNode, "name", true, false);
        m_listOptions.add((NodeTextField)m_fieldName);
        m_labelLinkTag = new JLabel();
        m_comboLinkTag = new AttrComboBox(m_elemNode, "link_tag", m_listTagTypes);
        m_listOptions.add((AttrComboBox)m_comboLinkTag);
        m_chkGenerateParentLevels = new NodeCheckBox(m_elemNode, "generate_parent_levels");
        m_listOptions.add((NodeCheckBox)m_chkGenerateParentLevels);
        m_chkPageLocalLinks = new NodeCheckBox(m_elemNode, "page_local");
        m_listOptions.add((NodeCheckBox)m_chkPageLocalLinks);
        m_panelWordLimit = new JPanel();
        m_labelWordLimit = new JLabel();
        m_fieldWordLimit = new NodeTextField(m_elemNode, "label_word_limit", true, false);
        m_listOptions.add((NodeTextField)m_fieldWordLimit);
        m_panelLinkSets = new JPanel();
        m_panelLevels = new JPanel();
        m_labelLevels = new JLabel();
        m_spinLevels = new JSpinner();
        m_paneLinkSets = new JTabbedPane();
        m_panelButtonBar = new JPanel();
        m_btnOK = new JButton();
        m_btnOK.addActionListener(this);
        // Pressing Enter anywhere in the dialog fires OK, which runs the same data transfer and
        // validation path as clicking it.
        getRootPane().setDefaultButton(m_btnOK);
        m_btnCancel = new JButton();
        m_btnCancel.addActionListener(this);
        m_btnHelp = new HelpButton(m_elemNode);
        CellConstraints cc = new CellConstraints();

        //======== this ========
        setTitle(bundle.getString("ElemNavDlg.this.title"));
        setModal(true);
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());

        //======== m_paneHelp ========
        m_paneHelp.setBorder(Borders.DIALOG_BORDER);
        // Column 1 holds the whole dialog body and grows. Column 3 holds the help button, which is
        // kept to the smaller of its natural width and 25px.
        m_paneHelp.setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("min(default;25px)")
            },
            RowSpec.decodeSpecs("fill:default:grow")));

        //======== m_panelDlg ========
        {
            // Row 1, the content, fills and grows. The button bar in row 3 keeps its natural
            // height.
            m_panelDlg.setLayout(new FormLayout(
                ColumnSpec.decodeSpecs("pref:grow"),
                new RowSpec[] {
                    new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1),
                    FormFactory.LINE_GAP_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC
                }));

            //======== m_panelContent ========
            {
                // The option fields take their natural height, and the link-set box in row 3 takes
                // any extra vertical space.
                m_panelContent.setLayout(new FormLayout(
                    ColumnSpec.decodeSpecs("pref:grow"),
                    new RowSpec[] {
                        FormFactory.DEFAULT_ROWSPEC,
                        FormFactory.LINE_GAP_ROWSPEC,
                        new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1)
                    }));

                //======== m_panelOptions ========
                {
                    // The options grid has five component rows (1, 3, 5, 7, 9) separated by gap
                    // rows. Column 1 holds right-aligned labels and column 3 holds the growing
                    // fields.
                    m_panelOptions.setLayout(new FormLayout(
                        new ColumnSpec[] {
                            new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, 0),
                            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                            new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1)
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
                    ((FormLayout)m_panelOptions.getLayout()).setRowGroups(new int[][] {{1, 3, 5, 7, 9}});

                    //---- m_labelName ----
                    m_labelName.setText(bundle.getString("ElemNavDlg.m_labelName.text"));
                    m_labelName.setLabelFor(m_fieldName);
                    // The label keeps its current style bits and adds bold.
                    m_labelName.setFont(m_labelName.getFont().deriveFont(m_labelName.getFont().getStyle() | Font.BOLD));
                    m_panelOptions.add(m_labelName, cc.xy(1, 1));

                    //---- m_fieldName ----
                    m_fieldName.setToolTipText(bundle.getString("ElemNavDlg.m_fieldName.toolTipText"));
                    m_fieldName.setColumns(20);
                    m_panelOptions.add(m_fieldName, cc.xy(3, 1));

                    //---- m_labelLinkTag ----
                    m_labelLinkTag.setText(bundle.getString("ElemNavDlg.m_labelLinkTag.text"));
                    m_panelOptions.add(m_labelLinkTag, cc.xy(1, 3));

                    //---- m_comboLinkTag ----
                    m_comboLinkTag.setToolTipText(bundle.getString("ElemNavDlg.m_comboLinkTag.toolTipText"));
                    m_panelOptions.add(m_comboLinkTag, cc.xy(3, 3));

                    //---- m_chkGenerateParentLevels ----
                    m_chkGenerateParentLevels.setText(bundle.getString("ElemNavDlg.m_chkGenerateParentLevels.text"));
                    // This checkbox spans columns 1 to 3 (label, gap and field), since a checkbox
                    // has no separate label.
                    m_panelOptions.add(m_chkGenerateParentLevels, cc.xywh(1, 5, 3, 1));

                    //---- m_chkPageLocalLinks ----
                    m_chkPageLocalLinks.setText(bundle.getString("ElemNavDlg.m_chkPageLocalLinks.text"));
                    m_panelOptions.add(m_chkPageLocalLinks, cc.xywh(1, 7, 3, 1));

                    //======== m_panelWordLimit ========
                    {
                        // This is a nested grid, so the word-limit label and its short 5-column
                        // field sit side by side instead of following the outer label column.
                        m_panelWordLimit.setLayout(new FormLayout(
                            new ColumnSpec[] {
                                FormFactory.DEFAULT_COLSPEC,
                                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                FormFactory.PREF_COLSPEC
                            },
                            RowSpec.decodeSpecs("default")));

                        //---- m_labelWordLimit ----
                        m_labelWordLimit.setText(bundle.getString("ElemNavDlg.m_labelWordLimit.text"));
                        m_panelWordLimit.add(m_labelWordLimit, cc.xy(1, 1));

                        //---- m_fieldWordLimit ----
                        m_fieldWordLimit.setToolTipText(bundle.getString("ElemNavDlg.m_fieldWordLimit.toolTipText"));
                        m_fieldWordLimit.setColumns(5);
                        m_panelWordLimit.add(m_fieldWordLimit, cc.xy(3, 1));
                    }
                    // The word-limit row spans all three outer columns, like the checkboxes.
                    m_panelOptions.add(m_panelWordLimit, cc.xywh(1, 9, 3, 1));
                }
                m_panelContent.add(m_panelOptions, cc.xy(1, 1));

                //======== m_panelLinkSets ========
                {
                    m_panelLinkSets.setBorder(new CompoundBorder(
                        new TitledBorder(null, bundle.getString("ElemNavDlg.m_panelLinkSets.border"), TitledBorder.LEADING, TitledBorder.TOP),
                        Borders.DLU2_BORDER));
                    // The levels spinner sits in row 1, and the tabbed pane below it fills and
                    // grows.
                    m_panelLinkSets.setLayout(new FormLayout(
                        ColumnSpec.decodeSpecs("default:grow"),
                        new RowSpec[] {
                            FormFactory.DEFAULT_ROWSPEC,
                            FormFactory.LINE_GAP_ROWSPEC,
                            new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1)
                        }));

                    //======== m_panelLevels ========
                    {
                        m_panelLevels.setLayout(new FormLayout(
                            new ColumnSpec[] {
                                FormFactory.DEFAULT_COLSPEC,
                                FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                                FormFactory.DEFAULT_COLSPEC
                            },
                            RowSpec.decodeSpecs("default")));

                        //---- m_labelLevels ----
                        m_labelLevels.setText(bundle.getString("ElemNavDlg.m_labelLevels.text"));
                        m_labelLevels.setLabelFor(m_spinLevels);
                        m_panelLevels.add(m_labelLevels, cc.xy(1, 1));

                        //---- m_spinLevels ----
                        m_spinLevels.setModel(new SpinnerNumberModel(1, 1, 5, 1));
                        // The listener is attached before setValue, so the initial value may fire
                        // it. At that point the value equals m_listLinkSets.size(), so nDiff is 0
                        // and no tab or element is added or removed.
                        m_spinLevels.addChangeListener(new ChangeListener() {
                            @Override
                            public void stateChanged(ChangeEvent e) {
                                m_spinLevelsStateChanged();
                            }
                        });
                        // This setValue shows the number of existing LinkSet children, not the
                        // model's default of 1.
                        m_spinLevels.setValue(m_listLinkSets.size());
                        m_panelLevels.add(m_spinLevels, cc.xy(3, 1));
                    }
                    m_panelLinkSets.add(m_panelLevels, cc.xy(1, 1));

                    //======== m_paneLinkSets ========
                    {
                        // With scrolling tabs, up to five tabs stay on one row instead of wrapping
                        // into several rows.
                        m_paneLinkSets.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
                    }
                    m_panelLinkSets.add(m_paneLinkSets, cc.xy(1, 3));
                }
                m_panelContent.add(m_panelLinkSets, cc.xy(1, 3));
            }
            m_panelDlg.add(m_panelContent, cc.xy(1, 1));

            //======== m_panelButtonBar ========
            {
                m_panelButtonBar.setLayout(new FormLayout(
                    new ColumnSpec[] {
                        FormFactory.GLUE_COLSPEC,
                        FormFactory.BUTTON_COLSPEC,
                        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                        FormFactory.BUTTON_COLSPEC
                    },
                    RowSpec.decodeSpecs("default")));

                //---- m_btnOK ----
                m_btnOK.setText(bundle.getString("ElemNavDlg.m_btnOK.text"));
                m_panelButtonBar.add(m_btnOK, cc.xy(2, 1));

                //---- m_btnCancel ----
                m_btnCancel.setText(bundle.getString("ElemNavDlg.m_btnCancel.text"));
                m_panelButtonBar.add(m_btnCancel, cc.xy(4, 1));
            }
            m_panelDlg.add(m_panelButtonBar, cc.xy(1, 3));
        }
        m_paneHelp.add(m_panelDlg, cc.xy(1, 1));

        //---- m_btnHelp ----
        m_paneHelp.add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
        contentPane.add(m_paneHelp, BorderLayout.CENTER);
        // pack runs before the tabs below are added, so the packed size is measured with an empty
        // tabbed pane.
        pack();
        setLocationRelativeTo(getOwner());

        // Fill out tabbed pane
        int nCount = 1;
        // Tab titles use a 1-based counter: with three children, the format pattern receives 1, 2
        // and 3, in DOM order.
        for(Element elemLinkSet : m_listLinkSets) {
            // Add tab
            m_paneLinkSets.addTab(MessageFormat.format(bundle.getString("ElemNavDlg.m_paneLinkSets.tabTitle"), nCount++), new LinkSet(elemLinkSet));
        }
    }

    // Component declaration
    private JPanel m_paneHelp;
    /**
     * These panels exist only for layout nesting. The data-bound widgets below are also held in
     * m_listOptions.
     */
    private JPanel m_panelDlg;
    private JPanel m_panelContent;
    private JPanel m_panelOptions;
    private JLabel m_labelName;
    private JTextField m_fieldName;
    private JLabel m_labelLinkTag;
    /**
     * This field holds an AttrComboBox bound to the link_tag attribute.
     */
    private JComboBox m_comboLinkTag;
    private JCheckBox m_chkGenerateParentLevels;
    private JCheckBox m_chkPageLocalLinks;
    private JPanel m_panelWordLimit;
    private JLabel m_labelWordLimit;
    private JTextField m_fieldWordLimit;
    private JPanel m_panelLinkSets;
    private JPanel m_panelLevels;
    private JLabel m_labelLevels;
    private JSpinner m_spinLevels;
    private JTabbedPane m_paneLinkSets;
    private JPanel m_panelButtonBar;
    private JButton m_btnOK;
    private JButton m_btnCancel;
    /**
     * This field holds a HelpButton built from the edited element.
     */
    private JButton m_btnHelp;

    /**
     * Handles setting the number of LinkSets
     */
    private void m_spinLevelsStateChanged() {
        // Get number of levels
        int nLevels = (Integer)m_spinLevels.getValue();
        // A positive difference means link sets must be added, and zero or less means trailing
        // ones may be removed. For example, going from 2 to 4 gives nDiff = 2, and going from 4 to
        // 2 gives nDiff = -2.
        int nDiff = nLevels - m_listLinkSets.size();

        // Make some
        if(nDiff > 0) {
            HCTemplate template = HCMapEdit.getTemplate();
            ResourceBundle bundle = HCMapEdit.getBundle();

            // Create LinkSets as needed
            for(int n = 0; n < nDiff; ++n) {
                // Each new LinkSet changes the DOM immediately, not when OK is pressed, and its
                // tab gets a panel bound to that same element.
                Element elemLinkSet = template.createElement("ccd:LinkSet");
                m_elemNode.appendChild(elemLinkSet);
                m_listLinkSets.add(elemLinkSet);
                // The title uses the list size after the add, so going from 2 to 4 adds tabs
                // numbered 3 and 4, following the numbering from the constructor.
                m_paneLinkSets.addTab(
                    MessageFormat.format(bundle.getString("ElemNavDlg.m_paneLinkSets.tabTitle"), m_listLinkSets.size()), 
                    new LinkSet(elemLinkSet));
            }
        }

        // Just eliminate them
        else for(int n = m_listLinkSets.size(); n > nLevels; --n) {
            // Wipe from screen and guts
            m_paneLinkSets.removeTabAt(n - 1);
            // Removal runs from the last entry down, so index n-1 refers to the same LinkSet in
            // the tab pane, the DOM parent and the list. For example, going from 4 to 2 removes
            // index 3 and then index 2. The list entry is removed last because its element is
            // needed for removeChild.
            m_elemNode.removeChild(m_listLinkSets.get(n - 1));
            m_listLinkSets.remove(n - 1);
        }
    }
    
    // Hold the LinkSet elements in a handier container
    private List<Element> m_listLinkSets = null;
    
    // Hold onto Options DataExchangers
    private final List<DataExchange> m_listOptions = new ArrayList<>(5);
}
