/*
 * Drives the File menu and HCMapEdit.load on a fresh frame per test, checking the bundle texts
 * that dialogs show, the window title, and which Document the template holds. It covers upgrading
 * and saving an older map, read, parse and save failures that must leave the open document in
 * place, and the question Exit asks on a modified document.
 */
package com.fenrirel.hcmapedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class FileMenuTest
{
	private static final ResourceBundle BUNDLE = HCMapEdit.getBundle();
	private HCMapEdit m_frame;

	@Before
	public void start()
	{
		m_frame = Gui.start();
	}

	@After
	public void close()
	{
		Gui.edt(m_frame::dispose);
	}

	@Test
	public void anOlderMapOpensUpgradedModifiedAndSavesToTheSameDom() throws Exception
	{
		File file = File.createTempFile("old", ".xml");
		file.deleteOnExit();
		// The new template is written back as version 1.0.2, with records_per_table on DBDoc and
		// the match_attribute form of the outline-level rule, so reading it goes through
		// EMHandler's upgrade.
		Files.writeString(file.toPath(), Gui.newTemplate().replace("version=\"1.0.4\"", "version=\"1.0.2\"")
			.replace("<ccd:DBDoc layout=\"ID0001\"", "<ccd:DBDoc records_per_table=\"50\" layout=\"ID0001\"")
			.replace("xsi:type=\"ccd:fmrtype_olevel\" outline_level=\"1\"", "match_attribute=\"match_olevel\" match_olevel=\"0\""));

		Gui.click(m_frame, "Menu.File.Open");
		Gui.choose(file);
		// The upgrade reports the outline-level change in an information dialog, and match_olevel
		// 0 must come back as outline_level 1.
		assertEquals(BUNDLE.getString("InfoDialog.parse.olevel.text"), Gui.message());
		Document docUpgraded = Gui.edt(() -> HCMapEdit.getTemplate().getDocument());
		assertEquals("1.0.4", docUpgraded.getDocumentElement().getAttribute("version"));
		assertEquals("50", ((Element) docUpgraded.getElementsByTagName("ccd:DBDoc").item(0)).getAttribute("records_per_page"));
		Element elemRule = (Element) docUpgraded.getElementsByTagName("ccd:FmtMappingRule").item(0);
		assertEquals("1", elemRule.getAttribute("outline_level"));
		assertEquals("ccd:fmrtype_olevel", elemRule.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type"));
		// load cleared the modified flag before parsing, so only the flag that the upgrade set
		// makes the next New ask.
		assertEquals(file.getName(), Gui.edt(m_frame::getTitle));

		// Modified: New asks first, and Cancel keeps the document.
		Gui.click(m_frame, "Menu.File.New");
		assertEquals(BUNDLE.getString("OpenDialog.text"), Gui.message());
		assertSame(docUpgraded, Gui.edt(() -> HCMapEdit.getTemplate().getDocument()));

		Gui.click(m_frame, "Menu.File.Save");
		// Saved: Open goes straight to the chooser, and the file reopens to the same DOM.
		Gui.click(m_frame, "Menu.File.Open");
		Gui.choose(file);
		Gui.sleep();
		Document docReopened = Gui.edt(() -> HCMapEdit.getTemplate().getDocument());
		// write adds no indentation, so reading the saved file gives a new Document that is equal
		// node for node.
		assertTrue(docReopened != docUpgraded && docReopened.isEqualNode(docUpgraded));
		assertTrue(Gui.edt(() -> HCMapEdit.validateDoc(false)));

		Gui.click(m_frame, "Menu.File.New");
		Gui.sleep();
		assertEquals(BUNDLE.getString("NewTemplate.text"), Gui.edt(m_frame::getTitle));
	}

	@Test
	public void readParseAndSaveFailuresShowTheirMessageAndKeepTheDocument() throws Exception
	{
		Document docOpen = Gui.edt(() -> HCMapEdit.getTemplate().getDocument());
		File file = File.createTempFile("bad", ".xml");
		file.deleteOnExit();
		Files.writeString(file.toPath(), "<ccd:ExportMap xmlns:ccd=\"http://www.fenrirel.com/ccd/xmlns/ExportMap\">\n<ccd:Formats>\n</ccd:ExportMap>\n");
		InputSource source = new InputSource(file.toURI().toString());
		// Queued because the error dialog is modal and would block this thread until Gui.message
		// reads it.
		SwingUtilities.invokeLater(() -> m_frame.load(source, file));
		String strMessage = Gui.message();
		assertTrue(strMessage, strMessage.startsWith(MessageFormat.format(BUNDLE.getString("ErrorDialog.ParseError.text"), 3, "")));

		File fileMissing = new File(file.getPath() + ".missing");
		// A missing file fails outside the parser, so load uses LoadFile.text with the source's
		// system ID.
		SwingUtilities.invokeLater(() -> m_frame.load(new InputSource(fileMissing.toURI().toString()), fileMissing));
		strMessage = Gui.message();
		assertTrue(strMessage, strMessage.startsWith(MessageFormat.format(BUNDLE.getString("ErrorDialog.LoadFile.text"),
			fileMissing.toURI().toString(), "")));
		assertSame(docOpen, Gui.edt(() -> HCMapEdit.getTemplate().getDocument()));

		File dir = Files.createTempDirectory("map").toFile();
		dir.deleteOnExit();
		// The directory becomes the current file, so Save writes to it and opening the stream
		// fails, giving SaveFile.text.
		Gui.edt(() -> m_frame.load(new InputSource(HCMapEdit.class.getResource("NewTemplate.xml").toString()), dir));
		Gui.click(m_frame, "Menu.File.Save");
		strMessage = Gui.message();
		assertTrue(strMessage, strMessage.startsWith(MessageFormat.format(BUNDLE.getString("ErrorDialog.SaveFile.text"), dir, "")));
	}

	@Test
	public void exitOnAModifiedDocumentAsksAndCancelKeepsTheWindow()
	{
		Gui.edt(HCMapEdit::setDirty);
		Gui.click(m_frame, "Menu.File.Exit");
		assertEquals(BUNDLE.getString("ExitDialog.text"), Gui.message());
		Gui.sleep();
		// exit disposes the window and ends the program only when askSave returns true, so a
		// window still showing means it returned false.
		assertTrue(Gui.edt(m_frame::isShowing));
	}
}
