/*
 * Test helper: runs code on the event thread, waits for the modal dialogs that the editor opens
 * and finds components in them.
 */
package com.fenrirel.hcmapedit;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import com.fenrirel.hcmapedit.util.MnemonicLabel;

import org.xml.sax.InputSource;

final class Gui
{
	private Gui()
	{
	}

	static <T> T edt(Callable<T> call)
	{
		AtomicReference<T> result = new AtomicReference<>();
		try
		{
			SwingUtilities.invokeAndWait(() -> {
				try
				{
					result.set(call.call());
				}
				catch (Exception e)
				{
					throw new RuntimeException(e);
				}
			});
		}
		catch (Exception e)
		{
			throw new AssertionError(e);
		}
		return result.get();
	}

	static void edt(Runnable run)
	{
		edt(() -> {
			run.run();
			return null;
		});
	}

	/** Starts the program as its launcher does and waits for the new window. */
	static HCMapEdit start(String... args)
	{
		HCMapEdit previous = HCMapEdit.getInstance();
		HCMapEdit.main(args);
		for (int i = 0; i < 200; i++)
		{
			HCMapEdit frame = edt(HCMapEdit::getInstance);
			if (frame != previous && edt(frame::isShowing))
				return frame;
			sleep();
		}
		throw new AssertionError("the main window did not open");
	}

	/** Loads the XML into the open window as File > Open does. */
	static boolean load(HCMapEdit frame, String strXML) throws Exception
	{
		File file = File.createTempFile("map", ".xml");
		file.deleteOnExit();
		Files.writeString(file.toPath(), strXML);
		return edt(() -> frame.load(new InputSource(file.toURI().toString()), file));
	}

	static String newTemplate() throws Exception
	{
		return new String(HCMapEdit.class.getResourceAsStream("NewTemplate.xml").readAllBytes(), "UTF-8");
	}

	/** Waits for a showing dialog that passes the test. */
	static JDialog dialog(Predicate<JDialog> test)
	{
		for (int i = 0; i < 200; i++)
		{
			JDialog found = edt(() -> {
				for (Window window : Window.getWindows())
					if (window instanceof JDialog && window.isShowing() && test.test((JDialog) window))
						return (JDialog) window;
				return null;
			});
			if (null != found)
				return found;
			sleep();
		}
		throw new AssertionError("no dialog showed");
	}

	/** Waits for a message box and returns its text, then closes it with its last button (OK or Cancel). */
	static String message()
	{
		JDialog dialog = dialog(d -> null != find(d, JOptionPane.class, p -> true));
		String strText = edt(() -> String.valueOf(find(dialog, JOptionPane.class, p -> true).getMessage()));
		List<JButton> buttons = new ArrayList<>();
		edt(() -> find(dialog, JButton.class, b -> !buttons.add(b)));
		SwingUtilities.invokeLater(() -> buttons.get(buttons.size() - 1).doClick(0));
		return strText;
	}

	static <T extends Component> T find(Component root, Class<T> type, Predicate<? super T> test)
	{
		if (type.isInstance(root) && test.test(type.cast(root)))
			return type.cast(root);
		if (root instanceof Container)
			for (Component child : ((Container) root).getComponents())
			{
				T found = find(child, type, test);
				if (null != found)
					return found;
			}
		return null;
	}

	/** Expands the tree and selects the node with the title; returns the panel shown for it. */
	static Component select(HCMapEdit frame, String strTitle)
	{
		return edt(() -> {
			JTree tree = HCMapEdit.getTree();
			for (int i = 0; i < tree.getRowCount(); i++)
				tree.expandRow(i);
			for (int i = 0; i < tree.getRowCount(); i++)
				if (tree.getPathForRow(i).getLastPathComponent().toString().equals(strTitle))
					tree.setSelectionRow(i);
			return find(frame.getContentPane(), JSplitPane.class, p -> true).getRightComponent();
		});
	}

	/** The menu item whose label is the string under the key. */
	static JMenuItem menu(HCMapEdit frame, String strKey)
	{
		String strText = new MnemonicLabel(HCMapEdit.getBundle().getString(strKey)).getDisplayString();
		for (Component menu : frame.getJMenuBar().getComponents())
			for (Component item : ((JMenu) menu).getMenuComponents())
				if (item instanceof JMenuItem && ((JMenuItem) item).getText().equals(strText))
					return (JMenuItem) item;
		throw new AssertionError("no menu item " + strKey);
	}

	/** Clicks the menu item later on the event thread, so that a modal dialog it opens does not block. */
	static void click(HCMapEdit frame, String strKey)
	{
		JMenuItem item = menu(frame, strKey);
		SwingUtilities.invokeLater(() -> item.doClick(0));
	}

	/** Waits for the file chooser and picks the file. */
	static void choose(File file)
	{
		JDialog dialog = dialog(d -> null != find(d, JFileChooser.class, c -> true));
		edt(() -> {
			JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
	}

	static void sleep()
	{
		try
		{
			Thread.sleep(50);
		}
		catch (InterruptedException e)
		{
			throw new AssertionError(e);
		}
	}
}
