/*
 * Shows the child elements held in an ElementTableModel as a single-selection table, and lets the
 * user add, edit and remove them as DOM children of one parent element. The add and remove
 * buttons, a double click, the space bar and the delete key all become action commands that run
 * through actionPerformed, which maps them to Commands. Add and edit load the edit dialog by class
 * name through reflection. That class must therefore extend EditDialog and offer a public
 * constructor taking a Frame and an Element. The table model is shared with the caller, who can
 * read its state afterwards.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.custom.tablemodels.ElementTableModel;
import com.fenrirel.hcmapedit.domgui.EditDialog;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Element;

public class TablePanel extends JPanel implements ActionListener
{
	/**
	 * This enum is used by the delete button to govern whether items may be deleted.
	 */
	public enum DeleteModes
	{
		/** Any item may be deleted.  This is the default. */
		DELETE_ANY,

		/** One item must be kept - only allow the delete button to be pressed if there
	    are 2 or more items in the list. */
		KEEP_ONE,

		/** The first item must be kept. */
		KEEP_FIRST
	}

	/**
	 * Initialise with the node which is to be the parent of items added through
	 * this table.
	 */
	public TablePanel(
		Element p_elemNode, String p_strElement, ElementTableModel p_tmModel,
		String p_strDlgClass)
	{
		// The fields must be set before initComponents runs, because it builds the tooltip key
		// from the parent's local name and hands the model to the JTable.
		m_elemNode = p_elemNode;
		m_strElement = p_strElement;
		m_tmModel = p_tmModel;
		m_strDlgClass = p_strDlgClass;
		initComponents();
	}

	/**
	 * Respond to the add, remove and edit buttons.
	 */

	public void actionPerformed(ActionEvent p_e)
	{
		// Only "add", "remove" and "edit" are mapped, and the buttons and the synthetic events
		// below use exactly these strings.
		final Commands cmd = m_mapCommands.get(p_e.getActionCommand());
		Element elemTemp;
		EditDialog dlgEdit;

		// The row is read before the switch so that remove and edit act on the row selected when
		// the command arrived; add ignores it.
		int iRow = m_tableItems.getSelectedRow();
		switch (cmd)
		{
		case ADD:
			elemTemp = HCMapEdit.getTemplate().createElement(m_strElement);
			// The new element is attached before the dialog opens, so the dialog and any document
			// validation it runs see it in place; on cancel it is detached again.
			m_elemNode.appendChild(elemTemp);
			// Launch dialog to edit the properties.
			try
			{
				// The dialog is created from the class named by m_strDlgClass, and any failure
				// here or in the dialog calls below lands in the catch, where it is only printed.
				dlgEdit = (EditDialog)Class.forName(m_strDlgClass).getConstructor(
					Frame.class, Element.class).newInstance(HCMapEdit.getFrame(), elemTemp);
				// Fill the dialog fields.
				dlgEdit.doDataTransfer(true);
				// The OK check right after this call relies on the dialog being modal, as
				// TextElementDlg is, so that setVisible returns only once the dialog has closed.
				dlgEdit.setVisible(true);
				if (dlgEdit.isOK())
				{
					HCMapEdit.setDirty();
					// The model learns of the element only after OK, so the table never lists an
					// element whose dialog was cancelled.
					m_tmModel.appendElement(elemTemp);
				}
				else // Cancelled
					m_elemNode.removeChild(elemTemp);
			}
			catch (Exception ex)
			{
				System.err.println("Error: Unable to construct custom class " + m_strDlgClass);
				ex.printStackTrace();
				if (elemTemp.getParentNode() == m_elemNode)
					m_elemNode.removeChild(elemTemp);
			}
			break;

		case REMOVE:
			// Rows index directly into the model's element list, so a row outside it, including -1
			// for no selection, ends the command with nothing changed.
			List<Element> listElements = m_tmModel.getTableItems();
			if ((iRow < 0) || (iRow >= listElements.size()))
				return;

			elemTemp = listElements.get(iRow);
			final String strID = elemTemp.getAttribute("id");
			// See if we can delete..
			if ((!strID.isEmpty()))
			{
				// With a non-empty id, the id is swapped for another value and the whole document
				// is revalidated. If validation fails without the old id, the id is put back, an
				// error dialog is shown and nothing is removed. An element whose id attribute is
				// absent or empty skips this test.
				elemTemp.setAttribute("id", "idrmv");
				if (!HCMapEdit.validateDoc(false))
				{
					elemTemp.setAttribute("id", strID);
					JOptionPane.showMessageDialog(HCMapEdit.getFrame(),
						HCMapEdit.getBundle().getString("ErrorDialog.DeleteItem.text"),
						HCMapEdit.getBundle().getString("ErrorDialog.title"),
						JOptionPane.ERROR_MESSAGE);
					break;
				}
			}

			// The element leaves the DOM before the model is updated, so both agree when the table
			// repaints.
			m_elemNode.removeChild(elemTemp);
			HCMapEdit.setDirty();

			m_tmModel.removeElement(iRow);

			// Select the item now at the deleted row, or the last row
			iRow = Math.min(iRow, m_tableItems.getRowCount() - 1);
			// Example: with three rows and row 2 removed, two rows remain and min(2, 1) selects
			// the new last row 1. Removing the only row gives -1 and leaves nothing selected.
			if (iRow != -1)
				m_tableItems.getSelectionModel().setSelectionInterval(iRow, iRow);
			break;

		case EDIT:
			if ((iRow < 0) || (iRow >= m_tmModel.getTableItems().size()))
				return;
			elemTemp = m_tmModel.getTableItems().get(iRow);
			// A deep copy is kept because the dialog edits the live element and may already have
			// written values into it, for instance on an OK press that failed validation.
			Element copy = (Element)elemTemp.cloneNode(true);
			// Launch dialog to edit the properties.
			try
			{
				dlgEdit = (EditDialog)Class.forName(m_strDlgClass).getConstructor(
					Frame.class, Element.class).newInstance(HCMapEdit.getFrame(), elemTemp);
				// Fill the dialog fields.
				dlgEdit.doDataTransfer(true);
				dlgEdit.setVisible(true);
				// Only an OK with changes keeps the edited element; otherwise the copy replaces it
				// in the parent node.
				if (dlgEdit.isOK() && dlgEdit.isChanged())
				{
					HCMapEdit.setDirty();
					m_tmModel.fireTableDataChanged();
				}
				else
				{
					// cancelled or not changed; put back copy
					elemTemp.getParentNode().replaceChild(copy, elemTemp);
					// The model list must point at the copy too, or later edits and removals would
					// act on the detached original.
					m_tmModel.getTableItems().set(iRow, copy);
				}
			}
			catch (Exception ex)
			{
				System.err.println("Error: Unable to construct custom class " + m_strDlgClass);
				ex.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Set the mode used to determine when the delete button should be enabled.  It
	 * is okay to call this multiple times to change the delete behaviour.
	 *
	 * @param	p_eDeleteMode	the new mode to use
	 */
	public void setDeleteMode(DeleteModes p_eDeleteMode)
	{
		// The new mode takes effect on the next selection change; the remove button's current
		// state is not recomputed here.
		m_eDeleteMode = p_eDeleteMode;
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */

	private void initComponents()
	{
		final ResourceBundle rb = HCMapEdit.getBundle();
		m_paneScroll = new JScrollPane();
		m_tableItems = new JTable(m_tmModel);
		m_btnAdd = new JButton();
		m_btnRemove = new JButton();
		CellConstraints cc = new CellConstraints();

		//======== this ========
		setLayout(new FormLayout(
				new ColumnSpec[]
				{
					new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1),
					FormFactory.RELATED_GAP_COLSPEC,
					FormFactory.BUTTON_COLSPEC,
				},
				new RowSpec[]
				{
					FormFactory.PREF_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC,
					FormFactory.PREF_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC,
					new RowSpec(RowSpec.CENTER, Sizes.PREFERRED, 1),
				}));

		// Set the tooltip from a key constructed from the class and
		// element names.
		String strKey = "TablePanel.m_tableItems." +
			m_elemNode.getLocalName() + ".toolTipText";
		// ResourceBundle.getString throws MissingResourceException when the key is absent, so
		// every parent element used with this panel needs a
		// "TablePanel.m_tableItems.<localName>.toolTipText" entry.
		m_tableItems.setToolTipText(rb.getString(strKey));

		// A small preferred viewport keeps the table's rows from forcing the panel large; the
		// layout's growing first column gives the table its room.
		m_tableItems.setPreferredScrollableViewportSize(new Dimension(50, 100));
		m_tableItems.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				m_tableItemsMouseClicked(e);
			}
		});

		// Set the selection model on the table and listen for
		// changes to decide when to enable the remove button.
		final ListSelectionModel lm = m_tableItems.getSelectionModel();
		lm.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent p_e)
			{
				// Adjusting events are skipped so the button state is worked out once for each
				// finished selection change.
				if (p_e.getValueIsAdjusting())
					return;
				int iSel = m_tableItems.getSelectedRow();
				switch (m_eDeleteMode)
				{
				case  KEEP_FIRST:
					// Row 0 holds the first element, so the button is disabled only while that row
					// is selected.
					m_btnRemove.setEnabled(0 != iSel);
					break;

				case  KEEP_ONE:
					// Rows are counted when the selection changes; with exactly one row the button
					// stays disabled.
					m_btnRemove.setEnabled(m_tableItems.getRowCount() > 1);
					break;

				case  DELETE_ANY:
				default:
					m_btnRemove.setEnabled(true);
					break;
				}
			}
		});
		// Single selection makes getSelectedRow the only row that remove and edit act on.
		lm.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		m_paneScroll.setViewportView(m_tableItems);
		// The scroll pane spans rows 1 to 5, running beside both buttons and the gaps between
		// them.
		add(m_paneScroll, cc.xywh(1, 1, 1, 5));

		m_btnAdd.setText(rb.getString("TablePanel.m_btnAdd.text"));
		m_btnAdd.setActionCommand("add");
		m_btnAdd.addActionListener(this);
		add(m_btnAdd, cc.xy(3, 1));

		m_btnRemove.setText(rb.getString("TablePanel.m_btnRemove.text"));
		// The button starts disabled because nothing is selected yet; the selection listener
		// enables it.
		m_btnRemove.setEnabled(false);
		m_btnRemove.setActionCommand("remove");
		m_btnRemove.addActionListener(this);
		add(m_btnRemove, cc.xy(3, 3));

		// Make the table respond to the space bar and delete keys
		final InputMap im = m_tableItems.getInputMap();
		// These bindings use the table's focused input map and reach actionPerformed through the
		// helper methods below, with the same command strings as the buttons.
		im.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "edit");
		im.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "remove");

		final ActionMap am = m_tableItems.getActionMap();
		am.put("edit", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_tableItemsEdit();
			}
		});
		am.put("remove", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_tableItemsRemove();
			}
		});
	}

	private void m_tableItemsEdit()
	{
		actionPerformed(new ActionEvent(
			m_tableItems, ActionEvent.ACTION_PERFORMED, "edit"));
	}

	private void m_tableItemsRemove()
	{
		// The key removes only what the Remove button, set by the delete mode, allows.
		if (!m_btnRemove.isEnabled())
			return;
		actionPerformed(new ActionEvent(
			m_tableItems, ActionEvent.ACTION_PERFORMED, "remove"));
	}

	private void m_tableItemsMouseClicked(MouseEvent me)
	{
		// Only a double click opens the editor; single clicks just change the selection.
		if (me.getClickCount() == 2)
		{
			actionPerformed(new ActionEvent(
				m_tableItems, ActionEvent.ACTION_PERFORMED, "edit"));
		}
	}


	//---------------------------------------------------------------------
	/**
	 * Enumeration and map used to translate from commands to
	 * enum constants for the switch statement.
	 */
	private static enum Commands {ADD, REMOVE, EDIT}
	/**
	 * The map is static and filled once in the static block, so every panel shares the same fixed
	 * mapping.
	 */
	private static final HashMap<String, Commands> m_mapCommands =
		new HashMap<String, Commands>();
	static
	{
		m_mapCommands.put("add", Commands.ADD);
		m_mapCommands.put("remove", Commands.REMOVE);
		m_mapCommands.put("edit", Commands.EDIT);
	}

	/** Element to which the table contents belongs. */
	private Element m_elemNode;

	/** Name of the element to be added in response to the add button. */
	private String m_strElement;

	/** Name of the add/edit dialog class. */
	private String m_strDlgClass;

	/** Model for the table. */
	private ElementTableModel m_tmModel;

	/** Delete button mode.  Defaults to DELETE_ANY */
	private DeleteModes m_eDeleteMode = DeleteModes.DELETE_ANY;

	private JScrollPane m_paneScroll;
	private JTable m_tableItems;
	private JButton m_btnAdd;
	private JButton m_btnRemove;

}
