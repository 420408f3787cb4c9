/*
 * Builds a panel that edits output page settings. The settings are stored as attributes on a DOM
 * element and on that element's first ccd:GraphicOptions child. Class initialization fills five
 * static lists of value and display-text pairs, which are handed to the combo boxes. Each instance
 * finds the GraphicOptions child and then builds every control, binding each one to a single
 * attribute and registering it in m_listOptions. doDataTransfer later walks that list in
 * registration order to move values between the controls and the elements, and marks the
 * application dirty when anything changed. The layout is one column of titled sections with a help
 * button to its right.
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
import com.fenrirel.hcmapedit.domgui.EditPanel;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;
import com.fenrirel.hcmapedit.domgui.NodeTextField;
import com.fenrirel.hcmapedit.util.MnemonicLabel;
import com.fenrirel.hcmapedit.util.Pair;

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

//
// A GUI panel for editing the output page options of a DOM node
//
@SuppressWarnings( 
{ "FieldCanBeLocal", "serial" })
public class OutputPages extends EditPanel
{
	//==============================================================================================
	// CSS generation types
    private static final List<Pair<String, String>> m_listCSSTypes 
    	= new ArrayList<Pair<String, String>>( 4 );
    // Pairs each css_generation value with display text taken from the resource bundle.
    // ResourceBundle.getString throws MissingResourceException for an absent key. Because this
    // block runs during class initialization, one missing key stops the whole class from loading
    // rather than just leaving one entry blank.
    static
    {
        ResourceBundle bundle = HCMapEdit.getBundle();
        m_listCSSTypes.add(Pair.create( "embedded", bundle.getString( "OutputPages.CSSType.embedded.text" )) );
        m_listCSSTypes.add(Pair.create( "external", bundle.getString( "OutputPages.CSSType.external.text" )) );
        m_listCSSTypes.add(Pair.create( "inline", bundle.getString( "OutputPages.CSSType.inline.text" )) );
    }
    //==============================================================================================
    // Character sets
    private static final List<Pair<String, String>> m_listCharsets 
    	= new ArrayList<Pair<String, String>>( 33 );
    // Thirty-three entries, which fill the capacity given above exactly. Unlike the other lists,
    // the display names are fixed English strings with no bundle lookup, so they stay the same
    // whatever locale the bundle is for. The list is handed to the output_charset combo in the
    // order written here.
    static
    {
        m_listCharsets.add(Pair.create( "SO_UTF8", "Unicode (UTF-8)" ));
        m_listCharsets.add(Pair.create( "SO_UNICODE_B", "Unicode (Big-Endian)" ));
        m_listCharsets.add(Pair.create( "SO_UNICODE_L", "Unicode (Little-Endian)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI1252", "Western European (Windows)" ));
        m_listCharsets.add(Pair.create( "SO_ISO8859_1", "Western European (ISO Latin-1)" ));
        m_listCharsets.add(Pair.create( "SO_MACROMAN", "Western European (Mac)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI1250", "Central European (Windows)" ));
        m_listCharsets.add(Pair.create( "SO_ISO8859_2", "Central European (ISO Latin-2)" ));
        m_listCharsets.add(Pair.create( "SO_MACLATIN2", "Central European (Mac)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI1257", "Baltic (Windows)" ));
        m_listCharsets.add(Pair.create( "SO_ISO8859_4", "Baltic (ISO Latin-4)" ));
        m_listCharsets.add(Pair.create( "SO_ISO8859_3", "Southern European (Latin-3)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI1251", "Cyrillic (Windows)" ));
        m_listCharsets.add(Pair.create( "SO_ISO8859_5", "Cyrillic (ISO)" ));
        m_listCharsets.add(Pair.create( "SO_HTMLKOI8", "Cyrillic (KOI8-R)" ));
        m_listCharsets.add(Pair.create( "SO_MACCYRILLIC", "Cyrillic (Mac)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI1254", "Turkish (Windows)" ));
        m_listCharsets.add(Pair.create( "SO_ISO8859_9", "Turkish (ISO)" ));
        m_listCharsets.add(Pair.create( "SO_MACROMANTURKISH", "Turkish (Mac)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI1253", "Greek (Windows)" ));
        m_listCharsets.add(Pair.create( "SO_ISO8859_7", "Greek (ISO)" ));
        m_listCharsets.add(Pair.create( "SO_MACGREEK", "Greek (Mac)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI1255", "Hebrew (Windows)" ));
        m_listCharsets.add(Pair.create( "SO_ISO8859_8", "Hebrew (ISO)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI1256", "Arabic (Windows)" ));
        m_listCharsets.add(Pair.create( "SO_ISO8859_6", "Arabic (ISO)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI949", "Korean (EUC)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI874", "Thai (Windows)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI950", "Chinese Traditional (Big5)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI936", "Chinese Simplified (GB2312)" ));
        m_listCharsets.add(Pair.create( "SO_ANSI932", "Japanese (Shift-JIS)" ));
        m_listCharsets.add(Pair.create( "SO_EUC_JP", "Japanese (EUC)" ));
        m_listCharsets.add(Pair.create( "SO_JIS", "Japanese (JIS)" ));
    }
    //==============================================================================================
    // Graphic formats
    private static final List<Pair<String, String>> m_listGraphicFormats 
    	= new ArrayList<Pair<String, String>>( 4 );
    // Each static block fetches the bundle into its own local variable, because a local from one
    // block is not visible in another. Only the NONE entry gets bundle text; GIF, JPEG and PNG are
    // paired with no bundle text at all.
    static
    {
        ResourceBundle bundle = HCMapEdit.getBundle();
        m_listGraphicFormats.add(Pair.create( "GIF", "" ));
        m_listGraphicFormats.add(Pair.create( "JPEG", "" ));
        m_listGraphicFormats.add(Pair.create( "PNG", "" ));
        m_listGraphicFormats.add(Pair.create( "NONE", bundle.getString( "OutputPages.GraphicFormat.none.text" )) );
    }
    //==============================================================================================
    // Sizing methods for graphics
    private static final List<Pair<String, String>> m_listSizingMethods 
    	= new ArrayList<Pair<String, String>>( 3 );
    // Values for the size_method attribute, which is bound to the GraphicOptions child rather than
    // the main node. Each entry has bundle text, so a missing key here fails class loading just as
    // in the CSS list.
    static
    {
        ResourceBundle bundle = HCMapEdit.getBundle();
        m_listSizingMethods.add(Pair.create( "quick", bundle.getString( "OutputPages.SizingMethod.quick.text" )) );
        m_listSizingMethods.add(Pair.create( "smooth", bundle.getString( "OutputPages.SizingMethod.smooth.text" )) );
        m_listSizingMethods.add(Pair.create( "grayscale", bundle.getString( "OutputPages.SizingMethod.grayscale.text" )) );
    }
    //==============================================================================================
    // Standard link targets
    private static final List<Pair<String, String>> m_listTargetValues 
    	= new ArrayList<Pair<String, String>>( 5 );
    // Five link_target entries, none with display text; the first entry has an empty value.
    static
    {
        m_listTargetValues.add(Pair.create( "", "" ));
        m_listTargetValues.add(Pair.create( "_self", "" ));
        m_listTargetValues.add(Pair.create( "_parent", "" ));
        m_listTargetValues.add(Pair.create( "_top", "" ));
        m_listTargetValues.add(Pair.create( "_blank", "" ));
    }
    //==============================================================================================
    // GUI data
    private final List<DataExchange> m_listOptions = new ArrayList<DataExchange>( 14 );
    // Locate the GraphicOptions node before the components are built
    private Element m_elemGraphicOptions = HCMapEdit.getTemplate()
            .getElementChildren( m_elemNode, "ccd:GraphicOptions", false ).get( 0 );
    
    // By the time this body runs, super(node) has returned and the field initializers have run, so
    // m_elemGraphicOptions is already set when initComponents binds controls to it. That
    // initializer reads m_elemNode, so the EditPanel constructor must have assigned it. If the
    // node has no ccd:GraphicOptions child, get(0) throws and the panel is never built.
    public OutputPages( Element node )
    {
        super( node );
        initComponents();
    }
    
    //==============================================================================================
    
    /**
     * Doing data transfer through the data exchanges registered with this panel.
     * 
     * @param direction	Transfer direction, passed on to each data exchange.
     */
    @Override
    public boolean doDataTransfer( final boolean direction )
    {
    	// changed starts false and is only ever OR-ed, so it ends true when at least one of the
    	// registered exchanges reports a change.
    	boolean changed = false;
        for( DataExchange dx : m_listOptions )
        {
        	// The exchange call sits on the left of || so it is evaluated on every pass. With
        	// changed on the left, short-circuiting would skip every exchange after the first one
        	// that reported a change. For example, if the second exchange returns true, exchanges
        	// three through fourteen still transfer their values.
        	changed = dx.doDataExchange( direction ) || changed;
        }
    	if( changed )
    	{
    		// The dirty flag is set only when something changed, so a transfer that alters nothing
    		// leaves the application's dirty state as it was.
    		HCMapEdit.setDirty();
    	}
    	// The caller gets the combined flag, so it can tell whether this transfer altered
    	// anything.
    	return changed;
    }
    
    //==============================================================================================
    // GUI setup
    private void initComponents()
    {
        // A single bundle lookup serves every label, border title and tooltip built below.
        ResourceBundle bundle = HCMapEdit.getBundle();
        m_panelContent = new JPanel();
        m_panelHTMLSettings = new JPanel();
        // Each data control is created with the element and attribute name it edits, then
        // registered at once in m_listOptions. The order of registration here is the order
        // doDataTransfer visits them. The casts are needed because the fields are declared as
        // plain Swing types.
        m_chkUseDOCTYPE = new NodeCheckBox( m_elemNode, "use_doctype" );
        m_listOptions.add(( NodeCheckBox )m_chkUseDOCTYPE );
        m_labelLanguageString = new JLabel();
        m_fieldLanguageString = new NodeTextField( m_elemNode, "html_lang", true, false );
        m_listOptions.add(( NodeTextField )m_fieldLanguageString );
        m_panelCSS = new JPanel();
        m_labelCSSType = new JLabel();
        // Combos receive one of the static pair lists along with the element and attribute, so the
        // list's contents set the choices offered for that attribute.
        m_comboCSSType = new AttrComboBox( m_elemNode, "css_generation", m_listCSSTypes );
        m_listOptions.add(( AttrComboBox )m_comboCSSType );
        m_labelExternalStylesheet = new JLabel();
        m_fieldCSSURI = new NodeTextField( m_elemNode, "stylesheet", true, false);
        m_listOptions.add(( NodeTextField )m_fieldCSSURI );
        m_panelCharacterSet = new JPanel();
        m_labelCharacterSet = new JLabel();
        m_comboCharacterSet = new AttrComboBox( m_elemNode, "output_charset", m_listCharsets );
        m_listOptions.add(( AttrComboBox )m_comboCharacterSet );
        m_panelUnmap = new JPanel();
        m_labelUnmapChar = new JLabel();
        m_fieldUnmapChar = new NodeTextField( m_elemNode, "unmappable_char", true, false );
        m_listOptions.add(( NodeTextField )m_fieldUnmapChar );
        m_panelGraphicsOutput = new JPanel();
        m_labelFormat = new JLabel();
        // From here through the image sizing combo, controls bind to m_elemGraphicOptions rather
        // than m_elemNode, so their attributes are read from and written to the child element.
        m_comboFormat = new AttrComboBox( m_elemGraphicOptions, "format", m_listGraphicFormats );
        m_listOptions.add(( AttrComboBox )m_comboFormat );
        m_chkInterlacedGIF = new NodeCheckBox( m_elemGraphicOptions, "interlaced_gif" );
        m_listOptions.add(( NodeCheckBox )m_chkInterlacedGIF );
        m_labelDPI = new JLabel();
        m_fieldDPI = new NodeTextField( m_elemGraphicOptions, "output_dpi", true, false );
        m_listOptions.add(( NodeTextField )m_fieldDPI );
        m_labelJPEGQuality = new JLabel();
        m_fieldJPEGQuality = new NodeTextField( m_elemGraphicOptions, "jpeg_quality", true, false );
        m_listOptions.add(( NodeTextField )m_fieldJPEGQuality );
        m_labelImgSizingMethod = new JLabel();
        m_comboImgSizingMethod = new AttrComboBox( m_elemGraphicOptions, "size_method", m_listSizingMethods );
        m_listOptions.add(( AttrComboBox )m_comboImgSizingMethod );
        m_panelLinkOptions = new JPanel();
        m_labelLinkTarget = new JLabel();
        // The link target goes back to the main node, like the HTML, CSS and character set
        // controls.
        m_comboLinkTarget = new AttrComboBox( m_elemNode, "link_target", m_listTargetValues );
        m_listOptions.add(( AttrComboBox )m_comboLinkTarget );
        m_panelOutputFormatting = new JPanel();
        m_chkFormatSource = new NodeCheckBox( m_elemNode, "format_output" );
        m_listOptions.add(( NodeCheckBox )m_chkFormatSource );
        m_chkShowStyleInfo = new NodeCheckBox( m_elemNode, "show_styleinfo" );
        m_listOptions.add(( NodeCheckBox )m_chkShowStyleInfo );
        // The help button is built with the node but never added to m_listOptions, so it plays no
        // part in data transfer.
        m_btnHelp = new HelpButton( m_elemNode );
        //======== this ========
        CellConstraints cc = new CellConstraints();
        // The border and layout are set only after every component exists, because the grid below
        // places components that must already be constructed.
        this.setBorder(Borders.TABBED_DIALOG_BORDER);
        // The outer grid has three columns and one row. The first column fills and grows with
        // weight 1.0 and holds the content. Next comes a related gap, then a centered column whose
        // width is the smaller of the default size and 25 px, where the help button goes.
        this.setLayout(new FormLayout(
                new ColumnSpec[]{new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0), FormFactory.RELATED_GAP_COLSPEC, new ColumnSpec("center:min(default;25px)")}, RowSpec.decodeSpecs("default")));

        //======== m_panelContent ========
        m_panelContent.setLayout(new FormLayout(
                ColumnSpec.decodeSpecs("pref:grow"), new RowSpec[]{FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,}));

        //======== m_panelHTMLSettings ========
        {
            // Every section has the same border: a titled border on the outside wrapped around
            // DLU2 padding, which keeps the controls off the title line.
            m_panelHTMLSettings.setBorder(new CompoundBorder(new TitledBorder(null, bundle.getString("OutputPages.m_panelHTMLSettings.border"), TitledBorder.LEADING, TitledBorder.TOP),
                Borders.DLU2_BORDER));
            // The grid has a label column, a label-component gap and a field column, with two rows
            // separated by a line gap. Only odd row indices hold components.
            m_panelHTMLSettings.setLayout(new FormLayout(
                new ColumnSpec[]{FormFactory.PREF_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.PREF_COLSPEC}, new RowSpec[]{FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC,}));

            //---- m_chkUseDOCTYPE ----
	    MnemonicLabel lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_chkUseDOCTYPE.text"));
	    // MnemonicLabel splits the bundle text into the text to show and a mnemonic. A key code of
	    // zero or less means there is no mnemonic, and the component is left without one.
	    // Checkboxes are buttons, so they take setMnemonic directly.
	    m_chkUseDOCTYPE.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_chkUseDOCTYPE.setMnemonic(lblTemp.getKeyCode());
		m_chkUseDOCTYPE.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
            ((NodeCheckBox) m_chkUseDOCTYPE).linkComponent( m_fieldLanguageString );
            // xywh(1, 1, 3, 1) spans the label, gap and field columns, so the checkbox sits above
            // both the label and the field in row 3. It was linked to the language field just
            // before this.
            m_panelHTMLSettings.add( m_chkUseDOCTYPE, cc.xywh( 1, 1, 3, 1 ));

            //---- m_labelLanguageString ----
	    lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_labelLanguageString.text"));
	    m_labelLanguageString.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		// Labels use setDisplayedMnemonic together with setLabelFor. Pressing the mnemonic then
		// moves focus to the associated field, since a label cannot take focus itself.
		m_labelLanguageString.setDisplayedMnemonic(lblTemp.getKeyCode());
		m_labelLanguageString.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
		    m_labelLanguageString.setLabelFor(m_fieldLanguageString);
	    m_panelHTMLSettings.add(m_labelLanguageString, cc.xy(1, 3));

            //---- m_fieldLanguageString ----
            m_fieldLanguageString.setToolTipText(bundle.getString("OutputPages.m_fieldLanguageString.toolTipText"));
            // setColumns sets the field's preferred width in character columns. The column is
            // sized to pref, so this width decides how wide the column is.
            m_fieldLanguageString.setColumns(20);
            m_panelHTMLSettings.add(m_fieldLanguageString, cc.xy(3, 3));
        }
        // Sections go in rows 1, 3, 5, 7, 9 and 11 of m_panelContent, and the even rows are line
        // gaps. A new section needs a gap spec plus a default row spec added to that layout, and
        // the next odd index, 13.
        m_panelContent.add(m_panelHTMLSettings, cc.xy(1, 1));

        //======== m_panelCSS ========
        {
            // The CSS section repeats the HTML section's two-row grid: a style combo over an
            // external stylesheet field.
            m_panelCSS.setBorder(new CompoundBorder(new TitledBorder(null, bundle.getString("OutputPages.m_panelCSS.border"), TitledBorder.LEADING, TitledBorder.TOP), Borders.DLU2_BORDER));
            m_panelCSS.setLayout(new FormLayout(new ColumnSpec[]{FormFactory.PREF_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.PREF_COLSPEC},
                new RowSpec[]{FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,}));

            //---- m_labelCSSType ----
	    MnemonicLabel lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_labelCSSType.text"));
	    m_labelCSSType.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_labelCSSType.setDisplayedMnemonic(lblTemp.getKeyCode());
		m_labelCSSType.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
		    // Linking the label to the combo lets its mnemonic open keyboard focus on the combo.
		    m_labelCSSType.setLabelFor(m_comboCSSType);
	    m_panelCSS.add(m_labelCSSType, cc.xy(1, 1));

            //---- m_comboCSSType ----
            m_comboCSSType.setToolTipText(bundle.getString("OutputPages.m_comboCSSType.toolTipText"));
            m_panelCSS.add(m_comboCSSType, cc.xy(3, 1));

            //---- m_labelExternalStylesheet ----
	    lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_labelExternalStylesheet.text"));
	    m_labelExternalStylesheet.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_labelExternalStylesheet.setDisplayedMnemonic(lblTemp.getKeyCode());
		m_labelExternalStylesheet.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
		    m_labelExternalStylesheet.setLabelFor(m_fieldCSSURI);
	    m_panelCSS.add(m_labelExternalStylesheet, cc.xy(1, 3));

            //---- m_fieldCSSURI ----
            m_fieldCSSURI.setToolTipText(bundle.getString("OutputPages.m_fieldCSSURI.toolTipText"));
            // Same 20-column width as the language field, so both field columns come out equally
            // wide.
            m_fieldCSSURI.setColumns(20);
            m_panelCSS.add(m_fieldCSSURI, cc.xy(3, 3));
        }
        m_panelContent.add(m_panelCSS, cc.xy(1, 3));

        //======== m_panelCharacterSet ========
        {
            // The third column fills and grows with weight 1.0, so the character set combo
            // stretches as the panel widens instead of holding its preferred width.
            m_panelCharacterSet.setBorder(new CompoundBorder(new TitledBorder(null, bundle.getString("OutputPages.m_panelCharacterSet.border"), TitledBorder.LEADING,
                TitledBorder.TOP), Borders.DLU2_BORDER));
            m_panelCharacterSet.setLayout(new FormLayout(
                new ColumnSpec[]{FormFactory.PREF_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0)}, new RowSpec[]{
                    FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,}));

            //---- m_labelCharacterSet ----
	    MnemonicLabel lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_labelCharacterSet.text"));
	    m_labelCharacterSet.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_labelCharacterSet.setDisplayedMnemonic(lblTemp.getKeyCode());
		m_labelCharacterSet.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
		    m_labelCharacterSet.setLabelFor(m_comboCharacterSet);
	    m_panelCharacterSet.add(m_labelCharacterSet, cc.xy(1, 1));

            //---- m_comboCharacterSet ----
            m_comboCharacterSet.setToolTipText(bundle.getString("OutputPages.m_comboCharacterSet.toolTipText"));
            m_panelCharacterSet.add(m_comboCharacterSet, cc.xy(3, 1));

            //======== m_panelUnmap ========
            {
                // The unmappable character subpanel has its own pref-sized grid and no border. Its
                // narrow field therefore sits next to its label instead of being stretched by the
                // growing column of the enclosing section.
                m_panelUnmap.setLayout(new FormLayout(
                        new ColumnSpec[]{FormFactory.DEFAULT_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.PREF_COLSPEC},
                        RowSpec.decodeSpecs("default")));

                //---- m_labelUnmapChar ----
	        lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_labelUnmapChar.text"));
	        m_labelUnmapChar.setText(lblTemp.getDisplayString());
	        if (lblTemp.getKeyCode() > 0)
	        {
	            m_labelUnmapChar.setDisplayedMnemonic(lblTemp.getKeyCode());
	            m_labelUnmapChar.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	        }
		        m_labelUnmapChar.setLabelFor(m_fieldUnmapChar);
	        m_panelUnmap.add(m_labelUnmapChar, cc.xy(1, 1));

                //---- m_fieldUnmapChar ----
                m_fieldUnmapChar.setToolTipText(bundle.getString("OutputPages.m_fieldUnmapChar.toolTipText"));
                // Two columns wide, since the field is meant for a short entry.
                m_fieldUnmapChar.setColumns(2);
                m_panelUnmap.add(m_fieldUnmapChar, cc.xy(3, 1));
            }
            // The subpanel spans all three columns of row 3, below the combo row.
            m_panelCharacterSet.add(m_panelUnmap, cc.xywh(1, 3, 3, 1));
        }
        m_panelContent.add(m_panelCharacterSet, cc.xy(1, 5));

        //======== m_panelGraphicsOutput ========
        {
            // The graphics section is the largest. It is bound to the GraphicOptions child element
            // rather than the main node.
            m_panelGraphicsOutput.setBorder(new CompoundBorder(new TitledBorder(null, bundle.getString("OutputPages.m_panelGraphicsOutput.border"), TitledBorder.LEADING,
                TitledBorder.TOP), Borders.DLU2_BORDER));
            // Five columns, label, gap, control, gap and extra control, over four component rows
            // at indices 1, 3, 5 and 7. Only row 1 uses the fifth column.
            m_panelGraphicsOutput.setLayout(new FormLayout(
                new ColumnSpec[]{FormFactory.PREF_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, FormFactory.PREF_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
                    FormFactory.PREF_COLSPEC}, new RowSpec[]{FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
                    FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC, FormFactory.DEFAULT_ROWSPEC,}));

            //---- m_labelFormat ----
	    MnemonicLabel lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_labelFormat.text"));
	    m_labelFormat.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_labelFormat.setDisplayedMnemonic(lblTemp.getKeyCode());
		m_labelFormat.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
		    m_labelFormat.setLabelFor(m_comboFormat);
	    m_panelGraphicsOutput.add(m_labelFormat, cc.xy(1, 1));

            //---- m_comboFormat ----
            m_comboFormat.setToolTipText(bundle.getString("OutputPages.m_comboFormat.toolTipText"));
            ((AttrComboBox) m_comboFormat).linkComponent( m_chkInterlacedGIF, 0 );
            ((AttrComboBox) m_comboFormat).linkComponent( m_fieldJPEGQuality, 1 );
            // Just before this, the combo was linked to the interlaced GIF checkbox and the JPEG
            // quality field, with 0 and 1 as the second arguments. How the links react to a
            // selection is up to AttrComboBox.
            m_panelGraphicsOutput.add(m_comboFormat, cc.xy(3, 1));

            //---- m_chkInterlacedGIF ----
	    lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_chkInterlacedGIF.text"));
	    m_chkInterlacedGIF.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_chkInterlacedGIF.setMnemonic(lblTemp.getKeyCode());
		m_chkInterlacedGIF.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
            // The interlaced checkbox shares row 1 with the format combo, in the fifth column.
            m_panelGraphicsOutput.add(m_chkInterlacedGIF, cc.xy(5, 1));

            //---- m_labelDPI ----
	    lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_labelDPI.text"));
	    m_labelDPI.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_labelDPI.setDisplayedMnemonic(lblTemp.getKeyCode());
		m_labelDPI.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
		    m_labelDPI.setLabelFor(m_fieldDPI);
	    m_panelGraphicsOutput.add(m_labelDPI, cc.xy(1, 3));

            //---- m_fieldDPI ----
            m_fieldDPI.setToolTipText(bundle.getString("OutputPages.m_fieldDPI.toolTipText"));
            m_fieldDPI.setColumns(4);
            // Explicit horizontal FILL makes the DPI field take the full width of column 3. That
            // width is set by the widest control in the column, so the 4-column hint acts only as
            // a preferred size.
            m_panelGraphicsOutput.add(m_fieldDPI, cc.xy(3, 3, CellConstraints.FILL, CellConstraints.DEFAULT));

            //---- m_labelJPEGQuality ----
	    lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_labelJPEGQuality.text"));
	    m_labelJPEGQuality.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_labelJPEGQuality.setDisplayedMnemonic(lblTemp.getKeyCode());
		m_labelJPEGQuality.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
		    m_labelJPEGQuality.setLabelFor(m_fieldJPEGQuality);
	    m_panelGraphicsOutput.add(m_labelJPEGQuality, cc.xy(1, 5));

            //---- m_fieldJPEGQuality ----
            m_fieldJPEGQuality.setToolTipText(bundle.getString("OutputPages.m_fieldJPEGQuality.toolTipText"));
            // Three columns wide.
            m_fieldJPEGQuality.setColumns(3);
            // Row 5, under the DPI row. Rows 1, 3, 5 and 7 each hold one setting.
            m_panelGraphicsOutput.add(m_fieldJPEGQuality, cc.xy(3, 5));

            //---- m_labelImgSizingMethod ----
	    lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_labelImgSizingMethod.text"));
	    m_labelImgSizingMethod.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_labelImgSizingMethod.setDisplayedMnemonic(lblTemp.getKeyCode());
		m_labelImgSizingMethod.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
		    m_labelImgSizingMethod.setLabelFor(m_comboImgSizingMethod);
	    m_panelGraphicsOutput.add(m_labelImgSizingMethod, cc.xy(1, 7));

            //---- m_comboImgSizingMethod ----
            m_comboImgSizingMethod.setToolTipText(bundle.getString("OutputPages.m_comboImgSizingMethod.toolTipText"));
            // The last graphics row, 7, which matches the last default row spec of the grid above.
            m_panelGraphicsOutput.add(m_comboImgSizingMethod, cc.xy(3, 7));
        }
        m_panelContent.add(m_panelGraphicsOutput, cc.xy(1, 7));

        //======== m_panelLinkOptions ========
        {
            // The link options section has a single row. Its third column fills and grows, so the
            // target combo widens with the panel like the character set combo.
            m_panelLinkOptions.setBorder(new CompoundBorder(new TitledBorder(null, bundle.getString("OutputPages.m_panelLinkOptions.border"), TitledBorder.LEADING, TitledBorder.TOP),
                Borders.DLU2_BORDER));
            m_panelLinkOptions.setLayout(new FormLayout(new ColumnSpec[]{FormFactory.PREF_COLSPEC, FormFactory.LABEL_COMPONENT_GAP_COLSPEC, new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0)},
                RowSpec.decodeSpecs("default")));

            //---- m_labelLinkTarget ----
	    MnemonicLabel lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_labelLinkTarget.text"));
	    m_labelLinkTarget.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_labelLinkTarget.setDisplayedMnemonic(lblTemp.getKeyCode());
		m_labelLinkTarget.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
		    m_labelLinkTarget.setLabelFor(m_comboLinkTarget);
	    m_panelLinkOptions.add(m_labelLinkTarget, cc.xy(1, 1));

            //---- m_comboLinkTarget ----
            m_comboLinkTarget.setToolTipText(bundle.getString("OutputPages.m_comboLinkTarget.toolTipText"));
            m_panelLinkOptions.add(m_comboLinkTarget, cc.xy(3, 1));
        }
        m_panelContent.add(m_panelLinkOptions, cc.xy(1, 9));

        //======== m_panelOutputFormatting ========
        {
            m_panelOutputFormatting.setBorder(new CompoundBorder(new TitledBorder(null, bundle.getString("OutputPages.m_panelOutputFormatting.border"), TitledBorder.LEADING,
                TitledBorder.TOP), Borders.DLU2_BORDER));
            // A single pref column with two rows, because both controls here are checkboxes that
            // carry their own text and need no labels.
            m_panelOutputFormatting.setLayout(new FormLayout(ColumnSpec.decodeSpecs("pref"), new RowSpec[]{FormFactory.DEFAULT_ROWSPEC, FormFactory.LINE_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,}));

            //---- m_chkFormatSource ----
	    MnemonicLabel lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_chkFormatSource.text"));
	    m_chkFormatSource.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_chkFormatSource.setMnemonic(lblTemp.getKeyCode());
		m_chkFormatSource.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
            // Checkboxes use setText plus setMnemonic rather than a separate label, so no
            // setLabelFor is involved.
            m_panelOutputFormatting.add(m_chkFormatSource, cc.xy(1, 1));

            //---- m_chkShowStyleInfo ----
	    lblTemp = new MnemonicLabel(bundle.getString("OutputPages.m_chkShowStyleInfo.text"));
	    m_chkShowStyleInfo.setText(lblTemp.getDisplayString());
	    if (lblTemp.getKeyCode() > 0)
	    {
		m_chkShowStyleInfo.setMnemonic(lblTemp.getKeyCode());
		m_chkShowStyleInfo.setDisplayedMnemonicIndex(lblTemp.getKeyIndex());
	    }
            m_panelOutputFormatting.add(m_chkShowStyleInfo, cc.xy(1, 3));
        }
        // Row 11 is the last row spec of m_panelContent, so this section is the bottom one.
        m_panelContent.add(m_panelOutputFormatting, cc.xy(1, 11));
        // The whole content panel takes the single row of the growing first column of the outer
        // grid.
        this.add(m_panelContent, cc.xy(1, 1));

        //---- m_btnHelp ----
        m_btnHelp.setVerticalAlignment(SwingConstants.TOP);
        // Placing the button TOP in its cell keeps it at the top beside the tall content instead
        // of centering it vertically. The setVerticalAlignment call above aligns the button's own
        // contents the same way.
        this.add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
    }

    // The component fields are assigned only in initComponents, which the constructor calls once.
    // They stay null before that call, so no method should touch them earlier.
    private JPanel m_panelContent;
    private JPanel m_panelHTMLSettings;
    // Declared as JCheckBox even though it holds a NodeCheckBox. Registration and linking
    // therefore need a cast, and any new node-specific call will too.
    private JCheckBox m_chkUseDOCTYPE;
    private JLabel m_labelLanguageString;
    private JTextField m_fieldLanguageString;
    private JPanel m_panelCSS;
    private JLabel m_labelCSSType;
    private JComboBox m_comboCSSType;
    private JLabel m_labelExternalStylesheet;
    private JTextField m_fieldCSSURI;
    private JPanel m_panelCharacterSet;
    private JLabel m_labelCharacterSet;
    private JComboBox m_comboCharacterSet;
    private JPanel m_panelUnmap;
    private JLabel m_labelUnmapChar;
    private JTextField m_fieldUnmapChar;
    private JPanel m_panelGraphicsOutput;
    private JLabel m_labelFormat;
    private JComboBox m_comboFormat;
    private JCheckBox m_chkInterlacedGIF;
    private JLabel m_labelDPI;
    private JTextField m_fieldDPI;
    private JLabel m_labelJPEGQuality;
    private JTextField m_fieldJPEGQuality;
    private JLabel m_labelImgSizingMethod;
    private JComboBox m_comboImgSizingMethod;
    private JPanel m_panelLinkOptions;
    private JLabel m_labelLinkTarget;
    private JComboBox m_comboLinkTarget;
    private JPanel m_panelOutputFormatting;
    private JCheckBox m_chkFormatSource;
    private JCheckBox m_chkShowStyleInfo;
    // The help button is held in a field only to be configured and placed during initComponents;
    // no other shown method uses it.
    private JButton m_btnHelp;
}
