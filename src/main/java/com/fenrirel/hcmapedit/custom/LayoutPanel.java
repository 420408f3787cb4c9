/*
 * Shows the child elements of one DOM element as an ordered list in a table, and lets the user
 * reorder, insert, append and remove entries. A side bar of buttons sends action commands to
 * actionPerformed, which changes the LayoutTableModel and moves the selection to the affected row.
 * valueChanged then enables or disables the buttons to match that selection. The table model holds
 * the edited list of elements. doDataTransfer writes that list back into the element only when
 * moving data away from the screen; loading onto the screen is left to the model, which reads the
 * element when it is built.
 */
package com.fenrirel.hcmapedit.custom;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.fenrirel.hcmapedit.HCMapEdit;
import com.fenrirel.hcmapedit.custom.tablemodels.LayoutTableModel;
import com.fenrirel.hcmapedit.domgui.CellEditorTable;
import com.fenrirel.hcmapedit.domgui.EditPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Element;

public class LayoutPanel extends EditPanel implements ActionListener, ListSelectionListener {
	
	public LayoutPanel(Element elemNode) {
		super(elemNode);
		
		// The model is built from the same element before initComponents runs, because
		// initComponents passes it to the CellEditorTable; with the order reversed the table would
		// receive null.
		m_tmLayout = new LayoutTableModel(elemNode);
		
		initComponents();
	}
	
	@Override
	public boolean doDataTransfer(boolean toScreen) {
		// Returns true only when the element's children were actually replaced; a transfer onto
		// the screen always returns false.
		boolean bChanged = false;
		if(!toScreen) {
			// Compares the element's current children with the model's list in order, so a pure
			// reordering also counts as a change.
			List<Element> listOldLayouts = HCMapEdit.getTemplate().getChildrenOfElement(m_elemNode);
			List<Element> listNewLayouts = m_tmLayout.getTableItems();

			if(!listOldLayouts.equals(listNewLayouts)) {
				bChanged = true;

				// All old children are detached before the new list is appended, so entries
				// dropped in the table leave the element and the rest end up in table order.
				for(Element elemChild : listOldLayouts)
					m_elemNode.removeChild(elemChild);
				for(Element elemChild : listNewLayouts)
					m_elemNode.appendChild(elemChild);
			}
		}
		return bChanged;
	}
	
	public void actionPerformed(ActionEvent event) {
		// This is -1 when no row is selected; single selection mode guarantees that at most one
		// row is acted on.
		int nRow = m_tableLayoutItems.getSelectedRow();
		if(event.getActionCommand().equals("up")) {
			// The post-decrement passes the original index to moveUp and then selects the row
			// above. For example, row 3 moves to 2 and row 2 becomes selected, so the selection
			// follows the moved item.
			m_tmLayout.moveUp(nRow--);
			m_tableLayoutItems.getSelectionModel().setSelectionInterval(nRow, nRow);
		}
		else if(event.getActionCommand().equals("down")) {
			// Same pattern as "up": row 1 moves down, and the selection moves to row 2.
			m_tmLayout.moveDown(nRow++);
			m_tableLayoutItems.getSelectionModel().setSelectionInterval(nRow, nRow);
		}
		else if(event.getActionCommand().equals("insert")) {
			m_tmLayout.insertItem(nRow);
			// The selection stays at the same index after the insert.
			m_tableLayoutItems.getSelectionModel().setSelectionInterval(nRow, nRow);
		}
		else if(event.getActionCommand().equals("append")) {
			m_tmLayout.appendItem();
			// A new item always goes at the end, so the last row is selected whatever was selected
			// before.
			nRow = m_tableLayoutItems.getRowCount()-1;
			m_tableLayoutItems.getSelectionModel().setSelectionInterval(nRow, nRow);
		}
		else if(event.getActionCommand().equals("remove")) {
			m_tmLayout.removeItem(nRow);
			// Clamps the selection to the shrunken table. For example, removing row 3 of 4 leaves
			// 3 rows, and min(3, 2) selects row 2. Removing the only row gives -1, and the
			// selection is left empty.
			nRow = Math.min(nRow, m_tableLayoutItems.getRowCount()-1);
			if(nRow != -1) m_tableLayoutItems.getSelectionModel().setSelectionInterval(nRow, nRow);
		}
	}

	public void valueChanged(ListSelectionEvent event) {
		// Skips the intermediate events sent while a selection is still being dragged; only the
		// settled selection updates the buttons.
		if(event.getValueIsAdjusting()) return;
		
		int nEl = m_tableLayoutItems.getSelectedRow();
		// Up needs a row above the selection, and down needs a row below it. Insert and remove
		// need any selected row.
		m_btnUp.setEnabled(nEl > 0);
		m_btnDown.setEnabled(nEl >= 0 && nEl < m_tableLayoutItems.getRowCount()-1);
		m_btnInsert.setEnabled(nEl >= 0);
		m_btnRemove.setEnabled(nEl >= 0);
	}
	
