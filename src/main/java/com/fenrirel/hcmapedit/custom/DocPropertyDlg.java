/*
 * Modal dialog that edits one DOM element describing a document property, which is either a
 * predefined property picked from a fixed table or a custom one with a free-form name, plus a
 * default value, a meta name and a format reference. The predefined-or-custom choice lives in the
 * element's xsi:type attribute, as ccd:dproptype_predefined or ccd:dproptype_custom, and the
 * chosen name lives in its name attribute. The default, metaname and format attributes are handled
 * by bound controls collected in m_listOptions. doDataTransfer moves those controls and the radio,
 * combo and text field logic in both directions. Pressing OK writes the controls into the element
 * and validates the document before the dialog closes.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.IDREFComboBox;
import com.fenrirel.hcmapedit.domgui.NodeTextField;
import com.fenrirel.hcmapedit.util.Pair;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;

import org.w3c.dom.Element;

/**
 * Edit dialog for document properties.
 */
public class DocPropertyDlg extends EditDialog implements ActionListener
{
    /**
     * Builds the dialog for the given element. initComponents binds several controls to
     * m_elemNode, so it can only run after the base constructor has returned.
     */
    public DocPropertyDlg(Frame parent, Element node)
    {
        // The base EditDialog receives the parent frame and the element. The bound controls
        // created in initComponents read m_elemNode, which must already be available by the time
        // they are constructed.
        super(parent, node);
        
        initComponents();

        // Called only after every control exists and has been registered in m_listOptions, so that
        // any work the base class does at the end of setup sees the complete dialog.
        endInit();
    }
    
    // Data exchange
    @Override
    public boolean doDataTransfer(boolean bLoad)
    {
        // Do data transfer for all objects that asked for it.
        for (DataExchange obj : m_listOptions)
        {
            // Each bound control (default value, meta name, format) moves its own attribute in the
            // requested direction. A true result from any one of them marks the dialog as changed,
            // and m_bChanged is never reset to false in this method.
            if (obj.doDataExchange(bLoad))
                m_bChanged = true;
        }
        
        // getAttributeNS returns an empty string when the element has no xsi:type, so the equals
        // checks below never see null. An element with no type, or with any unexpected type, is
        // therefore treated as custom when loading.
        String sXSIType = m_elemNode.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type");

        // With a true argument, the element's current values are pushed into the radio buttons,
        // combo and text field, and the method returns before anything is written back to the
        // element.
        if (bLoad)
        {
            // For predefined properties the name is the key stored in the left side of a table
            // pair, not the display label.
            String sName = m_elemNode.getAttribute("name");

            // Determine if it is custom or predefined
            if (sXSIType.equals("ccd:dproptype_predefined"))
            {
                // Predefined, select predefined...
                m_radioPredefined.setSelected(true);
                
                // ...find name to match it.
                int nIdx = 0;
                // Walks the table in order, counting the index as it goes, because combo entry i
                // was built from table pair i. For example, name "title" is the second pair, so
                // index 1 is selected and the combo shows "Title".
                for (Pair<String, String> pair : m_listPredefinedProps)
                {
                    // If no key matches, the loop finishes without changing the combo selection,
                    // so whatever the combo already held stays selected.
                    if (pair.getLeft().equals(sName))
                    {
                        m_comboPredefined.setSelectedIndex(nIdx);
                        
                        break;
                    }
                    
                    nIdx++;
                }
            }
            else
            {
                // Custom, select custom and set custom name
                m_radioCustom.setSelected(true);
                // A custom property shows its raw name attribute in the free-text field. An
                // element with no name attribute yields an empty string here.
                m_fieldCustom.setText(sName);
            }
            
            // The load direction returns whether any bound control reported a change.
            return m_bChanged;
        }
        
        // Write direction, used when OK is pressed. The selected radio decides which xsi:type and
        // name source apply.
        if (m_radioPredefined.isSelected())
        {
            // The type is switched only when it is currently exactly the custom value. An element
            // with no xsi:type or another type keeps it unchanged, even though a predefined name
            // is still written below.
            if (sXSIType.equals("ccd:dproptype_custom"))
            {
                // If we are switching xsi:type, we definitely have something to save
                m_elemNode.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:dproptype_predefined");
                m_bChanged = true;
            }
            
            // Selected node
            int nSelectedIdx = m_comboPredefined.getSelectedIndex();
            // An index of -1 means nothing is selected in the combo, and in that case the name
            // attribute is left untouched.
            if (nSelectedIdx > -1)
            {
                // The combo index maps straight back into the table because the combo was filled
                // in table order. Only the key is written, never the display label.
                String sName = m_listPredefinedProps.get(nSelectedIdx).getLeft();
                
                String sOldName = m_elemNode.getAttribute("name");
                // The attribute is written, and the dialog marked changed, only when the key
                // differs from the stored name. Re-saving the same selection therefore leaves
                // m_bChanged as the bound controls set it.
                if (!sName.equals(sOldName))
                {
                    m_elemNode.setAttribute("name", sName);
                    m_bChanged = true;
                }
            }
        }
        else
        {
            // Mirrors the predefined branch: the type flips to custom only when it currently reads
            // exactly ccd:dproptype_predefined.
            if (sXSIType.equals("ccd:dproptype_predefined"))
            {
                // If we are switching xsi:type, we definitely have something to save
                m_elemNode.setAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "xsi:type", "ccd:dproptype_custom");
                m_bChanged = true;
            }
            
            // The typed text is written as-is. An empty field stores an empty name whenever the
            // old name was non-empty.
            String sName = m_fieldCustom.getText();
            
            String sOldName = m_elemNode.getAttribute("name");
            // Example: an element typed predefined with name "title", saved with the custom radio
            // and the text "Foo", gets xsi:type set to custom and name set to "Foo", and the
            // method returns true.
            if (!sName.equals(sOldName))
            {
                m_elemNode.setAttribute("name", sName);
                m_bChanged = true;
            }
        }
    
