/*
 * Runs the editor in server mode against the ContentServer script, which runs as a child java
 * process on a temporary folder, and checks the requests it logs and the files it writes. The
 * server's first output line gives its port, from which the url= argument is built. A reader
 * thread then copies every later line, one per request, into a shared log that the tests search.
 * Three tests start the editor with parameters that fail and expect an error message, after which
 * the window is no longer displayable. The last test checks how the client manager chooses a
 * provider from a URL.
 */
package com.fenrirel.hcmapedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.fenrirel.hcmapedit.domgui.NodeCheckBox;

import java.awt.Component;
import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import oracle.stellent.ridc.IdcClientException;
import oracle.stellent.ridc.IdcClientManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ServerModeTest
{
	private static final ResourceBundle BUNDLE = HCMapEdit.getBundle();
	/**
	 * Synchronized because the reader thread appends while the test thread reads.
	 */
	private static final List<String> s_listLog = Collections.synchronizedList(new ArrayList<>());
	private static Process s_server;
	/**
	 * Folder holding one <content ID>.xml file per template.
	 */
	private static Path s_folder;
	private static String s_strURL;

	/** Starts the stand-in content server, as the README does, on a folder with one template. */
	@BeforeClass
	public static void startServer() throws Exception
	{
		s_folder = Files.createTempDirectory("server");
		Files.writeString(s_folder.resolve("MAP1.xml"), Gui.newTemplate());
		// Launches the server source file with this JVM's java launcher; port 0 lets it pick any
		// free port, and merged error output ends up in the log.
		s_server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"stubs/contentserver/ContentServer.java", s_folder.toString(), "0").redirectErrorStream(true).start();
		BufferedReader reader = new BufferedReader(new InputStreamReader(s_server.getInputStream()));
		String strFirst = reader.readLine();
		assertTrue(strFirst, strFirst.startsWith("listening on port "));
		s_strURL = "url=http://localhost:" + strFirst.substring(18) + "/cs/idcplg";
		// Draining the output keeps the child from blocking on a full pipe, and fills the log.
		new Thread(() -> reader.lines().forEach(s_listLog::add)).start();
	}

	@AfterClass
	public static void stopServer()
	{
		s_server.destroy();
	}

	@Test
	public void theTemplateOpensFromTheServerAndEachSaveIsCheckedIn() throws Exception
	{
		HCMapEdit frame = Gui.start(s_strURL, "user=sysadmin", "dDocName=MAP1");
		assertEquals("MAP1.xml", Gui.edt(frame::getTitle));
		// The PING_SERVER call carries no content ID, so it is logged with dDocName=null.
		assertTrue(s_listLog.toString(), s_listLog.contains("PING_SERVER user=sysadmin dDocName=null"));
		assertTrue(s_listLog.toString(), s_listLog.contains("CHECKOUT_BY_NAME user=sysadmin dDocName=MAP1"));

		Component panel = Gui.select(frame, "Document Handling");
		List<NodeCheckBox> boxes = new ArrayList<>();
		// add returns true, so the predicate is always false: find never stops early and collects
		// every check box in depth-first order.
		Gui.edt(() -> Gui.find(panel, NodeCheckBox.class, c -> !boxes.add(c)));
		// Each pass ticks the next check box and saves; the first two boxes show up in the file as
		// these two attributes.
		for (String strAttribute : new String[] {"generate_list_bullets=\"true\"", "include_notes=\"true\""})
		{
			Gui.edt(() -> boxes.remove(0).setSelected(true));
			Gui.click(frame, "Menu.File.Save");
			// The save completes asynchronously, so the file is polled up to 100 times at 50 ms
			// each, about 5 s.
			for (int i = 0; i < 100 && !Files.readString(s_folder.resolve("MAP1.xml")).contains(strAttribute); i++)
				Gui.sleep();
			assertTrue(Files.readString(s_folder.resolve("MAP1.xml")).contains(strAttribute));
		}
		// Two saves must give two check-ins.
		assertEquals(2, s_listLog.stream().filter(s -> s.startsWith("CHECKIN_SEL user=sysadmin dDocName=MAP1")).count());

		JToolBar toolBar = Gui.find(frame.getContentPane(), JToolBar.class, t -> true);
		// The first toolbar button is the preview button; with the text field still empty, it
		// reports the Preview error.
		JButton btnPreview = Gui.find(toolBar, JButton.class, b -> true);
		SwingUtilities.invokeLater(() -> btnPreview.doClick(0));
		assertEquals(BUNDLE.getString("ErrorDialog.Preview.text"), Gui.message());
		// The rest runs only where the desktop cannot browse: with a document ID entered, preview
		// reports the browse error instead.
		assumeFalse(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE));
		Gui.edt(() -> Gui.find(toolBar, JTextField.class, f -> true).setText("DOC1"));
		SwingUtilities.invokeLater(() -> btnPreview.doClick(0));
		assertEquals(BUNDLE.getString("ErrorDialog.BrowseAction.text"), Gui.message());
		Gui.edt(frame::dispose);
	}

	@Test
	public void anUnknownContentIdShowsTheCheckoutErrorAndEnds()
	{
		// NOSUCH has no file in the folder, so the checkout fails, the error names the ID, and the
		// window ends.
		HCMapEdit.main(new String[] {s_strURL, "user=sysadmin", "dDocName=NOSUCH"});
		String strMessage = Gui.message();
		assertTrue(strMessage, strMessage.startsWith(BUNDLE.getString("ErrorDialog.Checkout.text")));
		assertTrue(strMessage, strMessage.contains("NOSUCH"));
		Gui.sleep();
		assertFalse(Gui.edt(() -> HCMapEdit.getInstance().isDisplayable()));
	}

	@Test
	public void aTemplateThatFailsToParseShowsTheParseErrorAndEnds() throws Exception
	{
		// Removing the closing root tag makes the stored template fail to parse.
		Files.writeString(s_folder.resolve("CUT.xml"), Gui.newTemplate().replace("</ccd:ExportMap>", ""));
		HCMapEdit.main(new String[] {s_strURL, "user=sysadmin", "dDocName=CUT"});
		String strMessage = Gui.message();
		// Only the text before the pattern's first '{' is compared.
		assertTrue(strMessage, strMessage.startsWith(BUNDLE.getString("ErrorDialog.ParseError.text").split("\\{")[0]));
		Gui.sleep();
		assertFalse(Gui.edt(() -> HCMapEdit.getInstance().isDisplayable()));
	}

	@Test
	public void otherParametersShowTheParameterErrorAndTableAndEnd()
	{
		// Parameters other than the server set bring up the parameter error and then
		// InputParamDlg, where each argument is a row: name in column 0, value in column 1, and an
		// empty value for a bare word.
		HCMapEdit.main(new String[] {"url=http://localhost/cs", "bare"});
		assertEquals(BUNDLE.getString("ErrorDialog.Params.text"), Gui.message());
		JDialog dialog = Gui.dialog(d -> d.getClass().getSimpleName().equals("InputParamDlg"));
		JTable table = Gui.find(dialog, JTable.class, t -> true);
		assertEquals(2, (int) Gui.edt(table::getRowCount));
		assertEquals("http://localhost/cs", Gui.edt(() -> table.getValueAt(0, 1)));
		assertEquals("bare", Gui.edt(() -> table.getValueAt(1, 0)));
		assertEquals("", Gui.edt(() -> table.getValueAt(1, 1)));
		SwingUtilities.invokeLater(() -> dialog.getRootPane().getDefaultButton().doClick(0));
		Gui.sleep();
		assertFalse(Gui.edt(() -> HCMapEdit.getInstance().isDisplayable()));
	}

	@Test
	public void theClientManagerPicksTheProviderOfTheUrl() throws Exception
	{
		// http with /idcplg gives the HTTP client. Each refused URL must throw an
		// IdcClientException whose message contains the paired text: the native web service path,
		// the idc scheme, an upper-case scheme and a URL with no scheme.
		IdcClientManager manager = new IdcClientManager();
		assertTrue(manager.createClient("http://localhost/cs/idcplg") instanceof oracle.stellent.ridc.protocol.http.IdcHttpClient);
		String[][] refused = {{"http://localhost/cs/idcnativews/", "jaxws"}, {"idc://localhost:4444", "Intradoc"},
			{"HTTP://localhost/cs", "No provider registered for protocol 'HTTP'"}, {"localhost/cs", "Invalid url"}};
		for (String[] url : refused)
			try
			{
				manager.createClient(url[0]);
				// Reached only if no exception was thrown, and fails with the URL.
				throw new AssertionError(url[0]);
			}
			catch (IdcClientException e)
			{
				assertTrue(e.getMessage(), e.getMessage().contains(url[1]));
			}
	}
}
