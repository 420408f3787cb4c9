/*
 * Modal dialog that edits one markup element through a single-line field bound to its "name"
 * attribute and a multi-line area bound to the element itself. Both controls are DataExchange
 * objects collected in m_listOptions. Callers construct the dialog, call doDataTransfer, show it,
 * and then read the OK and changed flags that EditDialog keeps. OK copies the control values back,
 * validates the whole document and closes only if that succeeds; Cancel just hides the dialog. A
 * resize listener stops the window from shrinking below its preferred size.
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
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.NodeTextArea;
import com.fenrirel.hcmapedit.domgui.NodeTextField;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.w3c.dom.Element;

public class MarkupDlg extends EditDialog implements ActionListener
{
   /**
    * initComponents builds every control and fills m_listOptions, then endInit from EditDialog
    * runs once the layout has been packed.
    */
   public MarkupDlg (Frame owner, Element elemNode)
   {
      super(owner, elemNode);
      
      initComponents();
      endInit();
   }
   
   /**
    * Runs every registered exchange in insertion order (name field, then markup area) with the
    * same direction flag. This method only ever sets m_bChanged and never clears it, so once any
    * exchange reports a change the result stays true on later calls. Navigation calls this with
    * true before showing the dialog, and the OK handler here calls it with false.
    */
   public boolean doDataTransfer (boolean bLoad)
   {
      Iterator<DataExchange> itOpt = m_listOptions.iterator();
      
      while (itOpt.hasNext())
      {
         if (itOpt.next().doDataExchange(bLoad))
            m_bChanged = true;
      }
      
      return m_bChanged;
   }
   
   /**
    * OK copies the controls back first so that validation sees the edited values; if
    * HCMapEdit.validateDoc(true) fails, the dialog stays open and m_bOK stays unset. Any other
    * source, here Cancel, hides the dialog without setting m_bOK, and Navigation treats that as a
    * cancel and rolls the element back.
    */
   public void actionPerformed (ActionEvent e)
   {
      if (e.getSource().equals(m_btnOK))
      {
         doDataTransfer(false);
         
         if (HCMapEdit.validateDoc(true))
         {
            m_bOK = true;
            setVisible(false);
         }
      }
      else
         setVisible(false);
   }
   
   /**
    * Builds the controls and registers the two exchange controls in m_listOptions, then nests them
    * in FormLayout panels. The name row and markup area go in m_panelContent, which sits above the
    * button bar in m_panelDlg, which sits beside the help button in m_paneHelp. pack() must come
    * after every add so that the preferred size read by thisComponentResized covers the full
    * layout.
    */
   private void initComponents ()
   {
      ResourceBundle bnd = HCMapEdit.getBundle();

	m_paneHelp = new JPanel();
	m_panelDlg = new JPanel();
	m_panelContent = new JPanel();
	m_panelName = new JPanel();
	m_labelName = new JLabel();
	m_fieldName = new NodeTextField(m_elemNode, "name", true, false);
	// The cast is needed because m_fieldName is declared as a JTextField; it holds a
	// NodeTextField, which the list accepts as a DataExchange.
	m_listOptions.add((NodeTextField)m_fieldName);
	m_labelMarkup = new JLabel();
	m_paneMarkup = new JScrollPane();
	m_areaMarkup = new NodeTextArea(m_elemNode);
	m_listOptions.add((NodeTextArea)m_areaMarkup);
	m_panelButtonBar = new JPanel();
	m_btnOK = new JButton();
	// Pressing Enter in the dialog fires OK, so it goes through the same transfer and validation
	// as a click.
	getRootPane().setDefaultButton(m_btnOK);
	m_btnOK.addActionListener(this);
	m_btnCancel = new JButton();
	m_btnCancel.addActionListener(this);
	m_btnHelp = new HelpButton(m_elemNode);

	//======== this ========
	CellConstraints cc = new CellConstraints();
	setTitle(bnd.getString("MarkupDlg.this.title"));
	setModal(true);
	// Every resize, including one the user drags, is passed to thisComponentResized to enforce the
	// minimum.
	addComponentListener(new ComponentAdapter() {
		public void componentResized(ComponentEvent e) {
			thisComponentResized();
		}
	});
	Container contentPane = getContentPane();
	contentPane.setLayout(new BorderLayout());

	//======== m_paneHelp ========
	m_paneHelp.setBorder(Borders.DIALOG_BORDER);
	// Three columns: the content column grows to take extra width, then a related gap, then a
	// column at least 25px wide for the help button, which is pinned to the top of its cell below.
	m_paneHelp.setLayout(new FormLayout(
		new ColumnSpec[] {
			new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0),
			FormFactory.RELATED_GAP_COLSPEC,
			new ColumnSpec("min(default;25px)")
		},
		RowSpec.decodeSpecs("fill:default:grow")));

	//======== m_panelDlg ========
	{
		m_panelDlg.setLayout(new FormLayout(
			ColumnSpec.decodeSpecs("pref:grow"),
			new RowSpec[] {
				new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1.0),
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC
			}));

		//======== m_panelContent ========
		{
			// Five rows (name, gap, label, gap, area); only the last has grow weight 1.0, so extra
			// height goes to the markup area.
			m_panelContent.setLayout(new FormLayout(
				ColumnSpec.decodeSpecs("pref"),
				new RowSpec[] {
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC,
					new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1.0)
				}));

			//======== m_panelName ========
			{
				m_panelName.setLayout(new FormLayout(
					new ColumnSpec[] {
						FormFactory.PREF_COLSPEC,
						FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
						FormFactory.PREF_COLSPEC
					},
					RowSpec.decodeSpecs("default")));

				//---- m_labelName ----
				m_labelName.setText(bnd.getString("MarkupDlg.m_labelName.text"));
				m_labelName.setLabelFor(m_fieldName);
				m_labelName.setFont(m_labelName.getFont ().deriveFont (m_labelName.getFont ().getStyle () | Font.BOLD));
				m_panelName.add(m_labelName, cc.xy(1, 1));

				//---- m_fieldName ----
				m_fieldName.setToolTipText(bnd.getString("MarkupDlg.m_fieldName.toolTipText"));
				m_fieldName.setColumns(20);
				m_panelName.add(m_fieldName, cc.xy(3, 1));
			}
			m_panelContent.add(m_panelName, cc.xy(1, 1));

			//---- m_labelMarkup ----
			m_labelMarkup.setText(bnd.getString("MarkupDlg.m_labelMarkup.text"));
			m_labelMarkup.setFont(m_labelMarkup.getFont ().deriveFont (m_labelMarkup.getFont ().getStyle () | Font.BOLD));
			m_panelContent.add(m_labelMarkup, cc.xy(1, 3));

			//---- m_areaMarkup ----
			m_areaMarkup.setToolTipText(bnd.getString("MarkupDlg.m_areaMarkup.toolTipText"));
			// 8 rows by 60 columns sets the area's preferred size and therefore the packed size of
			// the dialog; the scroll pane handles longer text.
			m_areaMarkup.setRows(8);
			m_areaMarkup.setColumns(60);
			m_paneMarkup.setViewportView(m_areaMarkup);
			m_panelContent.add(m_paneMarkup, cc.xy(1, 5));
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
			m_btnOK.setText(bnd.getString("MarkupDlg.m_btnOK.text"));
			m_panelButtonBar.add(m_btnOK, cc.xy(2, 1));

			//---- m_btnCancel ----
			m_btnCancel.setText(bnd.getString("MarkupDlg.m_btnCancel.text"));
			m_panelButtonBar.add(m_btnCancel, cc.xy(4, 1));
		}
		m_panelDlg.add(m_panelButtonBar, cc.xy(1, 3));
	}
	m_paneHelp.add(m_panelDlg, cc.xy(1, 1));
	m_paneHelp.add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
	contentPane.add(m_paneHelp, BorderLayout.CENTER);
	pack();
	setLocationRelativeTo(getOwner());
   }
   
   /**
    * Raises each dimension independently to the preferred size and calls setSize only when one was
    * raised, so the resize event that setSize fires finds nothing to change. Example: with a
    * preferred size of 500x300, dragging to 420x350 raises the width and calls setSize(500, 350).
    */
   private void thisComponentResized ()
   {
      int nWidth = getWidth();
      int nHeight = getHeight();
      boolean bAdjusted = false;
      Dimension dim = this.getPreferredSize();
      
      if (nWidth < dim.width)
      {
         nWidth = dim.width;
         bAdjusted = true;
      }
      if (nHeight < dim.height)
      {
         nHeight = dim.height;
         bAdjusted= true;
      }
      if (bAdjusted)
         setSize(nWidth, nHeight);
   }

	/**
	 * Controls that exchange data with the element, in the order doDataTransfer visits them. As a
	 * field initializer it already exists when the constructor calls initComponents, which adds
	 * the two entries.
	 */
	private final java.util.List<DataExchange>	m_listOptions = new ArrayList<DataExchange>(2);
	
	private JPanel m_paneHelp;
	private JPanel m_panelDlg;
	private JPanel m_panelContent;
	private JPanel m_panelName;
	private JLabel m_labelName;
	private JTextField m_fieldName;
	private JLabel m_labelMarkup;
	private JScrollPane m_paneMarkup;
	private JTextArea m_areaMarkup;
	private JPanel m_panelButtonBar;
	private JButton m_btnOK;
	private JButton m_btnCancel;
	private JButton m_btnHelp;
}
