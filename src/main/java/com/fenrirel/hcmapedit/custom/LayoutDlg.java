/*
 * A modal Swing dialog that edits one CCD element's layout: its name, whether navigation layout is
 * used, the ordered list of title sources, and the navigation-layout and page-layout sections. The
 * constructor finds the element's NavLayout, PageLayout and TitleSource children, and
 * initComponents builds a tabbed form over them. Each section gets its own LayoutPanel tab. The
 * name field and the checkbox sit in m_listOptions and exchange data with their attributes. On OK,
 * doDataTransfer(false) writes every part back into the DOM and the template is validated. The
 * dialog closes, with m_bOK set, only when validation passes.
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
import com.fenrirel.hcmapedit.custom.tablemodels.TitleSourceTableModel;
import com.fenrirel.hcmapedit.domgui.CellEditorTable;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.EditPanel;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTextField;
import com.fenrirel.hcmapedit.util.HCTemplate;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Dialog over one CCD element, which is reached through the inherited m_elemNode. It also listens
 * to the title-source table's selection and to its own buttons.
 */
public class LayoutDlg extends EditDialog implements
    ListSelectionListener, ActionListener
{

    public LayoutDlg(Frame owner, Element elemCCD)
    {
        super(owner, elemCCD);
        // The table model is built straight from the CCD element, and doDataTransfer later
        // rebuilds the TitleSource section from it.
        m_tmTitleSource = new TitleSourceTableModel(elemCCD);
        // The table edits the title sources in place, so any of its edits is a change.
        m_tmTitleSource.addTableModelListener(e -> m_bChanged = true);
        HCTemplate doc = HCMapEdit.getTemplate();
        // Only the first direct NavLayout child is used; the false argument is passed through
        // unchanged to getElementChildren.
        List list = doc.getElementChildren(m_elemNode, 
            "ccd:NavLayout", false);
        Element elem = list.isEmpty() ? null : (Element)list.get(0);
        if (elem == null)
        {
            elem = doc.createElement("ccd:NavLayout");
            m_elemNode.appendChild(elem); // Section not included
        }
        // The child order is fixed: initComponents builds the Head tab from index 0 and the Body
        // tab from index 1.
        m_listNavLayoutSections = doc.getChildrenOfElement(elem);
        list = doc.getElementChildren(m_elemNode, "ccd:PageLayout", false);
        // A PageLayout child must exist, because get(0) on an empty list throws. Its children are
        // read by position as Head, PageTop, BeforeContent, BeforeSection, AfterContent and
        // PageBottom, so six are needed.
        m_elemPageLayout = (Element)list.get(0);
        m_listPageLayoutSections = doc.getChildrenOfElement(m_elemPageLayout);
        list = doc.getElementChildren(m_elemNode, "ccd:TitleSource", false);
        // When the element has no TitleSource section, m_listTitleSources stays null. The first
        // save then always counts as a change, since a list never equals null.
        if (!list.isEmpty())
            m_listTitleSources = doc.getChildrenOfElement((Node)list.get(0));
        // The components must be built after the section lists above are filled, because
        // initComponents indexes into them.
        initComponents();
        endInit();
    }

    /**
     * With bLoad true, this only lets each option load from the DOM. With bLoad false, it also
     * rebuilds the TitleSource section, keeps or drops NavLayout, and saves every layout tab. It
     * returns the inherited m_bChanged, which is set here but never reset.
     */
    public boolean doDataTransfer(boolean bLoad)
    {
        // The options run first, so the name and use_navlayout attributes are written before the
        // use_navlayout check below reads it.
        Iterator iter = m_listOptions.iterator();
        while (iter.hasNext())
            if (((DataExchange)iter.next()).doDataExchange(bLoad))
                m_bChanged = true;
        if (bLoad == false) 
        {
            HCTemplate doc = HCMapEdit.getTemplate();
            List list = doc.getElementChildren(m_elemNode, "ccd:TitleSource",
                false);
            // The old section is dropped whole and a new one is built, which avoids editing its
            // children in place.
            if (!list.isEmpty()) // remove old section
                m_elemNode.removeChild((Node)list.get(0));
            list = m_tmTitleSource.getTableItems();
            // nIndex runs in step with the iterator, so isUsed is asked about the same row whose
            // element is being looked at.
            int nIndex = 0;
            Element elemSection = doc.createElement("ccd:TitleSource");
            Iterator iterList = list.iterator();
            while (iterList.hasNext()) // add used tags in table order
            {
                Element elemTitle = (Element)iterList.next();
                if (m_tmTitleSource.isUsed(nIndex++))
                    elemSection.appendChild(elemTitle);
            }
            // This compares the new child list with the snapshot taken at construction. For
            // example, swapping two used rows gives equal sets in a different order, which counts
            // as a change.
            list = doc.getChildrenOfElement(elemSection);
            if (!list.equals(m_listTitleSources))
                m_bChanged = true;
            // If no row is marked used, no TitleSource element is written at all, and the next
            // construction sees none.
            if (!list.isEmpty()) // don't insert empty sections
                m_elemNode.appendChild(elemSection);
            // Navigation tabs are saved only while navigation layout is on. Otherwise the whole
            // NavLayout section is removed, including any section created empty by the
            // constructor.
            if (m_elemNode.getAttribute("use_navlayout").equals("true"))
            {
                for (int nTabCount = 0; nTabCount < m_paneNavLayout.getTabCount(); ++nTabCount)
                    if (((EditPanel)m_paneNavLayout.getComponentAt(nTabCount)).doDataTransfer(false))
                        m_bChanged = true;
            } 
            else 
            {
                list = doc.getElementChildren(m_elemNode, "ccd:NavLayout",
                    false);
                if (!list.isEmpty()) // remove navlayout section
                    m_elemNode.removeChild((Node)list.get(0)); 
            }
            // Page layout tabs are always saved, whatever the navigation setting.
            for (int nTabCount = 0; nTabCount < m_panePageLayout.getTabCount(); ++nTabCount)
                if (((EditPanel)m_panePageLayout.getComponentAt(nTabCount)).doDataTransfer(false))
                    m_bChanged = true;
        }
        return m_bChanged;
    }

    /**
     * Keeps the move buttons in step with the selected title-source row once a selection change
     * has settled.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        if (e.getValueIsAdjusting())
            return;
        // getSelectedRow returns -1 when nothing is selected.
        int nRow = m_tableTitleSource.getSelectedRow();
        // For example, row 0 disables Up, and the last row disables Down.
        m_btnUp.setEnabled(nRow > 0);
        m_btnDown.setEnabled(nRow >= 0 && nRow < m_tableTitleSource.getRowCount() - 1);
    }

    public void actionPerformed(ActionEvent e)
    {
        // OK writes to the DOM before validating. If validation fails, the dialog stays open with
        // the edits already applied and m_bOK still false.
        if (e.getSource().equals(m_btnOK))
        {
            doDataTransfer(false);
            if (HCMapEdit.validateDoc(true))
            {
                m_bOK = true;
                setVisible(false);
            }
        } 
        else if (e.getSource().equals(m_btnCancel))
        {
            setVisible(false);
        } 
        else if (e.getSource().equals(m_btnUp))
        {
            int nRow = m_tableTitleSource.getSelectedRow();
            // Moving a row is left to the model. When it reports a move, the selection follows the
            // moved item to its new row, and this fires valueChanged, which updates the buttons.
            if (m_tmTitleSource.moveUp(nRow))
            {
                --nRow;
                m_tableTitleSource.getSelectionModel()
                    .setSelectionInterval(nRow, nRow);
            }

        } 
        else if (e.getSource().equals(m_btnDown))
        {
            int nRow = m_tableTitleSource.getSelectedRow();
            if (m_tmTitleSource.moveDown(nRow))
            {
                ++nRow;
                m_tableTitleSource.getSelectionModel()
                    .setSelectionInterval(nRow, nRow);
            }
        }
    }

    /**
     * Builds the whole form. Section tabs are added after pack and centring. The navigation tab
     * starts enabled only when use_navlayout is already "true".
     */
    private void initComponents()
    {
        ResourceBundle resb = HCMapEdit.getBundle();
        m_panelHelp = new JPanel();
        m_panelDlg = new JPanel();
        m_paneLayoutTabs = new JTabbedPane();
        m_panelGeneral = new JPanel();
        m_panelName = new JPanel();
        m_labelName = new JLabel();
        // The name field and the checkbox are bound to attributes of the CCD element. Adding them
        // to m_listOptions is what lets doDataTransfer load and save them.
        m_fieldName = new NodeTextField(m_elemNode, "name", true, false);
        m_listOptions.add((NodeTextField)m_fieldName);
        m_chkIncludeNavLayout = new NodeCheckBox(m_elemNode, "use_navlayout");
        m_listOptions.add((NodeCheckBox)m_chkIncludeNavLayout);
        m_panelTitleSource = new JPanel();
        m_paneTitleSource = new JScrollPane();
        m_tableTitleSource = new CellEditorTable(m_tmTitleSource);
        m_panelTSButtons = new JPanel();
        m_btnUp = new JButton();
        m_btnUp.addActionListener(this);
        m_btnDown = new JButton();
        m_btnDown.addActionListener(this);
        m_panelNavLayout = new JPanel();
        m_paneNavLayout = new JTabbedPane();
        m_panelPageLayout = new JPanel();
        m_panelLayout = new JPanel();
        m_panePageLayout = new JTabbedPane();
        m_panelButtonBar = new JPanel();
        m_btnOK = new JButton();
        // Enter in the dialog triggers OK, which runs the same save-and-validate path as a click.
        getRootPane().setDefaultButton(m_btnOK);
        m_btnOK.addActionListener(this);
        m_btnCancel = new JButton();
        m_btnCancel.addActionListener(this);
        // HelpButton gets the CCD element, so its help depends on that element.
        m_btnHelp = new HelpButton(m_elemNode);
        CellConstraints cc = new CellConstraints();
        setTitle(resb.getString("LayoutDlg.this.title"));
        setModal(true);
        setResizable(false);
        Container contentPane = getContentPane();
        contentPane.setLayout(new BorderLayout());
        m_panelHelp.setBorder(Borders.TABBED_DIALOG_BORDER);
        // The outer panel has a growing column for the dialog body and a narrow column, at least
        // 25px, for the help button.
        m_panelHelp.setLayout(new FormLayout(new ColumnSpec[] {
            new ColumnSpec(
                ColumnSpec.FILL, Sizes.DEFAULT, 1.0D),            
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            new ColumnSpec("min(default;25px)")}, RowSpec
            .decodeSpecs("default")));
        m_panelDlg.setLayout(new FormLayout(ColumnSpec.decodeSpecs("pref:grow"),
            new RowSpec[] {
                new RowSpec(RowSpec.CENTER, Sizes.DEFAULT, 1.0D),
                FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC}));
        m_paneLayoutTabs.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        m_panelGeneral.setBorder(Borders.TABBED_DIALOG_BORDER);
        m_panelGeneral.setLayout(new FormLayout(ColumnSpec
            .decodeSpecs("default:grow"), new RowSpec[] {
            FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
            FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
            new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1.0D)}));
        m_panelName.setLayout(new FormLayout(new ColumnSpec[] {
            new ColumnSpec(ColumnSpec.RIGHT, Sizes.PREFERRED, 0.0D),
            FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
            FormFactory.PREF_COLSPEC}, RowSpec.decodeSpecs("pref")));
        m_labelName.setText(resb.getString("LayoutDlg.m_labelName.text"));
        m_labelName.setLabelFor(m_fieldName);
        // OR-ing the style with 1 adds bold (Font.BOLD) to whatever style the label font already
        // has.
        m_labelName.setFont(m_labelName.getFont().deriveFont(m_labelName.getFont().getStyle() | 1));
        m_panelName.add(m_labelName, cc.xy(1, 1));
        m_fieldName.setToolTipText(resb
            .getString("LayoutDlg.m_fieldName.toolTipText"));
        m_fieldName.setColumns(20);
        m_panelName.add(m_fieldName, cc.xy(3, 1));
        m_panelGeneral.add(m_panelName, cc.xy(1, 1));
        m_chkIncludeNavLayout.setText(resb
            .getString("LayoutDlg.m_chkIncludeNavLayout.text"));
        // Toggling the checkbox only enables or disables the navigation tab. The DOM changes only
        // when doDataTransfer runs.
        m_chkIncludeNavLayout.addItemListener(new ItemListener()
        {

            public void itemStateChanged(ItemEvent e)
            {
                m_chkIncludeNavLayoutItemStateChanged(e);
            }
        });
        m_panelGeneral.add(m_chkIncludeNavLayout, cc.xy(1, 3));
        m_panelTitleSource.setBorder(new CompoundBorder(new TitledBorder(null,
            resb.getString("LayoutDlg.m_panelTitleSource.border"),
            TitledBorder.LEADING, TitledBorder.TOP),
            Borders.DLU2_BORDER));
        m_panelTitleSource.setLayout(new FormLayout(new ColumnSpec[] {
            new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT,
            1.0D), FormFactory.RELATED_GAP_COLSPEC,
            FormFactory.MIN_COLSPEC}, RowSpec
            .decodeSpecs("fill:default:grow")));
        m_tableTitleSource.setToolTipText(resb
            .getString("LayoutDlg.m_tableTitleSource.toolTipText"));
        m_tableTitleSource
            .setPreferredScrollableViewportSize(new Dimension(250, 100));
        m_tableTitleSource.getSelectionModel().addListSelectionListener(this);
        JTableHeader header = m_tableTitleSource.getTableHeader();
        header.setReorderingAllowed(false);
        header.setResizingAllowed(false);
        // Column 0 is pinned to exactly 25px by equal minimum, maximum and preferred widths. With
        // resizing and reordering turned off in the header, it can never move or change size.
        TableColumn colView = m_tableTitleSource.getColumnModel().getColumn(0);
        colView.setMinWidth(25);
        colView.setMaxWidth(25);
        colView.setPreferredWidth(25);
        // Mode 0 is ListSelectionModel.SINGLE_SELECTION, so getSelectedRow names the one row that
        // the move buttons act on.
        m_tableTitleSource.setSelectionMode(0);
        m_tableTitleSource.setCellSelectionEnabled(true);
        m_paneTitleSource.setViewportView(m_tableTitleSource);
        m_panelTitleSource.add(m_paneTitleSource, cc.xy(1, 1));
        m_panelTSButtons
            .setLayout(new FormLayout(ColumnSpec.decodeSpecs("20dlu"), new RowSpec[] {
                FormFactory.PREF_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.PREF_ROWSPEC}));
        m_btnUp.setToolTipText(resb.getString("LayoutDlg.m_btnUp.toolTipText"));
        m_btnUp
            .setIcon(new ImageIcon(getClass().getResource("/resources/up.gif")));
        // Both move buttons start disabled until the first selection event enables them.
        m_btnUp.setEnabled(false);
        m_panelTSButtons.add(m_btnUp, cc.xy(1, 1));
        m_btnDown.setToolTipText(resb.getString("LayoutDlg.m_btnDown.toolTipText"));
        m_btnDown.setIcon(new ImageIcon(getClass().getResource(
            "/resources/down.gif")));
        m_btnDown.setEnabled(false);
        m_panelTSButtons.add(m_btnDown, cc.xy(1, 3));
        m_panelTitleSource.add(m_panelTSButtons, cc.xy(3, 1));
        m_panelGeneral.add(m_panelTitleSource, cc.xy(1, 5));
        // The tab order matters: General is index 0, navigation layout is index 1 and page layout
        // is index 2. The setEnabledAt(1, ...) calls depend on this.
        m_paneLayoutTabs.addTab(resb.getString("LayoutDlg.m_panelGeneral.tab.title"), 
            m_panelGeneral);
        m_panelNavLayout.setBorder(Borders.TABBED_DIALOG_BORDER);
        m_panelNavLayout.setLayout(new FormLayout(
                "default:grow",
                "fill:default:grow"));
        m_paneNavLayout.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        m_paneNavLayout.setTabPlacement(SwingConstants.LEFT);
        m_panelNavLayout.add(m_paneNavLayout, cc.xy(1, 1));
        m_paneLayoutTabs.addTab(resb.getString("LayoutDlg.m_panelNavLayout.tab.title"), 
            m_panelNavLayout);
        m_panelPageLayout.setBorder(Borders.TABBED_DIALOG_BORDER);
        m_panelPageLayout.setLayout(new FormLayout(
                "default:grow",
                "fill:default:grow"));
        m_panelLayout.setLayout(new FormLayout("default:grow",
                "default:grow"));
        m_panePageLayout.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        m_panePageLayout.setTabPlacement(SwingConstants.LEFT);
        m_panelLayout.add(m_panePageLayout, cc.xy(1, 1));
        m_panelPageLayout.add(m_panelLayout, cc.xy(1, 1));
        m_paneLayoutTabs.addTab(resb.getString("LayoutDlg.m_panelPageLayout.tab.title"),
            m_panelPageLayout);
        m_panelDlg.add(m_paneLayoutTabs, cc.xy(1, 1));
        m_panelButtonBar.setLayout(new FormLayout(new ColumnSpec[] {
            FormFactory.GLUE_COLSPEC, FormFactory.BUTTON_COLSPEC,
            FormFactory.RELATED_GAP_COLSPEC, FormFactory.BUTTON_COLSPEC}, RowSpec
            .decodeSpecs("default")));
        m_btnOK.setText(resb.getString("LayoutDlg.m_btnOK.text"));
        m_panelButtonBar.add(m_btnOK, cc.xy(2, 1));
        m_btnCancel.setText(resb.getString("LayoutDlg.m_btnCancel.text"));
        m_panelButtonBar.add(m_btnCancel, cc.xy(4, 1));
        m_panelDlg.add(m_panelButtonBar, cc.xy(1, 3));
        m_panelHelp.add(m_panelDlg, cc.xy(1, 1));
        m_panelHelp.add(m_btnHelp, cc.xy(3, 1,
            CellConstraints.DEFAULT, CellConstraints.TOP));
        contentPane.add(m_panelHelp, BorderLayout.CENTER);

        // The dialog is packed and placed relative to its owner before the section tabs below are
        // added.
        pack();
        setLocationRelativeTo(getOwner());
        
        // Each LayoutPanel wraps one section element. doDataTransfer reaches these panels through
        // getComponentAt and casts them to EditPanel.
        m_paneNavLayout.addTab(resb.getString("LayoutDlg.m_paneLayout.Head.title"),
                new LayoutPanel(m_listNavLayoutSections.get(0)));
        m_paneNavLayout.addTab(resb.getString("LayoutDlg.m_paneLayout.Body.title"), 
                new LayoutPanel(m_listNavLayoutSections.get(1)));
        m_panePageLayout.addTab(resb.getString("LayoutDlg.m_paneLayout.Head.title"), 
                new LayoutPanel(m_listPageLayoutSections.get(0)));
        m_panePageLayout.addTab(resb.getString("LayoutDlg.m_paneLayout.PageTop.title"),
                new LayoutPanel(m_listPageLayoutSections.get(1)));
        m_panePageLayout.addTab(resb.getString("LayoutDlg.m_paneLayout.BeforeContent.title"),
                new LayoutPanel(m_listPageLayoutSections.get(2)));
        m_panePageLayout.addTab(resb.getString("LayoutDlg.m_paneLayout.BeforeSection.title"),
                new LayoutPanel(m_listPageLayoutSections.get(3)));
        m_panePageLayout.addTab(resb.getString("LayoutDlg.m_paneLayout.AfterContent.title"),
                new LayoutPanel(m_listPageLayoutSections.get(4)));
        m_panePageLayout.addTab(resb.getString("LayoutDlg.m_paneLayout.PageBottom.title"),
                new LayoutPanel(m_listPageLayoutSections.get(5)));
        // Index 1 is the navigation layout tab. Its enabled state follows the attribute as loaded.
        m_paneLayoutTabs.setEnabledAt(1,
                m_elemNode.getAttribute("use_navlayout").equals("true"));
    }

    
    /**
     * Keeps the navigation layout tab enabled only while the checkbox is selected.
     */
    private void m_chkIncludeNavLayoutItemStateChanged(
        ItemEvent e)
    {
        m_paneLayoutTabs.setEnabledAt(1,
            e.getStateChange() == ItemEvent.SELECTED);
    }

    /**
     * The attribute-bound controls that doDataTransfer loads and saves together. Only the name
     * field and the checkbox are added.
     */
    private final List<DataExchange> m_listOptions = new ArrayList<DataExchange>(4);
    private TitleSourceTableModel m_tmTitleSource;
    private Element m_elemPageLayout;
    private List<Element> m_listNavLayoutSections;
    private List<Element> m_listPageLayoutSections;
    /**
     * The TitleSource children as they were at construction. doDataTransfer compares the rebuilt
     * section against them to detect a change.
     */
    private List<Element> m_listTitleSources;
    private JPanel m_panelHelp;
    private JPanel m_panelDlg;
    private JTabbedPane m_paneLayoutTabs;
    private JPanel m_panelGeneral;
    private JPanel m_panelName;
    private JLabel m_labelName;
    private JTextField m_fieldName;
    private JCheckBox m_chkIncludeNavLayout;
    private JPanel m_panelTitleSource;
    private JScrollPane m_paneTitleSource;
    /**
     * Shows m_tmTitleSource. Its selected row drives the enabled state of the Up and Down buttons.
     */
    private JTable m_tableTitleSource;
    private JPanel m_panelTSButtons;
    private JButton m_btnUp;
    private JButton m_btnDown;
    private JPanel m_panelNavLayout;
    private JTabbedPane m_paneNavLayout;
    private JPanel m_panelPageLayout;
    private JPanel m_panelLayout;
    private JTabbedPane m_panePageLayout;
    private JPanel m_panelButtonBar;
    private JButton m_btnOK;
    private JButton m_btnCancel;
    private JButton m_btnHelp;
}
