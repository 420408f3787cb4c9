/*
 * Drives the editor through its GUI on the event thread with the Gui helper, and checks both the
 * components shown and the DOM template behind them. Each test gets a freshly started window and
 * disposes it afterwards. Tests that need other content load an edited copy of the bundled new
 * template before selecting tree nodes. Clicks that open a modal dialog are posted with
 * invokeLater, so the test thread stays free to find that dialog and answer it. Assertions read
 * the editor's static tree, template and validation result.
 */
package com.fenrirel.hcmapedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.fenrirel.hcmapedit.custom.TablePanel;
import com.fenrirel.hcmapedit.domgui.NodeTextField;

import java.awt.Component;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Element;

public class HCMapEditTest
{
	/**
	 * Window of the current test; set before each test and disposed after it.
	 */
	private HCMapEdit m_frame;

	@Before
	public void start()
	{
		// Gui.start polls until a window other than the previous instance is showing, so a window
		// left over from an earlier test is never picked.
		m_frame = Gui.start();
	}

	@After
	public void close()
	{
		Gui.edt(m_frame::dispose);
	}

	@Test
	public void startOpensEveryPanelOfANewTemplate()
	{
		assertEquals(HCMapEdit.getBundle().getString("NewTemplate.text"), Gui.edt(m_frame::getTitle));
		assertTrue(Gui.edt(() -> HCMapEdit.validateDoc(false)));

		// Each row holds the tree title, the simple class name of the panel shown for it, and its
		// tab count, where 0 also covers a panel with no tab pane.
		String[][] panels = {{"Document Handling", "DocOptions", "6"}, {"Output Pages", "OutputPages", "0"},
			{"Document Properties", "DocumentProperties", "0"}, {"Output Markup Items", "MarkupItems", "0"},
			{"Output Text Formats", "FormatTabs", "2"}, {"Output Page Layouts", "Layouts", "0"},
			{"Generated Content", "GeneratedContent", "2"}, {"Text Elements", "TextElements", "0"},
			{"Navigation Elements", "Navigation", "0"}};
		for (String[] panel : panels)
		{
			// For these nodes the split pane's right side is a scroll pane whose viewport view is
			// the panel itself.
			Component view = ((JScrollPane) Gui.select(m_frame, panel[0])).getViewport().getView();
			assertEquals(panel[0], panel[1], view.getClass().getSimpleName());
			JTabbedPane tabs = Gui.find(view, JTabbedPane.class, t -> true);
			// find searches depth-first and checks a container before its children, so on each
			// branch the outermost tab pane is the one counted.
			assertEquals(panel[0], Integer.parseInt(panel[2]), null == tabs ? 0 : tabs.getTabCount());
		}
	}

	@Test
	public void visitingEveryDocumentHandlingTabLeavesANewTemplateUnmodified()
	{
		JTabbedPane tabs = Gui.find(Gui.select(m_frame, "Document Handling"), JTabbedPane.class, t -> true);
		for (int i = 0; i < 6; i++)
		{
			// Copied into an effectively final local so the lambda can capture it.
			int nTab = i;
			Gui.edt(() -> tabs.setSelectedIndex(nTab));
		}
		Gui.click(m_frame, "Menu.File.New");
		// The click was queued first, so this check runs after it; if the click opened a modal
		// prompt, the check still runs inside that dialog's event loop and finds it.
		boolean bAsked = Gui.edt(() -> Arrays.stream(Window.getWindows())
			.anyMatch(w -> w.isShowing() && null != Gui.find(w, JOptionPane.class, p -> true)));
		// A prompt is closed before the assertion fails, so no modal dialog is left open for the
		// next test.
		if (bAsked)
			Gui.message();
		assertFalse(bAsked);
	}

	@Test
	public void aReferenceToTheLaterOfTwoSameNamedFormatsIsKept() throws Exception
	{
		// Inserts a format ID0003 with the same name and tag just before format ID0002, so two
		// formats named Default Paragraph appear in that order.
		assertTrue(Gui.load(m_frame, Gui.newTemplate().replace("<ccd:Format id=\"ID0002\"",
			"<ccd:Format id=\"ID0003\" name=\"Default Paragraph\"><ccd:Tag value=\"p\"/></ccd:Format><ccd:Format id=\"ID0002\"")));
		JTabbedPane tabs = Gui.find(Gui.select(m_frame, "Document Handling"), JTabbedPane.class, t -> true);
		// Visits tab 1 and then leaves the panel; the DRDoc's section_title_format must still name
		// ID0002, the later of the two formats.
		Gui.edt(() -> tabs.setSelectedIndex(1));
		Gui.select(m_frame, "Output Pages");
		assertEquals("ID0002", Gui.edt(() -> HCMapEdit.getTemplate().getElementChildren("ccd:DRDoc").get(0)
			.getAttribute("section_title_format")));
	}

