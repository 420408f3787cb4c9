/*
 * Checks the Tools > View XML, Help > About and help browsing actions. Each test starts its own
 * window, and close clears the help property and disposes whichever window is current at the end.
 * The help setting is a system property read when a window starts, so the help test disposes and
 * starts again after setting it.
 */
package com.fenrirel.hcmapedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.fenrirel.hcmapedit.custom.HelpButton;
import com.fenrirel.hcmapedit.domgui.NodeCheckBox;

import java.awt.Component;
import java.awt.Desktop;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class ToolsHelpTest
{
	private static final ResourceBundle BUNDLE = HCMapEdit.getBundle();
	/**
	 * Set inside each test, since the help test needs two windows.
	 */
	private HCMapEdit m_frame;

	@After
	public void close()
	{
		// Cleared so that later tests start without help.
		System.clearProperty(HCMapEdit.HELP_PROPERTY);
		Gui.edt(m_frame::dispose);
	}

	@Test
	public void viewXmlShowsAnEditJustMadeInAPanel()
	{
		m_frame = Gui.start();
		Component panel = Gui.select(m_frame, "Document Handling");
		// Ticks the first check box without saving; the viewer must already show it as
		// generate_list_bullets on ccd:WPDoc.
		Gui.edt(() -> Gui.find(panel, NodeCheckBox.class, c -> true).setSelected(true));

		Gui.click(m_frame, "Menu.Tools.ViewXML");
		JDialog viewer = Gui.dialog(d -> d.getClass().getSimpleName().equals("XmlViewer"));
		String strXML = Gui.edt(() -> Gui.find(viewer, JTextArea.class, a -> true).getText());
		assertTrue(strXML, strXML.contains("<ccd:WPDoc") && strXML.contains("generate_list_bullets=\"true\""));
		assertTrue(strXML, strXML.contains("<ccd:Format id=\"ID0002\" name=\"Default Paragraph\">"));
	}

	@Test
	public void aboutShowsTheVersion()
	{
		m_frame = Gui.start();
		Gui.click(m_frame, "Menu.Help.About");
		// The bundle pattern is filled with the project.version system property.
		assertEquals(MessageFormat.format(BUNDLE.getString("AboutDialog.text"), System.getProperty("project.version")),
			Gui.message());
	}

	@Test
	public void helpShowsOnlyWithItsSettingAndReportsADesktopThatCannotBrowse()
	{
		m_frame = Gui.start();
		// Without the property, both the panel's help button and the Help > Browser item are
		// hidden.
		assertFalse(Gui.find(Gui.select(m_frame, "Output Markup Items"), HelpButton.class, b -> true).isVisible());
		assertFalse(Gui.menu(m_frame, "Menu.Help.Browser").isVisible());
		Gui.edt(m_frame::dispose);

		// Any existing folder serves as the setting; the temp dir is used here.
		System.setProperty(HCMapEdit.HELP_PROPERTY, System.getProperty("java.io.tmpdir"));
		m_frame = Gui.start();
		assertTrue(Gui.menu(m_frame, "Menu.Help.Browser").isVisible());
		HelpButton btnHelp = Gui.find(Gui.select(m_frame, "Output Markup Items"), HelpButton.class, b -> true);
		assertTrue(btnHelp.isVisible());

		// Only where the desktop cannot browse do the button and the menu item each report the
		// browse error.
		assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
		SwingUtilities.invokeLater(() -> btnHelp.doClick(0));
		assertEquals(BUNDLE.getString("ErrorDialog.BrowseAction.text"), Gui.message());
		Gui.click(m_frame, "Menu.Help.Browser");
		assertEquals(BUNDLE.getString("ErrorDialog.BrowseAction.text"), Gui.message());
	}
}