	private void initComponents() {
		ResourceBundle bundle = HCMapEdit.getBundle();
		// generate components ----------------------------------------------
		m_paneLayoutItems = new JScrollPane();
		m_tableLayoutItems = new CellEditorTable(m_tmLayout);
		m_panelButtonBar = new JPanel();
		m_btnUp = new JButton();
		m_btnDown = new JButton();
		m_btnInsert = new JButton();
		m_btnAppend = new JButton();
		m_btnRemove = new JButton();
		//======== this ========
		CellConstraints cc = new CellConstraints();
		setLayout(new FormLayout(
				"pref:grow, pref",
				"fill:default:grow"));
		//======== m_tableLayoutItems ========
		m_tableLayoutItems.setToolTipText(bundle.getString("LayoutPanel.m_tableLayoutItems.toolTipText"));
		m_tableLayoutItems.setPreferredScrollableViewportSize(new Dimension(350, 200));
		// Registering here ties the button states to every selection change, including the ones
		// actionPerformed makes itself.
		m_tableLayoutItems.getSelectionModel().addListSelectionListener(this);
		m_tableLayoutItems.getTableHeader().setReorderingAllowed(false);
		m_tableLayoutItems.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		// The Delete key is bound to a "remove" action. That action casts this panel's parent to a
		// JTabbedPane and sends "remove" to the tab currently shown, so the key works only while
		// the panel sits directly inside a tabbed pane.
		m_tableLayoutItems.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "remove");
		m_tableLayoutItems.getActionMap().put("remove", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				if(m_tableLayoutItems.getSelectedRow() < 0) return;
				ActionListener evt_remove = (ActionListener)((JTabbedPane)getParent()).getSelectedComponent();
				evt_remove.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "remove"));
			}
		});
		m_paneLayoutItems.setViewportView(m_tableLayoutItems);
		add(m_paneLayoutItems, cc.xy(1,1));
		//======== m_panelButtonBar ========
		m_panelButtonBar.setBorder(new EmptyBorder(5, 5, 5, 5));
		m_panelButtonBar.setLayout(new FormLayout(
				ColumnSpec.decodeSpecs("20dlu"),
				new RowSpec[]{
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC,
						FormFactory.LINE_GAP_ROWSPEC,
						FormFactory.DEFAULT_ROWSPEC}));
		//---- m_btnUp ----
		m_btnUp.setToolTipText(bundle.getString("LayoutPanel.m_btnUp.toolTipText"));
		m_btnUp.setIcon(new ImageIcon(getClass().getResource("/resources/up.gif")));
		// Up, down, insert and remove stay disabled until valueChanged sees a selected row. Append
		// is never disabled because it needs no selection.
		m_btnUp.setEnabled(false);
		m_btnUp.setActionCommand("up");
		m_btnUp.addActionListener(this);
		m_panelButtonBar.add(m_btnUp, cc.xy(1,1));
		//---- m_btnDown ----
		m_btnDown.setToolTipText(bundle.getString("LayoutPanel.m_btnDown.toolTipText"));
		m_btnDown.setIcon(new ImageIcon(getClass().getResource("/resources/down.gif")));
		m_btnDown.setEnabled(false);
		m_btnDown.setActionCommand("down");
		m_btnDown.addActionListener(this);
		m_panelButtonBar.add(m_btnDown, cc.xy(1,3));
		//---- m_btnInsert ----
		m_btnInsert.setToolTipText(bundle.getString("LayoutPanel.m_btnInsert.toolTipText"));
		m_btnInsert.setIcon(new ImageIcon(getClass().getResource("/resources/insert.gif")));
		m_btnInsert.setEnabled(false);
		m_btnInsert.setActionCommand("insert");
		m_btnInsert.addActionListener(this);
		m_panelButtonBar.add(m_btnInsert, cc.xy(1,5));
		//---- m_btnAppend ----
		m_btnAppend.setToolTipText(bundle.getString("LayoutPanel.m_btnAppend.toolTipText"));
		m_btnAppend.setIcon(new ImageIcon(getClass().getResource("/resources/append.gif")));
		m_btnAppend.setActionCommand("append");
		m_btnAppend.addActionListener(this);
		m_panelButtonBar.add(m_btnAppend, cc.xy(1,7));
		//---- m_btnRemove ----
		m_btnRemove.setToolTipText(bundle.getString("LayoutPanel.m_btnRemove.toolTipText"));
		m_btnRemove.setIcon(new ImageIcon(getClass().getResource("/resources/remove.gif")));
		m_btnRemove.setEnabled(false);
		m_btnRemove.setActionCommand("remove");
		m_btnRemove.addActionListener(this);
		m_panelButtonBar.add(m_btnRemove, cc.xy(1,9));
		add(m_panelButtonBar, cc.xy(2,1));
		//----------------------------------------------------------------------
	}

	/**
	 * Holds the edited list of child elements that doDataTransfer copies back into m_elemNode.
	 */
	private LayoutTableModel m_tmLayout;
	private JScrollPane m_paneLayoutItems;
	private JTable m_tableLayoutItems;
	private JPanel m_panelButtonBar;
	private JButton m_btnUp;
	private JButton m_btnDown;
	private JButton m_btnInsert;
	private JButton m_btnAppend;
	private JButton m_btnRemove;
}
