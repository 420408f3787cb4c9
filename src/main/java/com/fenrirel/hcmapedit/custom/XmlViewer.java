/*
 * A modeless dialog that shows a DOM document as text in a read-only scrolling area. setDocument
 * prints from the document element through DOMPrinter and replaces the whole text, so calling it
 * again refreshes the view.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.Borders;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.util.DOMPrinter;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.w3c.dom.Document;

public class XmlViewer extends JDialog implements ActionListener
{
	/** Creates the viewer owned by the given frame. */
	public XmlViewer(Frame p_parent)
	{
		// JDialog(Frame) creates a modeless dialog, so showing it does not block the owning
		// window.
		super(p_parent);
		initComponents();
	}

	/**
	 * Hide the dialog.
	 */
	 public void actionPerformed(ActionEvent p_e)
	 {
	 	// Any action only hides the dialog; it is kept for reuse, not disposed.
	 	setVisible(false);
	 }

	/**
	 * Set the document to display.
	 */
	public void setDocument(Document p_doc)
	{
		m_DOMPrinter = new DOMPrinter(p_doc.getDocumentElement());
		m_areaXML.setText(m_DOMPrinter.toString());
		// The caret moves to the start so the view opens at the top of the text rather than at the
		// end of a long printout.
		m_areaXML.setCaretPosition(0);
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		final ResourceBundle rb = HCMapEdit.getBundle();
		m_panelDialog = new JPanel();
		m_paneXML = new JScrollPane();
		m_areaXML = new JTextArea();

		//======== this ========
		setTitle(rb.getString("XmlViewer.this.title"));
		Container contentPane = getContentPane();
		contentPane.setLayout(new BorderLayout());

		//======== m_panelDialog ========
		{
			m_panelDialog.setBorder(Borders.DLU4_BORDER);
			m_panelDialog.setLayout(new BorderLayout(5, 5));

			//---- m_areaXML ----
			m_areaXML.setRows(30);
			m_areaXML.setEditable(false);
			// The 30 rows by 80 columns set the text area's preferred size, which pack uses to
			// size the dialog.
			m_areaXML.setColumns(80);
			m_paneXML.setViewportView(m_areaXML);
			m_panelDialog.add(m_paneXML, BorderLayout.CENTER);
		}
		contentPane.add(m_panelDialog, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
		pack();
	}

	/** The DOMPrinter object used to write the XML. */
	private DOMPrinter m_DOMPrinter = null;

	private JPanel m_panelDialog;
	private JScrollPane m_paneXML;
	private JTextArea m_areaXML;
}
