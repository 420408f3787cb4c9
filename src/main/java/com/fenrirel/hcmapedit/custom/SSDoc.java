/*
 * Builds the editing panel for an SSDoc DOM element and keeps its controls in step with the
 * element's attributes. The constructor fills in a default section label. initComponents then
 * creates each node-bound control, registers it in m_listOptions and lays it out in four bordered
 * groups beside a help button. doDataTransfer walks that list in either direction. validateForm
 * forces rows_per_page to 0 whenever split_sections is off, then reloads the controls from the
 * node. Most controls edit m_elemNode itself, while the max width, height and size controls edit
 * its ccd:SSGraphicOptions child held in m_elemGraphicOptions.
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
import com.fenrirel.hcmapedit.util.HCTemplate;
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
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.w3c.dom.Element;

/**
 * Customizer for SSDoc element.
 */
public class SSDoc extends EditPanel
{
   //---Constructor -------------------------------------------------------
   public SSDoc(Element node)
   {
      // Field initializers, including m_listOptions and the m_elemGraphicOptions lookup, run right
      // after this super call returns and before the lines below, so both exist by the time
      // initComponents uses them.
      super(node);
      // DOM getAttribute yields an empty string for an absent attribute, so a missing label and a
      // blank label both become Sheet; the value is written into the element itself, before any
      // control exists.
      if (node.getAttribute("default_section_label").isEmpty())
         node.setAttribute("default_section_label", "Sheet");
      initComponents();
   }
   
   
   /**
    * Runs the inherited validation first and touches the node only when it passes. Example:
    * split_sections="false" with rows_per_page="50" leaves rows_per_page="0" and returns true; a
    * failed inherited check returns false and changes nothing here.
    */
   @Override
   public boolean validateForm()
      {
         boolean ok = super.validateForm();
         // Boolean.valueOf is true only for the text true in any letter case, so an absent
         // split_sections attribute, read as an empty string, counts as not splitting.
         if (ok && !Boolean.valueOf(m_elemNode.getAttribute("split_sections")))
         {
            m_elemNode.setAttribute("rows_per_page", "0");
            // Passing true copies node values into every registered control, not just the rows
            // field, so the form shows the 0 just written.
            doDataTransfer(true);
         }
         return ok;
      }
      
   
   /**
    * Method to transfer data between controls and node.
    * @param bFromNode If {@literal true}, data is moved from node to controls,
    * otherwise data is moved to node.
    */
   public boolean doDataTransfer(boolean bFromNode)
   {
      // The result is true if at least one exchange reported a change. The flag never stops the
      // loop, so every registered control is transferred on each call, in the order initComponents
      // added them.
      boolean bChanged = false;
      for (DataExchange exch : m_listOptions)
         if (exch.doDataExchange(bFromNode))
            bChanged = true;
      return(bChanged);
   }


