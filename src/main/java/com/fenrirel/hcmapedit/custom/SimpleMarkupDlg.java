/*
 * Modal dialog that edits one DOM element through a single NodeTextArea in a scroll pane, with OK
 * and Cancel buttons below it. The constructor sets the title, builds the controls and calls
 * endInit. Once shown, the dialog waits until actionPerformed records which button closed it,
 * writes the text back only for OK, and hides it. doDataTransfer is the single data path between
 * the text area and the element.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.domgui.DataExchange;
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.NodeTextArea;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.w3c.dom.Element;

/**
 * General dialog for editing a markup node in a single text area.
 */
public class SimpleMarkupDlg extends EditDialog implements ActionListener
{
   //---Constructor -------------------------------------------------------
   public SimpleMarkupDlg(JDialog owner, String title,
                          Element elem)
   {
      // initComponents must come after this call, because the text area is built around
      // m_elemNode.
      super(owner, elem);
      setTitle(title);
      initComponents();
      endInit();
   }

   
   /**
    * Method to transfer data between controls and node.
    * @param bFromNode If {@literal true}, data is moved from node to controls,
    * otherwise data is moved to node.
    */
   public boolean doDataTransfer(boolean bFromNode)
   {
      // The text area is the only bound control, so its exchange result is the whole dialog's
      // changed flag.
      return(((DataExchange)m_areaMarkup).doDataExchange(bFromNode));
   }
   
   
   /**
    * Handles buttons on this dialog.
    */
   public void actionPerformed(ActionEvent e)
   {
      // Any source other than m_btnOK, Cancel included, gives false, so only OK writes back and
      // sets m_bChanged; Cancel leaves the element and m_bChanged as they were.
      m_bOK = e.getSource().equals(m_btnOK);
      if (m_bOK)
         m_bChanged = doDataTransfer(false);
      setVisible(false);
   }
   
   
   private void initComponents()
   {
      ResourceBundle res = HCMapEdit.getBundle();
      m_paneDlg = new JPanel();
      m_scrollMarkup = new JScrollPane();
      m_areaMarkup = new NodeTextArea(m_elemNode);
      m_panelButtonBar = new JPanel();
      m_btnOK = new JButton();
      getRootPane().setDefaultButton(m_btnOK);
      m_btnOK.addActionListener(this);
      m_btnCancel = new JButton();
      m_btnCancel.addActionListener(this);
      CellConstraints cc = new CellConstraints();

      // Being modal, showing the dialog blocks the caller until actionPerformed hides it.
      setModal(true);
      Container contentPane = getContentPane();
      contentPane.setLayout(new BorderLayout());

      //======== m_paneDlg ========
      {
         m_paneDlg.setBorder(Borders.DIALOG_BORDER);
         m_paneDlg.setLayout(new BorderLayout());

         //======== m_scrollMarkup ========
         {

            //---- m_areaMarkup ----
            m_areaMarkup.setToolTipText(res.getString("SimpleMarkupDlg.m_areaMarkup.toolTipText"));
            // Four rows by forty columns only sets the preferred viewport size; longer text
            // scrolls inside m_scrollMarkup.
            m_areaMarkup.setRows(4);
            m_areaMarkup.setColumns(40);
            m_scrollMarkup.setViewportView(m_areaMarkup);
         }
         m_paneDlg.add(m_scrollMarkup, BorderLayout.CENTER);

         //======== m_panelButtonBar ========
         {
            m_panelButtonBar.setBorder(Borders.BUTTON_BAR_GAP_BORDER);
            // The glue column pushes both buttons to the right, with OK in column 2, Cancel in
            // column 4 and a related gap between them.
            m_panelButtonBar.setLayout(new FormLayout(
                  new ColumnSpec[] {
                     FormFactory.GLUE_COLSPEC,
                     FormFactory.BUTTON_COLSPEC,
                     FormFactory.RELATED_GAP_COLSPEC,
                     FormFactory.BUTTON_COLSPEC
                  },
                  RowSpec.decodeSpecs("pref")));

            //---- m_btnOK ----
            m_btnOK.setText(res.getString("SimpleMarkupDlg.m_btnOK.text"));
            m_panelButtonBar.add(m_btnOK, cc.xy(2, 1));

            //---- m_btnCancel ----
            m_btnCancel.setText(res.getString("SimpleMarkupDlg.m_btnCancel.text"));
            m_panelButtonBar.add(m_btnCancel, cc.xy(4, 1));
         }
         m_paneDlg.add(m_panelButtonBar, BorderLayout.SOUTH);
      }
      contentPane.add(m_paneDlg, BorderLayout.CENTER);
      // pack must run after every component is added so the size fits their preferred sizes;
      // centring on the owner then uses that packed size.
      pack();
      setLocationRelativeTo(getOwner());
   }
   
   
   //---- Member data ----------------------------------------------------
   private JPanel m_paneDlg;
   private JScrollPane m_scrollMarkup;
   private JTextArea m_areaMarkup;
   private JPanel m_panelButtonBar;
   private JButton m_btnOK;
   private JButton m_btnCancel;
}
