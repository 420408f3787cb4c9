/*
 * Drives the editor's table panels and their edit dialogs on an export map that start builds, then
 * reads the DOM back through HCTemplate to check that each edit was kept. Actions that open a
 * modal dialog are started with SwingUtilities.invokeLater, so the test thread can go on and find
 * the dialog with Gui.dialog; everything else goes through Gui.edt, which hands back the result.
 * The helpers select a row and open its dialog, press its default button, and fetch the single
 * element of a name. Each test gets a fresh frame, which close disposes.
 */
package com.fenrirel.hcmapedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrirel.hcmapedit.custom.tablemodels.FmtMappingRuleTableModel;
import com.fenrirel.hcmapedit.custom.tablemodels.LinkMappingRuleTableModel;
import com.fenrirel.hcmapedit.domgui.CellEditorTable;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;

public class DialogEditsTest
{
	private HCMapEdit m_frame;

	/** Text in every markup field, so that a dialog's OK reports only what the test changes. */
	private static final String MARKUP = "<ccd:TextBefore>[</ccd:TextBefore><ccd:TextAfter>]</ccd:TextAfter><ccd:NavMarkup>"
		+ "<ccd:TextBefore>(</ccd:TextBefore><ccd:TextBetween>|</ccd:TextBetween><ccd:TextAfter>)</ccd:TextAfter></ccd:NavMarkup>";

	@Before
	public void start() throws Exception
	{
		m_frame = Gui.start();
		// Builds on the new template: the Navigation gets an ElemNav, ID0200, with one
		// outline-level link rule, and a PageNav, ID0201, with suppressed first and last page
		// links, both carrying MARKUP; a Heading format, ID0003, goes in front of ID0002; a
		// footnote rule on ID0002 ends the format rules; and a TitleSource taking ID0002 follows
		// the page layout.
		assertTrue(Gui.load(m_frame, Gui.newTemplate()
			.replace("<ccd:Navigation/>", "<ccd:Navigation>"
				+ "<ccd:ElemNav id=\"ID0200\" name=\"Contents\"><ccd:LinkSet><ccd:LinkMappingRules>"
				+ "<ccd:LinkMappingRule xsi:type=\"ccd:lmrtype_olevel\" outline_level=\"1\"/></ccd:LinkMappingRules>" + MARKUP
				+ "</ccd:LinkSet></ccd:ElemNav><ccd:PageNav id=\"ID0201\" name=\"Pages\">" + MARKUP
				+ "<ccd:PageLinks><ccd:PageLink type=\"first\" suppress=\"suppress_link\"><ccd:LinkLabel/></ccd:PageLink>"
				+ "<ccd:PageLink type=\"last\" suppress=\"suppress_link\"><ccd:LinkLabel/></ccd:PageLink>"
				+ "</ccd:PageLinks></ccd:PageNav></ccd:Navigation>")
			.replace("<ccd:Format id=\"ID0002\"", "<ccd:Format id=\"ID0003\" name=\"Heading\"><ccd:Tag value=\"h1\"/></ccd:Format><ccd:Format id=\"ID0002\"")
			.replace("</ccd:FmtMappingRules>", "<ccd:FmtMappingRule xsi:type=\"ccd:fmrtype_footnote\" format=\"ID0002\"/></ccd:FmtMappingRules>")
			.replace("</ccd:PageLayout>", "</ccd:PageLayout><ccd:TitleSource><ccd:FromFormat idref=\"ID0002\"/></ccd:TitleSource>")));
	}

	@After
	public void close()
	{
		Gui.edt(m_frame::dispose);
	}

	@Test
	public void theFormatRulesTableNamesAFootnoteRule()
	{
		Component panel = Gui.select(m_frame, "Output Text Formats");
		// Switches the panel's tabbed pane to its second tab before the rule table is looked up.
		Gui.edt(() -> Gui.find(panel, JTabbedPane.class, t -> true).setSelectedIndex(1));
		JTable table = Gui.find(panel, JTable.class, t -> t.getModel() instanceof FmtMappingRuleTableModel);
		// Row 1 is the footnote rule that the setup appends after the template's own rule, and
		// column 1 must show its type as the bundle's footnote text.
		assertEquals(HCMapEdit.getBundle().getString("FmtMappingRuleTableModel.footnote.text"),
			Gui.edt(() -> table.getValueAt(1, 1)));
	}

	@Test
	public void linkSetAttributeAndRuleEditsAreKept()
	{
		Component panel = Gui.select(m_frame, "Navigation Elements");
		// This first OK writes the dialog's defaults, so the next OK reports only the attribute
		// added.
		ok(edit(panel, 0, "ElemNavDlg"));

		JDialog dialog = edit(panel, 0, "ElemNavDlg");
		JButton btnAddAttr = Gui.find(dialog, JButton.class,
			b -> HCMapEdit.getBundle().getString("LinkSet.m_btnAddAttr.toolTipText").equals(b.getToolTipText()));
		Gui.edt(() -> btnAddAttr.doClick(0));
		ok(dialog);
		assertEquals(1, element("ccd:ElemNav").getElementsByTagName("ccd:Attribute").getLength());

		JDialog dialogRules = edit(panel, 0, "ElemNavDlg");
		JTable tableRules = Gui.find(dialogRules, JTable.class, t -> t.getModel() instanceof LinkMappingRuleTableModel);
		Gui.edt(() -> tableRules.setRowSelectionInterval(0, 0));
		// The table's remove action on the selected row 0 deletes the only link rule; the OK below
		// must carry the deletion into the DOM.
		Gui.edt(() -> tableRules.getActionMap().get("remove").actionPerformed(new ActionEvent(tableRules, 0, "remove")));
		ok(dialogRules);
		assertEquals(0, element("ccd:ElemNav").getElementsByTagName("ccd:LinkMappingRule").getLength());
	}