   /**
    * Creates each control bound to its element and attribute and appends every node-bound one to
    * m_listOptions so doDataTransfer reaches it. It then nests the layout: the outer form puts
    * m_panelContent in column 1 and the help button in column 3. Labels, panels and the help
    * button are not registered because they carry no node data.
    */
   private void initComponents()
   {
      ResourceBundle res = HCMapEdit.getBundle();
      HCTemplate tmpl = HCMapEdit.getTemplate();
      m_panelContent = new JPanel();
      m_panelLayout = new JPanel();
      m_labelLayout = new JLabel();
      // The combo is handed the element, the layout attribute, the template's ccd:Layout elements
      // and the name attribute; the title format combo below gets ccd:Format elements in the same
      // way.
      m_comboLayout = new IDREFComboBox(m_elemNode, "layout",
                                        tmpl.getElementChildren("ccd:Layout"),
                                        "name");
      m_listOptions.add((DataExchange)m_comboLayout);
      m_labelTitleFormat = new JLabel();
      m_comboTitleFormat = new IDREFComboBox(m_elemNode,
                                             "section_title_format",
                                             tmpl.getElementChildren("ccd:Format"),
                                             "name");
      m_listOptions.add((DataExchange)m_comboTitleFormat);
      m_labelDefaultLabel = new JLabel();
      m_fieldDefaultLabel = new NodeTextField(m_elemNode,
                                              "default_section_label",
                                              true, false);
      m_listOptions.add((DataExchange)m_fieldDefaultLabel);
      m_panelOptions = new JPanel();
      m_chkShowGridlines = new NodeCheckBox(m_elemNode, "show_gridlines");
      m_listOptions.add((DataExchange)m_chkShowGridlines);
      m_chkRevisionTracking = new NodeCheckBox(m_elemNode,
                                               "enable_revision_tracking");
      m_listOptions.add((DataExchange)m_chkRevisionTracking);
      m_panelSizing = new JPanel();
      // From here the three checkbox and field pairs are bound to m_elemGraphicOptions rather than
      // m_elemNode, so their values live in the ccd:SSGraphicOptions child, not on the SSDoc
      // element.
      m_chkMaxWidth = new NodeCheckBox(m_elemGraphicOptions, "use_max_width");
      m_listOptions.add((DataExchange)m_chkMaxWidth);
      m_fieldMaxWidth =
            new NodeTextField(m_elemGraphicOptions, "max_width", true, false);
      m_listOptions.add((DataExchange)m_fieldMaxWidth);
      m_chkMaxHeight = new NodeCheckBox(m_elemGraphicOptions, "use_max_height");
      m_listOptions.add((DataExchange)m_chkMaxHeight);
      m_fieldMaxHeight =
            new NodeTextField(m_elemGraphicOptions, "max_height", true, false);
      m_listOptions.add((DataExchange)m_fieldMaxHeight);
      m_chkMaxSize = new NodeCheckBox(m_elemGraphicOptions, "use_max_size");
      m_listOptions.add((DataExchange)m_chkMaxSize);
      m_fieldMaxSize =
            new NodeTextField(m_elemGraphicOptions, "max_size", true, false);
      m_listOptions.add((DataExchange)m_fieldMaxSize);
      m_panelPagination = new JPanel();
      // This box's split_sections attribute is what validateForm tests before rewriting
      // rows_per_page, which the next field edits.
      m_chkSplitSections = new NodeCheckBox(m_elemNode, "split_sections");
      m_listOptions.add((DataExchange)m_chkSplitSections);
      m_fieldRows = new NodeTextField(m_elemNode, "rows_per_page", true, false);
      m_listOptions.add((DataExchange)m_fieldRows);
      m_labelRows = new JLabel();
      // The help button is given the element but is not added to m_listOptions, so data transfer
      // never touches it.
      m_btnHelp = new HelpButton(m_elemNode);
      CellConstraints cc = new CellConstraints();

      //======== this ========
      setBorder(Borders.TABBED_DIALOG_BORDER);
      // Column 1 takes all spare width for the content, column 3 is at least 25 pixels wide for
      // the help button, a related gap separates them, and one default row holds both.
      setLayout(new FormLayout(
            new ColumnSpec[] {
               new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0),
               FormFactory.RELATED_GAP_COLSPEC,
               new ColumnSpec("min(default;25px)")
            },
            RowSpec.decodeSpecs("default")));
      ((NodeCheckBox)m_chkSplitSections).linkComponent(m_fieldRows);
      ((NodeCheckBox)m_chkSplitSections).linkComponent(m_labelRows);

