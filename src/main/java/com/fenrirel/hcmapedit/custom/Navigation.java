/*
 * Tab panel that lists the navigation children of an element in a table backed by NavTableModel
 * and edits those children directly in the DOM. Add creates an element of the type chosen in the
 * combo box, appends it, and opens a dialog class chosen by the element's local name through
 * reflection. The element is kept only if the dialog is accepted and the document validates.
 * Remove first checks that the document stays valid, and Edit works on the live node while keeping
 * a deep clone for rollback. Buttons, double-click, Space and Delete all reach actionPerformed as
 * the command strings "add", "remove" and "edit".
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
import com.fenrirel.hcmapedit.custom.tablemodels.NavTableModel;
import com.fenrirel.hcmapedit.domgui.EditDialog;
import com.fenrirel.hcmapedit.domgui.EditPanel;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.w3c.dom.Element;

public class Navigation extends EditPanel implements ActionListener,
														ListSelectionListener
{
	public Navigation (Element elemNode)
	{
		super(elemNode);
		
		// Create the table model
		m_tmNav = new NavTableModel(elemNode);
		// The table model must exist first because initComponents builds the JTable on it.
		initComponents();
	}
	
	public boolean doDataTransfer (boolean bLoad)
	{
		// Edits reach the document directly in actionPerformed and are flagged with
		// HCMapEdit.setDirty; this method always reports no change.
		return false;
	}

	public void actionPerformed (ActionEvent e)
	{
		// Respond to a button click
		int nSel = m_tableNavItems.getSelectedRow();
		// The command strings come from the buttons' action commands or from events built for
		// double-click, Space and Delete. m_mapCommands maps them to Commands in the static block.
		Commands cmd = m_mapCommands.get(e.getActionCommand());
		Element elem;

		// Dispatch on the action command string -- these don't necessarily
		// map to the button clicked, since the edit something double-clicks on
		// the selected table row.
		switch (cmd)
		{
			// The combo index selects the qualified element name; for example, index 1 gives
			// "ccd:PageNav", whose local name "PageNav" then selects PageNavDlg. The element is
			// appended first so the dialog and validation see it in place. It is removed again on
			// cancel or failed validation, so the table only gains elements the document accepts.
			case ADD:
				// Create a new element of the type we want
				elem = HCMapEdit.getTemplate().createElement(
										m_astrNavElements[m_comboNavTypes.getSelectedIndex()]);
				
				// Add it to the document
				m_elemNode.appendChild(elem);
				
				// Edit the element
				String strClass = m_mapNavClasses.get(elem.getLocalName());
						
				// Execute the constructor for the appropriate custom class and
				// run the dialog with that noe.
				try
				{
					// The named class needs a public (Frame, Element) constructor and must be an
					// EditDialog. A failure in the lookup, the construction or the dialog itself
					// is caught and printed.
					Class<?> classEdit = Class.forName(strClass);
					Constructor<?> cons = classEdit.getConstructor(
									new Class[] {Frame.class, Element.class});
					EditDialog dlg = (EditDialog)cons.newInstance(
												new Object[] {HCMapEdit.getFrame(), elem});
					dlg.doDataTransfer(true);
					// For a modal dialog this blocks until the dialog is hidden, so isOK is read
					// after the user closes it.
					dlg.setVisible(true);
					if (dlg.isOK ())
					{
						// The document is validated again here before the new element is added to
						// the table model.
						if (HCMapEdit.validateDoc(true))
						{
							HCMapEdit.setDirty();
							// Add it to the table model
							m_tmNav.appendElement(elem);
						}
						else					
							m_elemNode.removeChild(elem);
					}
					else
					{
						// The user canceled so throw away this new one
						m_elemNode.removeChild(elem);
					}
				}
				catch (Exception ex)
				{
            			System.err.println("Error: Unable to construct custom class " + strClass);
            			ex.printStackTrace();
					if (elem.getParentNode() == m_elemNode && !m_tmNav.getTableItems().contains(elem))
						m_elemNode.removeChild(elem);
				}
				break;
				
			// Delete reaches this case even while the Remove button is disabled, so the selection
			// bounds check below is what guards an empty selection.
			case REMOVE:
				java.util.List tableItems = m_tmNav.getTableItems();

				// Ignore out of bounds clicks
				if (nSel < 0 || nSel >= tableItems.size())
					return;

				// Remove it from the document one element at a time.
				elem  = (Element)tableItems.get(nSel);

				// Remove the ID so we can check whether removing the
				// item would make the document invalid without leaving
				// an ID value in the document.
				String strID = elem.getAttribute("id");
				// If validation fails, the old id is put back and the element stays. On success
				// the element is removed with the temporary id still on it, so that value leaves
				// the document with it.
				elem.setAttribute("id", "idrmv");
				if (!HCMapEdit.validateDoc(false))
				{
					// Removing the item would make the document invalid
					elem.setAttribute("id", strID);
					JOptionPane.showMessageDialog(HCMapEdit.getFrame(),
                                      HCMapEdit.getBundle().getString("ErrorDialog.DeleteItem.text"), 
																	  HCMapEdit.getBundle().getString("ErrorDialog.title"), 
																	  JOptionPane.ERROR_MESSAGE);
					return;
				}

      		// Remove it from the Document
      		m_elemNode.removeChild(elem);
      		HCMapEdit.setDirty();
				m_tmNav.removeElement(nSel);

				// Now set the selection to the next item
				// (default to the last item). Also handle
				// the case when the list becomes empty
				// (-1 means no selection)
				nSel = Math.min(nSel, m_tableNavItems.getRowCount() - 1);
				if (nSel != -1)
				{
					// Select the new row at the index
					m_tableNavItems.getSelectionModel().setSelectionInterval(nSel, nSel);
				}
				return;
								
			case EDIT:
				// Ignore edits without a selected row
				if (nSel < 0 || nSel >= m_tmNav.getTableItems().size())
					return;

	 			// The table item is the live DOM node, so the dialog edits it in place; tempElem
	 			// is the untouched deep copy taken just below.
	 			elem = m_tmNav.getTableItems().get(nSel);
				strClass = m_mapNavClasses.get(elem.getLocalName());

				// Clone the element in case we cancel the dialog
				Element tempElem = (Element)elem.cloneNode(true);
				
				// Execute the constructor for the appropriate custom class and
				// run the dialog with that noe.
				try
				{
					Class<?> classEdit = Class.forName(strClass);
					Constructor<?> cons = classEdit.getConstructor(
									new Class[] {Frame.class, Element.class});
					EditDialog dlg = (EditDialog)cons.newInstance(
												new Object[] {HCMapEdit.getFrame(), elem});
					dlg.doDataTransfer(true);
					dlg.setVisible(true);

					// Only an OK that reports a change keeps the edits. A cancel, or an OK with no
					// change, swaps the clone back into the DOM and into the table's list at the
					// same row, so both keep referring to the same node.
					if (dlg.isOK() && dlg.isChanged())
					{
            			HCMapEdit.setDirty();
            			// Use the table model that wrapped the element in the
            			// model constructor, not the temp element
                  m_tmNav.fireTableDataChanged();
					}
					else 
					{
						// Use the temp element to update the table model 
						elem.getParentNode().replaceChild(tempElem, elem);
						m_tmNav.getTableItems().set(nSel, tempElem);
					}
				}
				catch (Exception ex)
				{
           			System.err.println("Error: Unable to construct custom class " + strClass);
           			ex.printStackTrace();
				}
				break;
				
		}
	}
	
	/**
	 * Intermediate adjusting events are ignored. Remove is enabled only while a row is selected;
	 * Add is always enabled.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		// Respond to a change in the list selection.
		if (e.getValueIsAdjusting ())
			return;

		int nSel = m_tableNavItems.getSelectedRow();
		m_btnRemove.setEnabled(nSel >= 0);
	}
   
      /**
       * Builds the combo box, table and buttons, lays them out beside the help button, and binds
       * Space and Delete on the table. The combo box and table are created before the layout code
       * configures and places them.
       */
      private void initComponents()
      {
         ResourceBundle bnd = HCMapEdit.getBundle();

	m_panelContent = new JPanel();
	// Transfer the content of the static List of nav element types to
	// and Object array to initialize the combo box.
	java.util.List<?> listTmp = m_listNavTypes;
	// The combo keeps the order of m_listNavTypes, and ADD uses its selected index directly on
	// m_astrNavElements.
	Object[] astrNavTypes = listTmp.toArray();
	m_comboNavTypes = new JComboBox(astrNavTypes);
	m_paneNavItems = new JScrollPane();
	m_tableNavItems = new JTable(m_tmNav);
	// Listen to selection changes
	m_tableNavItems.getSelectionModel().addListSelectionListener(this);
	m_btnAdd = new JButton();
	m_btnRemove = new JButton();
	m_btnHelp = new HelpButton(m_elemNode);

	//======== this ========
	CellConstraints cc = new CellConstraints();
	setBorder (Borders.TABBED_DIALOG_BORDER);
	setLayout(new FormLayout(
		new ColumnSpec[] {
			new ColumnSpec(ColumnSpec.FILL, Sizes.PREFERRED, 1.0),
			FormFactory.RELATED_GAP_COLSPEC,
			new ColumnSpec("min(default;25px)")
		},
		RowSpec.decodeSpecs("fill:pref:grow")));

	//======== m_panelContent ========
	{
		m_panelContent.setLayout(new FormLayout(
			new ColumnSpec[] {
				new ColumnSpec(ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
				FormFactory.RELATED_GAP_COLSPEC,
				FormFactory.BUTTON_COLSPEC
			},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.LINE_GAP_ROWSPEC,
				new RowSpec(RowSpec.FILL, Sizes.DEFAULT, 1.0)
			}));

		//---- m_comboNavTypes ----
		m_comboNavTypes.setToolTipText (bnd.getString("Navigation.m_comboNavTypes.toolTipText"));
		// Three visible rows show all three navigation types without scrolling.
		m_comboNavTypes.setMaximumRowCount(3);
		m_panelContent.add (m_comboNavTypes, cc.xy (1, 1));

		//---- m_tableNavItems ----
		m_tableNavItems.setToolTipText(bnd.getString("Navigation.m_tableNavItems.toolTipText"));
		m_tableNavItems.setPreferredScrollableViewportSize(new Dimension(250, 200));
		m_tableNavItems.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked (MouseEvent e)
			{
				m_tableNavItemsMouseClicked (e);
			}
		});
		m_paneNavItems.setViewportView(m_tableNavItems);
		// The table spans rows 3 to 5, so it grows with the last row while the Remove button sits
		// beside it in row 3.
		m_panelContent.add(m_paneNavItems, cc.xywh(1, 3, 1, 3));

		//---- m_btnAdd ----
		m_btnAdd.setText(bnd.getString("Navigation.m_btnAdd.text"));
		m_btnAdd.setActionCommand("add");
		m_btnAdd.addActionListener(this);
		m_panelContent.add(m_btnAdd, cc.xy(3, 1));

		//---- m_btnRemove ----
		m_btnRemove.setText(bnd.getString("Navigation.m_btnRemove.text"));
		m_btnRemove.setEnabled(false);
		m_btnRemove.setActionCommand("remove");
		m_btnRemove.addActionListener(this);
		m_panelContent.add(m_btnRemove, cc.xy(3, 3));
	}
	add(m_panelContent, cc.xy(1, 1));
	add(m_btnHelp, cc.xy(3, 1, CellConstraints.DEFAULT, CellConstraints.TOP));
	
	
	// The no-argument getInputMap returns the WHEN_FOCUSED map, so Space and Delete act only while
	// the table has focus. The action map sends them through actionPerformed with the same command
	// strings as the buttons, so Delete gets the same checks as Remove.
	InputMap map = m_tableNavItems.getInputMap();
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), "edit");
        map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "remove");
        ActionMap actionMap = m_tableNavItems.getActionMap();
        actionMap.put("edit", new AbstractAction()
        {
           public void actionPerformed (ActionEvent e)
           {
              m_tableNavItemsEdit();
           }
        });
        actionMap.put("remove", new AbstractAction()
        {
           public void actionPerformed (ActionEvent e)
           {
              m_tableNavItemsRemove();
           }
        });
      }
      
      private void m_tableNavItemsEdit()
      {
         actionPerformed(new ActionEvent(m_tableNavItems, ActionEvent.ACTION_PERFORMED, "edit"));
      }

      private void m_tableNavItemsRemove()
      {
         actionPerformed(new ActionEvent(m_tableNavItems, ActionEvent.ACTION_PERFORMED, "remove"));
      }
      
      private void m_tableNavItemsMouseClicked(MouseEvent e)
      {
         // Only double-clicks open the editor; a single click just changes the selection.
         if (e.getClickCount() == 2)
            actionPerformed(new ActionEvent(m_tableNavItems, ActionEvent.ACTION_PERFORMED, "edit"));
      }
      
      private enum Commands
      {
       ADD,
       REMOVE,
       EDIT;
      }

	// Keep in sync with ordering of m_listNavTypes
	private final static String[] m_astrNavElements =
	{
		"ccd:ElemNav",
		"ccd:PageNav",
		"ccd:SectionNav"
	};
	/**
	 * Localized display names for the combo box, filled by the static block.
	 */
	private static final List<String> m_listNavTypes =
											new ArrayList<String>(3);
	private final static HashMap<String,Commands> m_mapCommands =
																				 new HashMap<String,Commands>();
	/**
	 * Keys are local names without the ccd: prefix because lookups use getLocalName(); values are
	 * dialog class names constructed through reflection.
	 */
	private final static HashMap<String, String> m_mapNavClasses =
      new HashMap<String, String>();
      

	private NavTableModel	m_tmNav;
	
	private JPanel m_panelContent;
	private JComboBox m_comboNavTypes;
	private JScrollPane m_paneNavItems;
	private JTable m_tableNavItems;
	private JButton m_btnAdd;
	private JButton m_btnRemove;
	private JButton m_btnHelp;
	
	
	/**
	 * Runs once when the class loads, so HCMapEdit's bundle must be available by then. The three
	 * adds must keep the same order as m_astrNavElements.
	 */
	static
	{
		// We have to init the list fron the resource bundle to display the
		// names based on locale
		ResourceBundle bnd = HCMapEdit.getBundle();

	   m_listNavTypes.add(bnd.getString("Navigation.ElemNav.text"));
	   m_listNavTypes.add(bnd.getString("Navigation.PageNav.text"));
	   m_listNavTypes.add(bnd.getString("Navigation.SectionNav.text"));

	   m_mapCommands.put("add", Commands.ADD);
	   m_mapCommands.put("remove", Commands.REMOVE);
	   m_mapCommands.put("edit", Commands.EDIT);
	   
	   m_mapNavClasses.put("ElemNav", "com.fenrirel.hcmapedit.custom.ElemNavDlg");
	   m_mapNavClasses.put("PageNav", "com.fenrirel.hcmapedit.custom.PageNavDlg");
	   m_mapNavClasses.put("SectionNav", "com.fenrirel.hcmapedit.custom.SectNavDlg");
	   
	}
}