	@Test
	public void addingThroughAPanelPutsTheItemInTheDom()
	{
		Component panel = Gui.select(m_frame, "Output Markup Items");
		JButton btnAdd = addButton(panel);
		// Posted later because the Add button opens the modal MarkupDlg, which would otherwise
		// block this thread.
		SwingUtilities.invokeLater(() -> btnAdd.doClick(0));
		JDialog dialog = Gui.dialog(d -> d.getClass().getSimpleName().equals("MarkupDlg"));
		Gui.edt(() -> Gui.find(dialog, NodeTextField.class, f -> true).setText("Bold"));
		// With a name filled in, the default button closes the dialog, so the click can run on the
		// event thread without blocking.
		Gui.edt(() -> dialog.getRootPane().getDefaultButton().doClick());

		List<Element> markups = Gui.edt(() -> HCMapEdit.getTemplate().getElementChildren("ccd:Markup"));
		assertEquals(1, markups.size());
		assertEquals("Bold", markups.get(0).getAttribute("name"));
		assertFalse(Gui.edt(dialog::isShowing));
		assertEquals(1, (int) Gui.edt(Gui.find(panel, JTable.class, t -> true)::getRowCount));
	}

	@Test
	public void anEmptyRequiredNameKeepsTheDialogOpen()
	{
		JButton btnAdd = addButton(Gui.select(m_frame, "Output Markup Items"));
		SwingUtilities.invokeLater(() -> btnAdd.doClick(0));
		JDialog dialog = Gui.dialog(d -> d.getClass().getSimpleName().equals("MarkupDlg"));
		// Posted later because an empty name raises a message box over the dialog.
		SwingUtilities.invokeLater(() -> dialog.getRootPane().getDefaultButton().doClick(0));

		String strMessage = Gui.message();
		assertTrue(strMessage, strMessage.contains("name"));
		assertTrue(Gui.edt(dialog::isShowing));
		// Hidden directly because the dialog stays open after the refusal.
		Gui.edt(() -> dialog.setVisible(false));
		assertTrue(Gui.edt(() -> HCMapEdit.getTemplate().getElementChildren("ccd:Markup")).isEmpty());
	}

	@Test
	public void removingAReferencedItemIsRefused() throws Exception
	{
		// The template gets two markups, and the Head references ID0100 ("Used"), so only ID0101
		// ("Free") is free to remove.
		assertTrue(Gui.load(m_frame, Gui.newTemplate()
			.replace("<ccd:MarkupItems/>", "<ccd:MarkupItems><ccd:Markup id=\"ID0100\" name=\"Used\"/>"
				+ "<ccd:Markup id=\"ID0101\" name=\"Free\"/></ccd:MarkupItems>")
			.replace("<ccd:Head/>", "<ccd:Head><ccd:MarkupItem idref=\"ID0100\"/></ccd:Head>")));
		Component panel = Gui.select(m_frame, "Output Markup Items");
		JTable table = Gui.find(panel, JTable.class, t -> true);
		JButton btnRemove = Gui.find(panel, JButton.class,
			b -> b.getText().equals(HCMapEdit.getBundle().getString("TablePanel.m_btnRemove.text")));

		Gui.edt(() -> table.setRowSelectionInterval(0, 0));
		// Posted later because removing a referenced row brings up an error message.
		SwingUtilities.invokeLater(() -> btnRemove.doClick(0));
		assertEquals(HCMapEdit.getBundle().getString("ErrorDialog.DeleteItem.text"), Gui.message());
		assertEquals(2, Gui.edt(() -> HCMapEdit.getTemplate().getElementChildren("ccd:Markup")).size());
		assertEquals("ID0100", Gui.edt(() -> HCMapEdit.getTemplate().getElementChildren("ccd:Markup").get(0).getAttribute("id")));

		Gui.edt(() -> table.setRowSelectionInterval(1, 1));
		// Row 1 is the unreferenced markup, so its removal shows no dialog and can be clicked on
		// the event thread directly.
		Gui.edt(() -> btnRemove.doClick(0));
		List<Element> markups = Gui.edt(() -> HCMapEdit.getTemplate().getElementChildren("ccd:Markup"));
		assertEquals(1, markups.size());
		assertEquals("Used", markups.get(0).getAttribute("name"));
	}