      MnemonicLabel ml;
      //======== m_panelContent ========
      {
         // One growing column; the four groups sit in rows 1, 3, 5 and 7, with line gaps in rows
         // 2, 4 and 6.
         m_panelContent.setLayout(new FormLayout(
               ColumnSpec.decodeSpecs("pref:grow"),
               new RowSpec[] {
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
            m_panelLayout.setBorder(
                  new CompoundBorder(
                     new TitledBorder(null, res.getString("SSDoc.m_panelLayout.border"), TitledBorder.LEADING, TitledBorder.TOP),
                     Borders.DLU2_BORDER));
            // Labels go in column 1 and their controls in the stretching column 3, one pair per
            // row at rows 1, 3 and 5.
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

            //---- m_labelLayout ----
            ml = new MnemonicLabel(res.getString("SSDoc.m_labelLayout.text"));
            m_labelLayout.setText(ml.getDisplayString());
            // A key code above 0 means the resource text carried a mnemonic; otherwise the label
            // shows with none. Because setLabelFor names the combo, pressing the mnemonic moves
            // focus to it.
            if (ml.getKeyCode() > 0)
            {
               m_labelLayout.setDisplayedMnemonic(ml.getKeyCode());
               m_labelLayout.setDisplayedMnemonicIndex(ml.getKeyIndex());
            }
            m_labelLayout.setLabelFor(m_comboLayout);
            m_panelLayout.add(m_labelLayout, cc.xy(1, 1));

            //---- m_comboLayout ----
            m_comboLayout.setToolTipText(res.getString("SSDoc.m_comboLayout.toolTipText"));
            m_panelLayout.add(m_comboLayout, cc.xy(3, 1));

            //---- m_labelTitleFormat ----
            ml = new MnemonicLabel(res.getString("SSDoc.m_labelTitleFormat.text"));
            m_labelTitleFormat.setText(ml.getDisplayString());
            if (ml.getKeyCode() > 0)
            {
               m_labelTitleFormat.setDisplayedMnemonic(ml.getKeyCode());
               m_labelTitleFormat.setDisplayedMnemonicIndex(ml.getKeyIndex());
            }
            m_labelTitleFormat.setLabelFor(m_comboTitleFormat);
            m_panelLayout.add(m_labelTitleFormat, cc.xy(1, 3));

            //---- m_comboTitleFormat ----
            m_comboTitleFormat.setToolTipText(res.getString("SSDoc.m_comboTitleFormat.toolTipText"));
            m_panelLayout.add(m_comboTitleFormat, cc.xy(3, 3));

            //---- m_labelDefaultLabel ----
            ml = new MnemonicLabel(res.getString("SSDoc.m_labelDefaultLabel.text"));
            m_labelDefaultLabel.setText(ml.getDisplayString());
            if (ml.getKeyCode() > 0)
            {
               m_labelDefaultLabel.setDisplayedMnemonic(ml.getKeyCode());
               m_labelDefaultLabel.setDisplayedMnemonicIndex(ml.getKeyIndex());
            }
            m_labelDefaultLabel.setLabelFor(m_fieldDefaultLabel);
            m_panelLayout.add(m_labelDefaultLabel, cc.xy(1, 5));

            //---- m_fieldDefaultLabel ----
            m_fieldDefaultLabel.setToolTipText(res.getString("SSDoc.m_fieldDefaultLabel.toolTipText"));
            // Fifteen columns only sets the preferred width; column 3 still stretches the field.
            m_fieldDefaultLabel.setColumns(15);
            m_panelLayout.add(m_fieldDefaultLabel, cc.xy(3, 5));
         }
         m_panelContent.add(m_panelLayout, cc.xy(1, 1));

         //======== m_panelOptions ========
         {
            m_panelOptions.setBorder(
                  new CompoundBorder(
                     new EtchedBorder(),
                     Borders.DLU2_BORDER));
            // The first column is at least 70 dialog units wide, so the revision tracking box in
            // column 2 keeps its position even when the gridlines text is short.
            m_panelOptions.setLayout(new FormLayout(
                  "max(pref;70dlu), pref",
                  "default"));

            //---- m_chkShowGridlines ----
            ml = new MnemonicLabel(res.getString("SSDoc.m_chkShowGridlines.text"));
            m_chkShowGridlines.setText(ml.getDisplayString());
            if (ml.getKeyCode() > 0)
            {
               // Checkboxes take setMnemonic, which acts on the box itself, whereas labels use
               // setDisplayedMnemonic together with a label-for target.
               m_chkShowGridlines.setMnemonic(ml.getKeyCode());
               m_chkShowGridlines.setDisplayedMnemonicIndex(ml.getKeyIndex());
            }
            m_panelOptions.add(m_chkShowGridlines, cc.xy(1, 1));

            //---- m_chkRevisionTracking ----
            ml = new MnemonicLabel(res.getString("SSDoc.m_chkRevisionTracking.text"));
            m_chkRevisionTracking.setText(ml.getDisplayString());
            if (ml.getKeyCode() > 0)
            {
               m_chkRevisionTracking.setMnemonic(ml.getKeyCode());
               m_chkRevisionTracking.setDisplayedMnemonicIndex(ml.getKeyIndex());
            }
            m_panelOptions.add(m_chkRevisionTracking, cc.xy(2, 1));
         }
         m_panelContent.add(m_panelOptions, cc.xy(1, 3));

         //======== m_panelSizing ========
         {
            m_panelSizing.setBorder(
                  new CompoundBorder(
                     new TitledBorder(null, res.getString("SSDoc.m_panelSizing.border"), TitledBorder.LEADING, TitledBorder.TOP),
                     Borders.DLU2_BORDER));
            // Checkboxes in column 1 and their fields in column 3, one pair per row at rows 1, 3
            // and 5, all at preferred size.
            m_panelSizing.setLayout(new FormLayout(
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
            ml = new MnemonicLabel(res.getString("SSDoc.m_chkMaxWidth.text"));
            m_chkMaxWidth.setText(ml.getDisplayString());
            if (ml.getKeyCode() > 0)
            {
               m_chkMaxWidth.setMnemonic(ml.getKeyCode());
               m_chkMaxWidth.setDisplayedMnemonicIndex(ml.getKeyIndex());
            }
            ((NodeCheckBox)m_chkMaxWidth).linkComponent(m_fieldMaxWidth);
            m_panelSizing.add(m_chkMaxWidth, cc.xy(1, 1));

            //---- m_fieldMaxWidth ----
            m_fieldMaxWidth.setToolTipText(res.getString("SSDoc.m_fieldMaxWidth.toolTipText"));
            m_fieldMaxWidth.setColumns(5);
            m_panelSizing.add(m_fieldMaxWidth, cc.xy(3, 1));

            //---- m_chkMaxHeight ----
            ml = new MnemonicLabel(res.getString("SSDoc.m_chkMaxHeight.text"));
            m_chkMaxHeight.setText(ml.getDisplayString());
            if (ml.getKeyCode() > 0)
            {
               m_chkMaxHeight.setMnemonic(ml.getKeyCode());
               m_chkMaxHeight.setDisplayedMnemonicIndex(ml.getKeyIndex());
            }
            ((NodeCheckBox)m_chkMaxHeight).linkComponent(m_fieldMaxHeight);
            m_panelSizing.add(m_chkMaxHeight, cc.xy(1, 3));

            //---- m_fieldMaxHeight ----
            m_fieldMaxHeight.setToolTipText(res.getString("SSDoc.m_fieldMaxHeight.toolTipText"));
            m_fieldMaxHeight.setColumns(5);
            m_panelSizing.add(m_fieldMaxHeight, cc.xy(3, 3));

            //---- m_chkMaxSize ----
            ml = new MnemonicLabel(res.getString("SSDoc.m_chkMaxSize.text"));
            m_chkMaxSize.setText(ml.getDisplayString());
            if (ml.getKeyCode() > 0)
            {
               m_chkMaxSize.setMnemonic(ml.getKeyCode());
               m_chkMaxSize.setDisplayedMnemonicIndex(ml.getKeyIndex());
            }
            ((NodeCheckBox)m_chkMaxSize).linkComponent(m_fieldMaxSize);
            m_panelSizing.add(m_chkMaxSize, cc.xy(1, 5));

            //---- m_fieldMaxSize ----
            m_fieldMaxSize.setToolTipText(res.getString("SSDoc.m_fieldMaxSize.toolTipText"));
            m_fieldMaxSize.setColumns(5);
            m_panelSizing.add(m_fieldMaxSize, cc.xy(3, 5));
         }
         m_panelContent.add(m_panelSizing, cc.xy(1, 5));

         //======== m_panelPagination ========
         {
            m_panelPagination.setBorder(
                  new CompoundBorder(
                     new TitledBorder(null, res.getString("SSDoc.m_panelPagination.border"), TitledBorder.LEADING, TitledBorder.TOP),
                     Borders.DLU2_BORDER));
            // Column 1 is a fixed 11 dialog-unit indent, column 3 holds the rows field at 25
            // dialog units or more, and column 5 takes the remaining width for the label.
            m_panelPagination.setLayout(new FormLayout(
                  new ColumnSpec[] {
                     new ColumnSpec(Sizes.DLUX11),
                     FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                     new ColumnSpec("max(pref;25dlu)"),
                     FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                     new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0)
                  },
                  new RowSpec[] {
                     FormFactory.DEFAULT_ROWSPEC,
                     FormFactory.LINE_GAP_ROWSPEC,
                     FormFactory.DEFAULT_ROWSPEC
                  }));

            //---- m_chkSplitSections ----
            ml = new MnemonicLabel(res.getString("SSDoc.m_chkSplitSections.text"));
            m_chkSplitSections.setText(ml.getDisplayString());
            if (ml.getKeyCode() > 0)
            {
               m_chkSplitSections.setMnemonic(ml.getKeyCode());
               m_chkSplitSections.setDisplayedMnemonicIndex(ml.getKeyIndex());
            }
            ((NodeCheckBox)m_chkSplitSections).linkComponent(m_fieldRows);
            ((NodeCheckBox)m_chkSplitSections).linkComponent(m_labelRows);
            // Spanning all five columns starts the checkbox at the left edge, while row 3 beneath
            // it is indented by column 1.
            m_panelPagination.add(m_chkSplitSections, cc.xywh(1, 1, 5, 1));

            //---- m_fieldRows ----
            m_fieldRows.setToolTipText(res.getString("SSDoc.m_fieldRows.toolTipText"));
            m_fieldRows.setColumns(3);
            // The field comes before its label in row 3, so the line reads as a number followed by
            // the rows text.
            m_panelPagination.add(m_fieldRows, cc.xy(3, 3));

            //---- m_labelRows ----
            ml = new MnemonicLabel(res.getString("SSDoc.m_labelRows.text"));
            m_labelRows.setText(ml.getDisplayString());
            if (ml.getKeyCode() > 0)
            {
               m_labelRows.setDisplayedMnemonic(ml.getKeyCode());
               m_labelRows.setDisplayedMnemonicIndex(ml.getKeyIndex());
            }
            m_labelRows.setLabelFor(m_fieldRows);
            m_panelPagination.add(m_labelRows, cc.xy(5, 3));
         }
         m_panelContent.add(m_panelPagination, cc.xy(1, 7));
      }
      add(m_panelContent, cc.xy(1, 1));

      //---- m_btnHelp ----
      m_btnHelp.setVerticalAlignment(SwingConstants.TOP);
      // Top alignment keeps the help button at the upper right instead of centred against the
      // taller content panel.
      add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
   }
   
   
   //---- Member data -------------------------------------------------------
   private final List<DataExchange> m_listOptions =
      new ArrayList<DataExchange>(11);
   
   /**
    * Resolved during instance initialisation from m_elemNode as the first ccd:SSGraphicOptions
    * child returned by the template lookup, with false as its third argument. All three sizing
    * checkbox and field pairs read and write this element.
    */
   private Element m_elemGraphicOptions =
      HCMapEdit.getTemplate().getElementChildren(m_elemNode,
                                                 "ccd:SSGraphicOptions",
                                                 false).get(0);
   private JPanel m_panelContent;
   private JPanel m_panelLayout;
   private JLabel m_labelLayout;
   private JComboBox m_comboLayout;
   private JLabel m_labelTitleFormat;
   private JComboBox m_comboTitleFormat;
   private JLabel m_labelDefaultLabel;
   private JTextField m_fieldDefaultLabel;
   private JPanel m_panelOptions;
   private JCheckBox m_chkShowGridlines;
   private JCheckBox m_chkRevisionTracking;
   private JPanel m_panelSizing;
   private JCheckBox m_chkMaxWidth;
   private JTextField m_fieldMaxWidth;
   private JCheckBox m_chkMaxHeight;
   private JTextField m_fieldMaxHeight;
   private JCheckBox m_chkMaxSize;
   private JTextField m_fieldMaxSize;
   private JPanel m_panelPagination;
   private JCheckBox m_chkSplitSections;
   private JTextField m_fieldRows;
   private JLabel m_labelRows;
   private JButton m_btnHelp;
}