	@Test
	public void aNewElementNavigationTakesARuleBeforeItsOwnOK()
	{
		Component panel = Gui.select(m_frame, "Navigation Elements");
		JButton btnAdd = Gui.find(panel, JButton.class,
			b -> HCMapEdit.getBundle().getString("Navigation.m_btnAdd.text").equals(b.getText()));
		// Queued because the Add button opens a modal dialog that would block this thread.
		SwingUtilities.invokeLater(() -> btnAdd.doClick(0));
		JDialog dialog = Gui.dialog(d -> d.getClass().getSimpleName().equals("ElemNavDlg"));
		JButton btnAddRule = Gui.find(dialog, JButton.class,
			b -> HCMapEdit.getBundle().getString("LinkSet.m_btnAddRule.toolTipText").equals(b.getToolTipText()));
		SwingUtilities.invokeLater(() -> btnAddRule.doClick(0));
		JDialog dialogRule = Gui.dialog(d -> d.getClass().getSimpleName().equals("LinkMappingRuleDlg"));

		// OK with the rule's field still empty must fail on the rule alone: the message may not
		// name ElemNav, and the rule dialog stays open.
		SwingUtilities.invokeLater(() -> dialogRule.getRootPane().getDefaultButton().doClick(0));
		String strMessage = Gui.message();
		assertFalse(strMessage, strMessage.contains("ElemNav"));
		assertTrue(Gui.edt(dialogRule::isShowing));

		Gui.edt(() -> Gui.find(dialogRule, JTextField.class, f -> true).setText("2"));
		SwingUtilities.invokeLater(() -> dialogRule.getRootPane().getDefaultButton().doClick(0));
		// A round trip through Gui.edt gives the click queued above time to be handled before the
		// checks.
		Gui.edt(() -> null);
		assertFalse(Gui.edt(dialogRule::isShowing));
		assertEquals(1, (int) Gui.edt(Gui.find(dialog, JTable.class,
			t -> t.getModel() instanceof LinkMappingRuleTableModel)::getRowCount));
		Gui.edt(() -> dialog.setVisible(false));
	}

	@Test
	public void aRemovedPageLinkStaysRemoved()
	{
		Component panel = Gui.select(m_frame, "Navigation Elements");
		ok(edit(panel, 1, "PageNavDlg"));
		JDialog dialog = edit(panel, 1, "PageNavDlg");
		JButton btnAdd = Gui.find(dialog, JButton.class,
			b -> HCMapEdit.getBundle().getString("PageNavDlg.m_btnAdd.text").equals(b.getText()));
		JButton btnRemove = Gui.find(dialog, JButton.class,
			b -> HCMapEdit.getBundle().getString("PageNavDlg.m_btnRemove.text").equals(b.getText()));
		// The dialog starts with two links; one added and two removed leaves 2 + 1 - 2 = 1.
		Gui.edt(() -> btnAdd.doClick(0));
		Gui.edt(() -> btnRemove.doClick(0));
		Gui.edt(() -> btnRemove.doClick(0));
		ok(dialog);

		assertEquals(1, element("ccd:PageNav").getElementsByTagName("ccd:PageLink").getLength());
	}

	@Test
	public void aChangedTitleSourceIsKept()
	{
		JDialog dialog = edit(Gui.select(m_frame, "Output Page Layouts"), 0, "LayoutDlg");
		CellEditorTable table = Gui.find(dialog, CellEditorTable.class, t -> true);
		Gui.edt(() -> {
			// Column 2 of row 0 holds the title source; choosing Heading must store that format's
			// ID, ID0003, in place of ID0002.
			table.editCellAt(0, 2);
			((JComboBox<?>) table.getEditorComponent()).setSelectedItem("Heading");
		});
		ok(dialog);

		assertEquals("ID0003", element("ccd:FromFormat").getAttribute("idref"));
	}

	@Test
	public void theDeleteKeyKeepsTheFirstFormat()
	{
		JTable table = Gui.find(Gui.select(m_frame, "Output Text Formats"), JTable.class, t -> true);
		Gui.edt(() -> table.setRowSelectionInterval(0, 0));
		// The remove action runs on the selected first row; two Format elements must remain
		// afterwards.
		Gui.edt(() -> table.getActionMap().get("remove").actionPerformed(new ActionEvent(table, 0, "remove")));
		assertEquals(2, Gui.edt(() -> HCMapEdit.getTemplate().getElementChildren("ccd:Format")).size());
	}

	/** Opens the edit dialog of a table row as the Space key does. */
	private static JDialog edit(Component panel, int nRow, String strDialog)
	{
		JTable table = Gui.find(panel, JTable.class, t -> true);
		Gui.edt(() -> table.setRowSelectionInterval(nRow, nRow));
		// Queued because the edit action shows a modal dialog; Gui.dialog then returns the dialog
		// whose class has the given simple name.
		SwingUtilities.invokeLater(() -> table.getActionMap().get("edit").actionPerformed(new ActionEvent(table, 0, "edit")));
		return Gui.dialog(d -> d.getClass().getSimpleName().equals(strDialog));
	}

	/** Presses OK; the first OK on a dialog also writes the defaults that it creates. */
	private static void ok(JDialog dialog)
	{
		Gui.edt(() -> dialog.getRootPane().getDefaultButton().doClick(0));
	}

	private static Element element(String strName)
	{
		List<Element> elements = Gui.edt(() -> HCMapEdit.getTemplate().getElementChildren(strName));
		// Fails the test unless exactly one element of the name exists, so callers can read it
		// directly.
		assertEquals(1, elements.size());
		return elements.get(0);
	}
}