        // True if the type switched, the name changed, or any bound control reported a change.
        return m_bChanged;
    }
    
    // ActionListener interface implementation
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Only OK and Cancel register this listener, so the else branch covers Cancel.
        if (e.getSource().equals(m_btnOK))
        {
            // Transfer data from dialog controls
            doDataTransfer(false);
            
            // Ensure it's valid
            if (HCMapEdit.validateDoc(true))
            {
                // Reached only if validation passes. m_bOK is what tells the caller the edit was
                // accepted. On a failed validation the dialog stays open, and the values already
                // written by doDataTransfer(false) remain on the element.
                m_bOK = true;
                setVisible(false);
            }
        }
        else
        {
            // Cancel hides the dialog without setting m_bOK and without writing the controls to
            // the element.
            setVisible(false);
        }        
    }

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {//GEN-BEGIN:initComponents
        // All visible texts and tooltips are looked up in this bundle by dialog-specific keys.
        java.util.ResourceBundle bundle = HCMapEdit.getBundle();
        m_panelHelp = new javax.swing.JPanel();
        m_panelDialog = new javax.swing.JPanel();
        m_panelContent = new javax.swing.JPanel();
        m_radioPredefined = new javax.swing.JRadioButton();
        m_fieldCustom = new javax.swing.JTextField();
        m_comboPredefined = new javax.swing.JComboBox();
        m_radioCustom = new javax.swing.JRadioButton();
        m_labelDefaultValue = new javax.swing.JLabel();
        // Bound text field for the default attribute. It is declared with the JTextField type but
        // built as a NodeTextField, so it is cast when it is added to the list.
        m_fieldDefaultValue = new com.fenrirel.hcmapedit.domgui.NodeTextField(m_elemNode, "default", true, false);
        // Registering the control here is what makes doDataTransfer move its attribute. A bound
        // control that is created but not added would never be loaded or saved.
        m_listOptions.add((NodeTextField)m_fieldDefaultValue);
        m_labelMetaTagName = new javax.swing.JLabel();
        m_fieldMetaTagName = new com.fenrirel.hcmapedit.domgui.NodeTextField(m_elemNode, "metaname", true, false);
        m_listOptions.add((NodeTextField)m_fieldMetaTagName);
        m_labelFormat = new javax.swing.JLabel();
        // Bound combo for the format attribute. Its choices come from the template's ccd:Format
        // children, identified by their name attribute.
        m_comboFormat = new com.fenrirel.hcmapedit.domgui.IDREFComboBox(m_elemNode, "format", HCMapEdit.getTemplate().getElementChildren("ccd:Format"), "name");
        m_listOptions.add((IDREFComboBox)m_comboFormat);
        m_panelButtonBar = new javax.swing.JPanel();
        m_btnOK = new javax.swing.JButton();
        // Makes OK the default button, so pressing Enter goes through the same validate-and-close
        // path as clicking it.
        getRootPane().setDefaultButton(m_btnOK);
        m_btnOK.addActionListener(this);
        m_btnCancel = new javax.swing.JButton();
        m_btnCancel.addActionListener(this);
        // The help button is built from the edited element rather than being a plain JButton.
        m_btnHelp = new HelpButton(m_elemNode);
        com.jgoodies.forms.layout.CellConstraints cc = new com.jgoodies.forms.layout.CellConstraints();

        setTitle(bundle.getString("DocPropertyDlg.this.title"));
        // The dialog is modal, so the caller blocks until it is hidden by OK or Cancel.
        setFocusTraversalPolicyProvider(false);
        setModal(true);
        setResizable(false);
        getContentPane().setLayout(new java.awt.BorderLayout());

        m_panelHelp.setBorder(com.jgoodies.forms.factories.Borders.DLU2_BORDER);
        // Outer grid with a growing column that holds the dialog body, a gap, and a narrow column
        // for the help button.
        m_panelHelp.setLayout(new com.jgoodies.forms.layout.FormLayout(new com.jgoodies.forms.layout.ColumnSpec[] {
            new com.jgoodies.forms.layout.ColumnSpec(com.jgoodies.forms.layout.ColumnSpec.FILL, com.jgoodies.forms.layout.Sizes.PREFERRED, 1.0),
            com.jgoodies.forms.factories.FormFactory.RELATED_GAP_COLSPEC,
            new com.jgoodies.forms.layout.ColumnSpec("min(default;25px)")
        }, com.jgoodies.forms.layout.RowSpec.decodeSpecs("default")));

        // Vertical stack: the content grid in row 1, a line gap, then the button bar in row 3.
        m_panelDialog.setLayout(new com.jgoodies.forms.layout.FormLayout(
            com.jgoodies.forms.layout.ColumnSpec.decodeSpecs("pref:grow"),
            new RowSpec[] {
                com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC,
                com.jgoodies.forms.factories.FormFactory.LINE_GAP_ROWSPEC,
                com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC
            }));

        // Labels and radios go in column 1 and editors in column 3. Rows 1, 3, 5, 7 and 9 hold the
        // predefined, custom, default value, meta name and format lines, with line gaps in
        // between, and the row groups below give rows 1, 3 and 9 one shared height and rows 5 and
        // 7 another.
        m_panelContent.setLayout(new com.jgoodies.forms.layout.FormLayout(
            new com.jgoodies.forms.layout.ColumnSpec[] {
                com.jgoodies.forms.factories.FormFactory.PREF_COLSPEC,
                com.jgoodies.forms.factories.FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                com.jgoodies.forms.factories.FormFactory.PREF_COLSPEC
            },
            new RowSpec[] {
                com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC,
                com.jgoodies.forms.factories.FormFactory.LINE_GAP_ROWSPEC,
                com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC,
                com.jgoodies.forms.factories.FormFactory.LINE_GAP_ROWSPEC,
                com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC,
                com.jgoodies.forms.factories.FormFactory.LINE_GAP_ROWSPEC,
                com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC,
                com.jgoodies.forms.factories.FormFactory.LINE_GAP_ROWSPEC,
                com.jgoodies.forms.factories.FormFactory.DEFAULT_ROWSPEC
            }));

        ((FormLayout)m_panelContent.getLayout()).setRowGroups(new int[][]{{1, 3, 9}, {5, 7}});

        m_radioPredefined.setText(bundle.getString("DocPropertyDlg.m_radioPredefined.text"));
        // Only the predefined radio has a listener. The button group deselects it whenever custom
        // is chosen, and that deselection event is enough to toggle both editors.
        m_radioPredefined.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                m_radioPredefinedItemStateChanged(evt);
            }
        });

        // The predefined radio shares row 1 with its combo, and the custom radio shares row 3 with
        // its text field.
        m_panelContent.add(m_radioPredefined, cc.xy(1, 1));

        // The text fields use a 20-column preferred width.
        m_fieldCustom.setColumns(20);
        m_fieldCustom.setToolTipText(bundle.getString("DocPropertyDlg.m_fieldCustom.toolTipText"));
        m_panelContent.add(m_fieldCustom, cc.xy(3, 3));

        m_comboPredefined.setToolTipText(bundle.getString("DocPropertyDlg.m_comboPredefined.toolTipText"));
        m_panelContent.add(m_comboPredefined, cc.xy(3, 1));

        m_radioCustom.setText(bundle.getString("DocPropertyDlg.m_radioCustom.text"));
        m_panelContent.add(m_radioCustom, cc.xy(1, 3));

        m_labelDefaultValue.setText(bundle.getString("DocPropertyDlg.m_labelDefaultValue.text"));
        m_labelDefaultValue.setLabelFor(m_fieldDefaultValue);
        m_panelContent.add(m_labelDefaultValue, cc.xy(1, 5));

        m_fieldDefaultValue.setToolTipText(bundle.getString("DocPropertyDlg.m_fieldDefaultValue.toolTipText"));
        m_fieldDefaultValue.setColumns(20);
        m_panelContent.add(m_fieldDefaultValue, cc.xy(3, 5));

        m_labelMetaTagName.setText(bundle.getString("DocPropertyDlg.m_labelMetaTagName.text"));
        m_labelMetaTagName.setLabelFor(m_fieldMetaTagName);
        m_panelContent.add(m_labelMetaTagName, cc.xy(1, 7));

        m_fieldMetaTagName.setToolTipText(bundle.getString("DocPropertyDlg.m_fieldMetaTagName.toolTipText"));
        m_fieldMetaTagName.setColumns(20);
        m_panelContent.add(m_fieldMetaTagName, cc.xy(3, 7));

        m_labelFormat.setText(bundle.getString("DocPropertyDlg.m_labelFormat.text"));
        m_labelFormat.setLabelFor(m_comboFormat);
        m_panelContent.add(m_labelFormat, cc.xy(1, 9));

        m_comboFormat.setToolTipText(bundle.getString("DocPropertyDlg.m_comboFormat.toolTipText"));
        m_panelContent.add(m_comboFormat, cc.xy(3, 9));

        m_panelDialog.add(m_panelContent, cc.xy(1, 1));

        m_panelButtonBar.setLayout(new com.jgoodies.forms.layout.FormLayout(
            new ColumnSpec[] {
                com.jgoodies.forms.factories.FormFactory.GLUE_COLSPEC,
                com.jgoodies.forms.factories.FormFactory.BUTTON_COLSPEC,
                com.jgoodies.forms.factories.FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                com.jgoodies.forms.factories.FormFactory.BUTTON_COLSPEC
            },
            com.jgoodies.forms.layout.RowSpec.decodeSpecs("default")));

        m_btnOK.setText(bundle.getString("DocPropertyDlg.m_btnOK.text"));
        m_panelButtonBar.add(m_btnOK, cc.xy(2, 1));

        m_btnCancel.setText(bundle.getString("DocPropertyDlg.m_btnCancel.text"));
        m_panelButtonBar.add(m_btnCancel, cc.xy(4, 1));

        m_panelDialog.add(m_panelButtonBar, cc.xy(1, 3));

        m_panelHelp.add(m_panelDialog, cc.xy(1, 1));

        m_btnHelp.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        // The help button sits at the top of its cell so it stays aligned with the first row
        // instead of centring against the whole dialog.
        m_panelHelp.add(m_btnHelp, cc.xy(3, 1, com.jgoodies.forms.layout.CellConstraints.DEFAULT, com.jgoodies.forms.layout.CellConstraints.TOP));

        getContentPane().add(m_panelHelp, java.awt.BorderLayout.CENTER);

        // The dialog is sized to its layout and then centred on its owner.
        pack();
        setLocationRelativeTo(getOwner());

        // Create button group
        ButtonGroup group = new ButtonGroup();
        // The button group keeps the two radios mutually exclusive. The combo is then filled in
        // table order with each pair's label, or with its key when the label is empty, which keeps
        // combo index i equal to table index i.
        group.add(m_radioPredefined);
        group.add(m_radioCustom);

        // Populate predefined property combo
        for (Pair<String, String> pair : m_listPredefinedProps)
            m_comboPredefined.addItem(pair.getRight().isEmpty() ? pair.getLeft() : pair.getRight());
    }//GEN-END:initComponents

    private void m_radioPredefinedItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_m_radioPredefinedItemStateChanged
        // SELECTED enables the combo and disables the custom field, and DESELECTED does the
        // reverse. Until one of the radios is selected, no event fires and both editors keep their
        // default enabled state.
        boolean fChecked = evt.getStateChange() == ItemEvent.SELECTED;
        
        // Exactly one of the two name editors is enabled at a time once a selection exists,
        // matching the branch doDataTransfer reads on save.
        m_comboPredefined.setEnabled(fChecked);
        m_fieldCustom.setEnabled(!fChecked);
    }//GEN-LAST:event_m_radioPredefinedItemStateChanged

    /**
     * Static table shared by every dialog instance, with 171 pairs filled by the static block
     * below. Left is the key stored in the name attribute, and right is the label shown in the
     * combo.
     */
    private static final List<Pair<String, String>> m_listPredefinedProps = new ArrayList<>(171);
    static
    {
        // The order of these entries defines the combo indices. Inserting, removing or reordering
        // entries changes which key a given index saves, but the loader still finds the right
        // entry because it searches by key.
        m_listPredefinedProps.add(Pair.create("primary_author", "Primary author"));
        m_listPredefinedProps.add(Pair.create("title", "Title"));
        m_listPredefinedProps.add(Pair.create("subject", "Subject"));
        m_listPredefinedProps.add(Pair.create("keywords", "Keywords"));
        m_listPredefinedProps.add(Pair.create("comment", "Comment"));
        m_listPredefinedProps.add(Pair.create("abstract", "Abstract"));
        m_listPredefinedProps.add(Pair.create("account", "Account"));
        m_listPredefinedProps.add(Pair.create("address", "Address"));
        m_listPredefinedProps.add(Pair.create("album_sort_order", "Album sort order"));
        m_listPredefinedProps.add(Pair.create("album_title", "Album title"));
        m_listPredefinedProps.add(Pair.create("offical_artist_webpage", "Artist webpage"));
        m_listPredefinedProps.add(Pair.create("attachments", "Attachments"));
        m_listPredefinedProps.add(Pair.create("audio_encryption", "Audio encryption"));
        m_listPredefinedProps.add(Pair.create("official_audio_file_webpage", "Audio file webpage"));
        m_listPredefinedProps.add(Pair.create("audio_seek_point_index", "Audio seek point index"));
        m_listPredefinedProps.add(Pair.create("official_audio_source_webpage", "Audio source webpage"));
        m_listPredefinedProps.add(Pair.create("authorization", "Authorization"));
        m_listPredefinedProps.add(Pair.create("backup_date", "Backup date"));
        m_listPredefinedProps.add(Pair.create("backup_time", "Backup time"));
        m_listPredefinedProps.add(Pair.create("base_file_location", "Base file location"));
        m_listPredefinedProps.add(Pair.create("bill_to", "Bill to"));
        m_listPredefinedProps.add(Pair.create("blind_copy", "Blind copy"));
        m_listPredefinedProps.add(Pair.create("bpm", "BPM"));
        m_listPredefinedProps.add(Pair.create("count_bytes", "Byte count"));
        m_listPredefinedProps.add(Pair.create("carbon_copy", "Carbon copy"));
        m_listPredefinedProps.add(Pair.create("category", "Category"));
        m_listPredefinedProps.add(Pair.create("character_count", "Character count"));
        m_listPredefinedProps.add(Pair.create("count_chars_with_spaces", "Character count with spaces"));
        m_listPredefinedProps.add(Pair.create("checked_by", "Checked by"));
        m_listPredefinedProps.add(Pair.create("client", "Client"));
        m_listPredefinedProps.add(Pair.create("commercial_frame", "Commercial frame"));
        m_listPredefinedProps.add(Pair.create("commercial_information", "Commercial information"));
        m_listPredefinedProps.add(Pair.create("company", "Company"));
        m_listPredefinedProps.add(Pair.create("completed_date", "Completed date"));
        m_listPredefinedProps.add(Pair.create("completed_time", "Completed time"));
        m_listPredefinedProps.add(Pair.create("composer", "Composer"));
        m_listPredefinedProps.add(Pair.create("conductor", "Conductor"));
        m_listPredefinedProps.add(Pair.create("content_group_description", "Content group description"));
        m_listPredefinedProps.add(Pair.create("content_type", "Content type"));
        m_listPredefinedProps.add(Pair.create("copyright", "Copyright"));
        m_listPredefinedProps.add(Pair.create("copyright_message", "Copyright message"));
        m_listPredefinedProps.add(Pair.create("creation_date", "Creation date"));
        m_listPredefinedProps.add(Pair.create("creation_time", "Creation time"));
        m_listPredefinedProps.add(Pair.create("date", "Date"));
        m_listPredefinedProps.add(Pair.create("department", "Department"));
        m_listPredefinedProps.add(Pair.create("destination", "Destination"));
        m_listPredefinedProps.add(Pair.create("disposition", "Disposition"));
        m_listPredefinedProps.add(Pair.create("division", "Division"));
        m_listPredefinedProps.add(Pair.create("doc_number", "Document number"));
        m_listPredefinedProps.add(Pair.create("doc_type", "Document type"));
        m_listPredefinedProps.add(Pair.create("edit_minutes", "Edit minutes"));
        m_listPredefinedProps.add(Pair.create("editor", "Editor"));
        m_listPredefinedProps.add(Pair.create("encoded_by", "Encoded by"));
        m_listPredefinedProps.add(Pair.create("encryption_method_registration", "Encryption method registration"));
        m_listPredefinedProps.add(Pair.create("equalization", "Equalization"));
        m_listPredefinedProps.add(Pair.create("equalization_2", "Equalization (2)"));
        m_listPredefinedProps.add(Pair.create("event_timing_codes", "Event timing codes"));
        m_listPredefinedProps.add(Pair.create("file_owner", "File owner"));
        m_listPredefinedProps.add(Pair.create("file_type", "File type"));
        m_listPredefinedProps.add(Pair.create("forward_to", "Forward to"));
        m_listPredefinedProps.add(Pair.create("general_encapsulated_object", "General encapsulated object"));
        m_listPredefinedProps.add(Pair.create("group", "Group"));
        m_listPredefinedProps.add(Pair.create("group_identification_registration", "Group identification registration"));
        m_listPredefinedProps.add(Pair.create("heading_pairs", "Heading pairs"));
        m_listPredefinedProps.add(Pair.create("count_slideshidden", "Hidden slide count"));
        m_listPredefinedProps.add(Pair.create("initial_key", "Initial key"));
        m_listPredefinedProps.add(Pair.create("internet_radio_station_name", "Internet radio station name"));
        m_listPredefinedProps.add(Pair.create("internet_radio_station_owner", "Internet radio station owner"));
        m_listPredefinedProps.add(Pair.create("official_internet_radio_station_webpage", "Internet radio station webpage"));
        m_listPredefinedProps.add(Pair.create("interpreted_by", "Interpreted by"));
        m_listPredefinedProps.add(Pair.create("involved_people_list", "Involved people"));
        m_listPredefinedProps.add(Pair.create("involved_people_list_2", "Involved people (2)"));
        m_listPredefinedProps.add(Pair.create("isrc", "ISRC"));        
        m_listPredefinedProps.add(Pair.create("language", "Language"));
        m_listPredefinedProps.add(Pair.create("last_print_date", "Last print date"));
        m_listPredefinedProps.add(Pair.create("last_print_time", "Last print time"));
        m_listPredefinedProps.add(Pair.create("last_save_date", "Last save date"));
        m_listPredefinedProps.add(Pair.create("last_save_time", "Last save time"));
        m_listPredefinedProps.add(Pair.create("last_saved_by", "Last saved by"));
        m_listPredefinedProps.add(Pair.create("lead_performer", "Lead performer"));
        m_listPredefinedProps.add(Pair.create("length", "Length"));
        m_listPredefinedProps.add(Pair.create("count_lines", "Line count"));
        m_listPredefinedProps.add(Pair.create("linked_information", "Linked information"));
        m_listPredefinedProps.add(Pair.create("links_dirty", "Links dirty"));
        m_listPredefinedProps.add(Pair.create("lyricist", "Lyricist"));
        m_listPredefinedProps.add(Pair.create("mail_stop", "Mail stop"));
        m_listPredefinedProps.add(Pair.create("manager", "Manager"));
        m_listPredefinedProps.add(Pair.create("matter", "Matter"));
        m_listPredefinedProps.add(Pair.create("media_type", "Media type"));
        m_listPredefinedProps.add(Pair.create("count_mm_clips", "MM clip count"));
        m_listPredefinedProps.add(Pair.create("mood", "Mood"));
        m_listPredefinedProps.add(Pair.create("mpeg_location_lookup_table", "MPEG location lookup table"));
        m_listPredefinedProps.add(Pair.create("music_cd_identifier", "Music CD identifier"));
        m_listPredefinedProps.add(Pair.create("musician_credits_list", "Musician credits list"));
        m_listPredefinedProps.add(Pair.create("count_notes", "Note count"));
        m_listPredefinedProps.add(Pair.create("object_angle", "Object angle"));
        m_listPredefinedProps.add(Pair.create("object_height", "Object height"));
        m_listPredefinedProps.add(Pair.create("object_id", "Object id"));
        m_listPredefinedProps.add(Pair.create("object_master", "Object master"));
        m_listPredefinedProps.add(Pair.create("object_name", "Object name"));        
        m_listPredefinedProps.add(Pair.create("object_type", "Object type"));
        m_listPredefinedProps.add(Pair.create("object_width", "Object width"));
        m_listPredefinedProps.add(Pair.create("office", "Office"));
        m_listPredefinedProps.add(Pair.create("operator", "Operator"));
        m_listPredefinedProps.add(Pair.create("orchestra", "Orchestra"));
        m_listPredefinedProps.add(Pair.create("original_artist", "Original artist"));
        m_listPredefinedProps.add(Pair.create("original_filename", "Original filename"));
        m_listPredefinedProps.add(Pair.create("original_lyricist", "Original lyricist"));
        m_listPredefinedProps.add(Pair.create("original_release_year", "Original release year"));
        m_listPredefinedProps.add(Pair.create("original_title", "Original title"));
        m_listPredefinedProps.add(Pair.create("owner", "Owner"));
        m_listPredefinedProps.add(Pair.create("ownership_frame", "Ownership frame"));
        m_listPredefinedProps.add(Pair.create("page_count", "Page count"));
        m_listPredefinedProps.add(Pair.create("count_paras", "Paragraph count"));
        m_listPredefinedProps.add(Pair.create("part_of_a_set", "Part of a set"));
        m_listPredefinedProps.add(Pair.create("payment", "Payment"));
        m_listPredefinedProps.add(Pair.create("performer_sort_order", "Performer sort order"));
        m_listPredefinedProps.add(Pair.create("play_counter", "Play counter"));
        m_listPredefinedProps.add(Pair.create("playlist_delay", "Playlist delay"));
        m_listPredefinedProps.add(Pair.create("popularimeter", "Popularimeter"));
        m_listPredefinedProps.add(Pair.create("position_synchronization_frame", "Position synchronisation frame"));
        m_listPredefinedProps.add(Pair.create("presentation_format", "Presentation format"));
        m_listPredefinedProps.add(Pair.create("private_frame", "Private frame"));
        m_listPredefinedProps.add(Pair.create("produced_notice", "Produced notice"));
        m_listPredefinedProps.add(Pair.create("project", "Project"));
        m_listPredefinedProps.add(Pair.create("publisher", "Publisher"));
        m_listPredefinedProps.add(Pair.create("publisher_webpage", "Publisher webpage"));
        m_listPredefinedProps.add(Pair.create("purpose", "Purpose"));
        m_listPredefinedProps.add(Pair.create("received_from", "Received from"));
        m_listPredefinedProps.add(Pair.create("recommended_buffer_size", "Recommended buffer size"));
        m_listPredefinedProps.add(Pair.create("recorded_by", "Recorded by"));
        m_listPredefinedProps.add(Pair.create("recorded_date", "Recorded date"));
        m_listPredefinedProps.add(Pair.create("recorded_time", "Recorded time"));
        m_listPredefinedProps.add(Pair.create("recording_dates", "Recording dates"));
        m_listPredefinedProps.add(Pair.create("reference", "Reference"));
        m_listPredefinedProps.add(Pair.create("relative_volume_adjustment", "Relative volume adjustment"));
        m_listPredefinedProps.add(Pair.create("relative_volume_adjustment_2", "Relative volume adjustment (2)"));
        m_listPredefinedProps.add(Pair.create("reverb", "Reverb"));
        m_listPredefinedProps.add(Pair.create("revision_date", "Revision date"));
        m_listPredefinedProps.add(Pair.create("revision_notes", "Revision notes"));
        m_listPredefinedProps.add(Pair.create("revision_number", "Revision number"));
        m_listPredefinedProps.add(Pair.create("revision_time", "Revision time"));
        m_listPredefinedProps.add(Pair.create("scale_crop", "Object scale crop"));
        m_listPredefinedProps.add(Pair.create("secondary_author", "Secondary author"));
        m_listPredefinedProps.add(Pair.create("section", "Section"));
        m_listPredefinedProps.add(Pair.create("security", "Security"));
        m_listPredefinedProps.add(Pair.create("seek", "Seek"));
        m_listPredefinedProps.add(Pair.create("set_subtitle", "Set subtitle"));
        m_listPredefinedProps.add(Pair.create("settings", "Settings"));
        m_listPredefinedProps.add(Pair.create("signature", "Signature"));
        m_listPredefinedProps.add(Pair.create("size", "Size"));
        m_listPredefinedProps.add(Pair.create("count_slides", "Slide count"));
        m_listPredefinedProps.add(Pair.create("source", "Source"));
        m_listPredefinedProps.add(Pair.create("status", "Status"));
        m_listPredefinedProps.add(Pair.create("subtitle", "Subtitle"));
        m_listPredefinedProps.add(Pair.create("synchronized_lyrics", "Synchronized lyrics"));
        m_listPredefinedProps.add(Pair.create("synchronized_tempo_codes", "Synchronized tempo codes"));
        m_listPredefinedProps.add(Pair.create("terms_of_use", "Terms of use"));
        m_listPredefinedProps.add(Pair.create("time", "Time"));
        m_listPredefinedProps.add(Pair.create("title_of_parts", "Title of parts"));
        m_listPredefinedProps.add(Pair.create("title_sort_order", "Title sort order"));
        m_listPredefinedProps.add(Pair.create("track_number", "Track number"));
        m_listPredefinedProps.add(Pair.create("typist", "Typist"));
        m_listPredefinedProps.add(Pair.create("unique_file_identifier", "Unique file identifier"));
        m_listPredefinedProps.add(Pair.create("unsynchronized_lyrics", "Unsynchronized lyrics"));
        m_listPredefinedProps.add(Pair.create("version_date", "Version date"));
        m_listPredefinedProps.add(Pair.create("version_notes", "Version notes"));
        m_listPredefinedProps.add(Pair.create("version_number", "Version number"));
        m_listPredefinedProps.add(Pair.create("version_time", "Version time"));
        m_listPredefinedProps.add(Pair.create("word_count", "Word count"));
        m_listPredefinedProps.add(Pair.create("year", "Year"));
    }
    
    /**
     * The bound controls that doDataTransfer loops over. Three are added in initComponents:
     * default value, meta name and format.
     */
    private final List<DataExchange>  m_listOptions = new ArrayList<>(5);
 
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JTextField m_fieldCustom;
    /**
     * Together with m_radioPredefined, this radio decides which name editor doDataTransfer reads
     * and which xsi:type it writes.
     */
    private javax.swing.JRadioButton m_radioCustom;
    /**
     * Holds the NodeTextField bound to the default attribute.
     */
    private javax.swing.JTextField m_fieldDefaultValue;
    /**
     * Entries mirror m_listPredefinedProps index for index. The selected index is converted back
     * to a key on save.
     */
    private javax.swing.JComboBox m_comboPredefined;
    private javax.swing.JLabel m_labelMetaTagName;
    private javax.swing.JLabel m_labelFormat;
    private javax.swing.JPanel m_panelHelp;
    private javax.swing.JPanel m_panelDialog;
    private javax.swing.JPanel m_panelButtonBar;
    private javax.swing.JRadioButton m_radioPredefined;
    private javax.swing.JButton m_btnCancel;
    private javax.swing.JButton m_btnHelp;
    /**
     * Holds the IDREFComboBox bound to the format attribute.
     */
    private javax.swing.JComboBox m_comboFormat;
    private javax.swing.JButton m_btnOK;
    private javax.swing.JLabel m_labelDefaultValue;
    private javax.swing.JPanel m_panelContent;
    private javax.swing.JTextField m_fieldMetaTagName;
    // End of variables declaration//GEN-END:variables

}