	@Test
	public void aPanelThatFailsValidationKeepsTheSelection() throws Exception
	{
		// Changes the ARDoc layout reference from ID0001 to IDFFFF; the validation message is
		// expected to name IDFFFF.
		assertTrue(Gui.load(m_frame, Gui.newTemplate().replace("<ccd:ARDoc layout=\"ID0001\"",
			"<ccd:ARDoc layout=\"IDFFFF\"")));
		Component panel = Gui.select(m_frame, "Document Handling");

		// Runs on its own thread because leaving the invalid panel shows a modal message, and
		// select's invokeAndWait would not return until that message closes; this thread answers
		// the message and then joins.
		Thread thread = new Thread(() -> Gui.select(m_frame, "Output Pages"));
		thread.start();
		String strMessage = Gui.message();
		thread.join();
		assertTrue(strMessage, strMessage.contains("IDFFFF"));
		assertEquals("Document Handling",
			Gui.edt(() -> HCMapEdit.getTree().getSelectionPath().getLastPathComponent().toString()));
		// The same panel instance must still be showing, not a rebuilt one.
		assertSame(panel, Gui.find(m_frame.getContentPane(), JSplitPane.class, p -> true).getRightComponent());
	}

	@Test
	public void toolsValidateReportsSuccessOrTheFailure() throws Exception
	{
		// The unchanged new template validates; a Tag without its value attribute must then fail
		// with a message naming both.
		Gui.click(m_frame, "Menu.Tools.Validate");
		assertEquals(HCMapEdit.getBundle().getString("InfoDialog.validate.success.text"), Gui.message());

		assertTrue(Gui.load(m_frame, Gui.newTemplate().replace("<ccd:Tag value=\"p\"/>", "<ccd:Tag/>")));
		Gui.click(m_frame, "Menu.Tools.Validate");
		String strMessage = Gui.message();
		assertTrue(strMessage, strMessage.contains("'value'") && strMessage.contains("ccd:Tag"));
	}

	@Test
	public void theSchemaChecksTheRuleValueAndNameOfEachType() throws Exception
	{
		// In each case the first string is replaced by the second, and validation must give the
		// third. Case by case: outline level 0 fails, a style rule without a style fails and with
		// one passes, and a footnote rule passes. A custom property with only an id fails, a
		// predefined one with only an id passes, and a custom one with a name and format ID0009
		// fails.
		String strRule = "xsi:type=\"ccd:fmrtype_olevel\" outline_level=\"1\"";
		String[][] cases = {{strRule, "xsi:type=\"ccd:fmrtype_olevel\" outline_level=\"0\"", "false"},
			{strRule, "xsi:type=\"ccd:fmrtype_style\"", "false"},
			{strRule, "xsi:type=\"ccd:fmrtype_style\" style=\"Heading 1\"", "true"},
			{strRule, "xsi:type=\"ccd:fmrtype_footnote\"", "true"},
			{"<ccd:DocProperties/>", "<ccd:DocProperties><ccd:DocProperty xsi:type=\"ccd:dproptype_custom\" id=\"ID0300\"/></ccd:DocProperties>", "false"},
			{"<ccd:DocProperties/>", "<ccd:DocProperties><ccd:DocProperty xsi:type=\"ccd:dproptype_predefined\" id=\"ID0300\"/></ccd:DocProperties>", "true"},
			{"<ccd:DocProperties/>", "<ccd:DocProperties><ccd:DocProperty xsi:type=\"ccd:dproptype_custom\" id=\"ID0300\" name=\"x\" format=\"ID0009\"/></ccd:DocProperties>", "false"}};
		for (String[] test : cases)
		{
			assertTrue(Gui.load(m_frame, Gui.newTemplate().replace(test[0], test[1])));
			// The replacement text is the assertion message, so a failing case is named.
			assertEquals(test[1], Boolean.parseBoolean(test[2]), Gui.edt(() -> HCMapEdit.validateDoc(false)));
		}
	}

	/**
	 * Searches inside the TablePanel first, so only its Add button, matched by the bundle label,
	 * is returned.
	 */
	private static JButton addButton(Component panel)
	{
		return Gui.find(Gui.find(panel, TablePanel.class, p -> true), JButton.class,
			b -> b.getText().equals(HCMapEdit.getBundle().getString("TablePanel.m_btnAdd.text")));
	}
}
