/*
 * The editor's main window and the program's entry point. It holds the open export map as an
 * HCTemplate, shows its tree elements in a JTree on DomToTreeModelAdapter and, at the right, the
 * panel that EditPanelFactory builds for the selected node. Before the selection moves, the open
 * panel transfers its data back and is validated; a failure keeps the selection. Documents are
 * read with a namespace-aware SAX parser into a new DOM through EMHandler and validated against
 * the ExportMap.xsd class-path resource. The rest of the program reaches the window, the
 * document, the strings and the validation through the static members here. Started with the
 * parameters url=, user= and dDocName=, the editor works on a template kept on a content server:
 * it checks the template out, keeps the session alive with PingThread, checks each save in as a
 * new revision and previews documents converted with the template.
 */
package com.fenrirel.hcmapedit;

import com.fenrirel.hcmapedit.custom.InputParamDlg;
import com.fenrirel.hcmapedit.custom.XmlViewer;
import com.fenrirel.hcmapedit.domgui.DomToTreeModelAdapter;
import com.fenrirel.hcmapedit.domgui.EditPanel;
import com.fenrirel.hcmapedit.domgui.EditPanelFactory;
import com.fenrirel.hcmapedit.util.EMHandler;
import com.fenrirel.hcmapedit.util.HCTemplate;
import com.fenrirel.hcmapedit.util.MnemonicLabel;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

import oracle.stellent.ridc.IdcClient;
import oracle.stellent.ridc.IdcClientException;
import oracle.stellent.ridc.IdcClientManager;
import oracle.stellent.ridc.IdcContext;
import oracle.stellent.ridc.model.DataBinder;
import oracle.stellent.ridc.model.TransferFile;
import oracle.stellent.ridc.protocol.ServiceResponse;

public class HCMapEdit extends JFrame
{
	/**
	 * The elements of an export map; each constant is the local name in upper case.
	 */
	public enum TemplateElements
	{
		AFTERCONTENT("AfterContent"), ALIGNMENT("Alignment"), ALTLINK("AltLink"), ARDOC("ARDoc"),
		ATTRIBUTE("Attribute"), ATTRIBUTES("Attributes"), BEFORECONTENT("BeforeContent"),
		BEFORESECTION("BeforeSection"), BKCOLOR("BkColor"), BODY("Body"), BORDER("Border"),
		BORDERDEF("BorderDef"), CHARACTER("Character"), CHARSTYLEINFO("CharStyleInfo"),
		COLOR("Color"), CSSCLASS("CSSClass"), CUSTOMMARKUP("CustomMarkup"), DBDOC("DBDoc"),
		DOCPROPERTIES("DocProperties"), DOCPROPERTY("DocProperty"),
		DOCUMENTHANDLING("DocumentHandling"), DPROPITEM("DPropItem"), DRDOC("DRDoc"),
		DRGRAPHICOPTIONS("DRGraphicOptions"), ELEMNAV("ElemNav"), EXPORTMAP("ExportMap"),
		FMTMAPPINGRULE("FmtMappingRule"), FMTMAPPINGRULES("FmtMappingRules"), FONT("Font"),
		FOOTER("Footer"), FORMAT("Format"), FORMATS("Formats"), FROMFORMAT("FromFormat"),
		FROMPROPERTY("FromProperty"), FROMSECTION("FromSection"), FROMSTRING("FromString"),
		GENERATEDCONTENT("GeneratedContent"), GRAPHICOPTIONS("GraphicOptions"), HEAD("Head"),
		HEADER("Header"), INDENT("Indent"), LAYOUT("Layout"), LAYOUTS("Layouts"),
		LINEHEIGHT("LineHeight"), LINKLABEL("LinkLabel"), LINKMAPPINGRULE("LinkMappingRule"),
		LINKMAPPINGRULES("LinkMappingRules"), LINKSET("LinkSet"), MARKUP("Markup"),
		MARKUPITEM("MarkupItem"), MARKUPITEMS("MarkupItems"), NAVIGATION("Navigation"),
		NAVITEM("NavItem"), NAVLAYOUT("NavLayout"), NAVMARKUP("NavMarkup"),
		NOTESEPARATOR("NoteSeparator"), OUTPUTPAGES("OutputPages"), PAGEBOTTOM("PageBottom"),
		PAGELAYOUT("PageLayout"), PAGELINK("PageLink"), PAGELINKS("PageLinks"), PAGENAV("PageNav"),
		PAGETOP("PageTop"), PARAGRAPH("Paragraph"), PRDOC("PRDoc"),
		PRGRAPHICOPTIONS("PRGraphicOptions"), SECTIONNAV("SectionNav"),
		SECTIONTITLE("SectionTitle"), SIZE("Size"), SSDOC("SSDoc"),
		SSGRAPHICOPTIONS("SSGraphicOptions"), STYLEINFO("StyleInfo"), TAG("Tag"),
		TEXTAFTER("TextAfter"), TEXTBEFORE("TextBefore"), TEXTBETWEEN("TextBetween"),
		TEXTELEMENT("TextElement"), TEXTELEMENTS("TextElements"), TEXTITEM("TextItem"),
		TITLESOURCE("TitleSource"), WPDOC("WPDoc"), WPGRAPHICOPTIONS("WPGraphicOptions");

		TemplateElements(String strLocalName)
		{
			m_strLocalName = strLocalName;
		}

		private final String m_strLocalName;
	}

	/** Qualified element name ("ccd:" + local name) to its constant. */
	public static final Map<String, TemplateElements> TEMPLATE_ELEMENTS = new HashMap<>();

	static
	{
		for (TemplateElements eElement : TemplateElements.values())
			TEMPLATE_ELEMENTS.put("ccd:" + eElement.m_strLocalName, eElement);
	}

	/** System property naming the folder or URL of the help pages. */
	public static final String HELP_PROPERTY = "hcmapedit.help";

	/** The root and the elements that EditPanelFactory maps to a panel. */
	private static final Set<String> TREE_ELEMENTS = Set.of("ccd:ExportMap",
		"ccd:DocumentHandling", "ccd:DocProperties", "ccd:GeneratedContent", "ccd:TextElements",
		"ccd:Navigation", "ccd:OutputPages", "ccd:MarkupItems", "ccd:Formats", "ccd:Layouts");

	private static final ResourceBundle s_bundle =
		ResourceBundle.getBundle("com.fenrirel.hcmapedit.custom.UIStrings");

	private static HCMapEdit s_instance = null;
	private static Schema s_schema = null;
	/** Validator property that names the element being validated in a DOMSource. */
	private static final String CURRENT_ELEMENT_NODE = "http://apache.org/xml/properties/dom/current-element-node";

	public HCMapEdit()
	{
		s_instance = this;
		initComponents();
	}

	//------------------------------------------------------------------------ shared services

	public static ResourceBundle getBundle()
	{
		return s_bundle;
	}

	public static HCMapEdit getInstance()
	{
		return s_instance;
	}

	public static JFrame getFrame()
	{
		return s_instance;
	}

	public static JTree getTree()
	{
		return s_instance.m_tree;
	}

	public static HCTemplate getTemplate()
	{
		return s_instance.m_template;
	}

	public static Element getRootElement()
	{
		return getTemplate().getDocument().getDocumentElement();
	}

	public static void setDirty()
	{
		s_instance.m_bDirty = true;
	}

	public static boolean isTreeElement(String strName)
	{
		return TREE_ELEMENTS.contains(strName);
	}

	public static boolean isHelpShown()
	{
		return System.getProperty(HELP_PROPERTY) != null;
	}

	/**
	 * Validate the open document against the schema.
	 * @param bShowErrors Show the validator's message in an error dialog on failure.
	 * @return True for a valid document.
	 */
	public static boolean validateDoc(boolean bShowErrors)
	{
		return validateNode(getRootElement(), bShowErrors);
	}

	/**
	 * Validate the document of the node against the schema, so that ids and references are
	 * checked. Only an error on the node or inside it fails, or one of the document's ID/IDREF
	 * checks, which the validator reports at the document element.
	 */
	public static boolean validateNode(Element elemNode, boolean bShowErrors)
	{
		try
		{
			if (null == s_schema)
				s_schema = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
					.newSchema(HCMapEdit.class.getResource("ExportMap.xsd"));
			Document doc = elemNode.getOwnerDocument();
			Validator validator = s_schema.newValidator();
			validator.setErrorHandler(new DefaultHandler()
			{
				@Override
				public void error(SAXParseException e) throws SAXException
				{
					Node node = (Node) validator.getProperty(CURRENT_ELEMENT_NODE);
					if (null == node || node == doc.getDocumentElement() || node == elemNode
						|| 0 != (elemNode.compareDocumentPosition(node) & Node.DOCUMENT_POSITION_CONTAINED_BY))
						throw e;
				}
			});
			validator.validate(new DOMSource(doc));
			return true;
		}
		catch (Exception e)
		{
			if (bShowErrors)
				JOptionPane.showMessageDialog(getFrame(), e.getMessage(),
					s_bundle.getString("InfoDialog.validate.failure.title"), JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	/**
	 * Ask the desktop to browse the help page of the element.
	 */
	public void browseHelp(Element elemNode)
	{
		browse(getHelpLocation().resolve(elemNode.getLocalName() + ".html"));
	}

	//------------------------------------------------------------------------ documents

	/**
	 * Read an export map through EMHandler and show it. The modified flag is cleared first, so
	 * what EMHandler sets while it upgrades an older map stays; on failure the open document and
	 * its flag stay.
	 * @param source The XML to read.
	 * @param file The file the document is saved to, null for a new template.
	 * @return True when the document was read.
	 */
	protected boolean load(InputSource source, File file)
	{
		boolean bDirty = m_bDirty;
		m_bDirty = false;
		try
		{
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.newSAXParser().parse(source, new EMHandler(doc));

			m_template = new HCTemplate(doc);
			m_fileCurrent = file;
			m_elemSelected = null;
			m_tree.setModel(new DomToTreeModelAdapter());
			m_splitPane.setRightComponent(new JPanel());
			setTitle(null == file ? s_bundle.getString("NewTemplate.text") : file.getName());
			return true;
		}
		catch (SAXParseException e)
		{
			showError(MessageFormat.format(s_bundle.getString("ErrorDialog.ParseError.text"),
				e.getLineNumber(), e.getMessage()));
		}
		catch (Exception e)
		{
			showError(MessageFormat.format(s_bundle.getString("ErrorDialog.LoadFile.text"),
				source.getSystemId(), e));
		}
		m_bDirty = bDirty;
		return false;
	}

	/**
	 * Write the open document as it stands: UTF-8, no indentation added.
	 */
	protected boolean write(File file)
	{
		try (OutputStream out = new FileOutputStream(file))
		{
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(new DOMSource(m_template.getDocument()), new StreamResult(out));
			return true;
		}
		catch (Exception e)
		{
			showError(MessageFormat.format(s_bundle.getString("ErrorDialog.SaveFile.text"),
				file, e.getMessage()));
			return false;
		}
	}

	private void newTemplate()
	{
		load(new InputSource(HCMapEdit.class.getResource("NewTemplate.xml").toString()), null);
	}

	private void open()
	{
		if (askSave("OpenDialog") && JFileChooser.APPROVE_OPTION == m_chooser.showOpenDialog(this))
			load(new InputSource(m_chooser.getSelectedFile().toURI().toString()), m_chooser.getSelectedFile());
	}

	private boolean save()
	{
		if (null == m_fileCurrent)
			return saveAs();
		transferPanel();
		if (!write(m_fileCurrent) || !checkIn())
			return false;
		m_bDirty = false;
		return true;
	}

	private boolean saveAs()
	{
		if (JFileChooser.APPROVE_OPTION != m_chooser.showSaveDialog(this))
			return false;
		transferPanel();
		File file = m_chooser.getSelectedFile();
		if (!write(file))
			return false;
		m_fileCurrent = file;
		m_bDirty = false;
		setTitle(file.getName());
		return true;
	}

	private void exit()
	{
		if (askSave("ExitDialog"))
		{
			dispose();
			System.exit(0);
		}
	}

	/**
	 * Ask whether to save a modified document before it is left.
	 * @param strDialog Prefix of the dialog's strings: "OpenDialog" or "ExitDialog".
	 * @return True to go on (saved, or not to be saved), false to stay.
	 */
	private boolean askSave(String strDialog)
	{
		transferPanel();
		if (!m_bDirty)
			return true;
		Object[] options = {s_bundle.getString(strDialog + ".yesButton.text"),
			s_bundle.getString(strDialog + ".noButton.text"),
			s_bundle.getString(strDialog + ".cancelButton.text")};
		int nAnswer = JOptionPane.showOptionDialog(this, s_bundle.getString(strDialog + ".text"),
			s_bundle.getString(strDialog + ".title"), JOptionPane.YES_NO_CANCEL_OPTION,
			JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		return (JOptionPane.YES_OPTION == nAnswer) ? save() : (JOptionPane.NO_OPTION == nAnswer);
	}

	//------------------------------------------------------------------------ panels

	/**
	 * The panel on the selected node transfers its data back into the DOM.
	 * @return The panel, or null when none is open.
	 */
	private EditPanel transferPanel()
	{
		EditPanel panel = (null == m_elemSelected) ? null : (EditPanel) m_elemSelected.getUserData("EditPanel");
		if (null != panel && panel.doDataTransfer(false))
			setDirty();
		return panel;
	}

	private void showSelectedPanel(TreeSelectionEvent e)
	{
		TreePath path = e.getNewLeadSelectionPath();
		if (null == path)
		{
			m_elemSelected = null;
			m_splitPane.setRightComponent(new JPanel());
			return;
		}
		AdapterNode node = (AdapterNode) path.getLastPathComponent();
		m_elemSelected = (Element) node.getDOMNode();
		m_splitPane.setRightComponent(EditPanelFactory.createEditPanel(node));
	}

	private void validateTemplate()
	{
		transferPanel();
		if (validateDoc(true))
			JOptionPane.showMessageDialog(this, s_bundle.getString("InfoDialog.validate.success.text"),
				s_bundle.getString("InfoDialog.validate.success.title"), JOptionPane.INFORMATION_MESSAGE);
	}

	private void viewXML()
	{
		transferPanel();
		if (null == m_viewerXML)
			m_viewerXML = new XmlViewer(this);
		m_viewerXML.setDocument(m_template.getDocument());
		m_viewerXML.setVisible(true);
	}

	//------------------------------------------------------------------------ content server

	/**
	 * Open the template of the content server that the parameters name; any other set of
	 * parameters is shown and the program ends.
	 */
	private void startServerMode(String[] args)
	{
		Map<String, String> mapParams = new HashMap<>();
		for (String strArg : args)
			mapParams.put(strArg.split("=", 2)[0], strArg.substring(strArg.indexOf('=') + 1));
		if (args.length != 3 || !mapParams.keySet().equals(Set.of("url", "user", "dDocName")))
		{
			showError(s_bundle.getString("ErrorDialog.Params.text"));
			new InputParamDlg(this, args).setVisible(true);
			dispose();
			return;
		}

		File file;
		try
		{
			m_strServerURL = mapParams.get("url");
			m_strDocName = mapParams.get("dDocName");
			m_client = new IdcClientManager().createClient(m_strServerURL);
			m_context = new IdcContext(mapParams.get("user"));
			new PingThread(m_client, m_context).start();
			request("CHECKOUT_BY_NAME", null).getResponseAsBinder();
			file = Files.createTempDirectory("hcmapedit").resolve(m_strDocName + ".xml").toFile();
			try (InputStream in = request("GET_FILE", null).getResponseStream())
			{
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		catch (Exception e)
		{
			showError(s_bundle.getString("ErrorDialog.Checkout.text") + "\n" + e.getMessage());
			dispose();
			return;
		}
		if (!load(new InputSource(file.toURI().toString()), file))
		{
			dispose();
			return;
		}

		JToolBar toolBar = new JToolBar();
		toolBar.add(new JLabel(s_bundle.getString("ToolBar.lblPreviewID.text")));
		m_fieldPreviewID = new JTextField(20);
		m_fieldPreviewID.setToolTipText(s_bundle.getString("ToolBar.fieldPreviewID.toolTipText"));
		toolBar.add(m_fieldPreviewID);
		JButton btnPreview = new JButton(s_bundle.getString("ToolBar.btnPreview.text"));
		btnPreview.addActionListener(e -> preview());
		toolBar.add(btnPreview);
		getContentPane().add(toolBar, BorderLayout.NORTH);
		setVisible(true);
	}

	/**
	 * Send a service on the template to the content server.
	 * @param fileUpload The file to check in as the primary file, or null.
	 */
	private ServiceResponse request(String strService, File fileUpload) throws IdcClientException
	{
		DataBinder binder = m_client.createBinder();
		binder.putLocal("IdcService", strService);
		binder.putLocal("dDocName", m_strDocName);
		if (null != fileUpload)
			binder.addFile("primaryFile", new TransferFile(fileUpload));
		return m_client.sendRequest(m_context, binder);
	}

	/**
	 * In server mode, check the saved file in as a new revision and check it out again, so that
	 * later saves work.
	 */
	private boolean checkIn()
	{
		if (null == m_client)
			return true;
		try
		{
			request("CHECKIN_SEL", m_fileCurrent).getResponseAsBinder();
			request("CHECKOUT_BY_NAME", null).getResponseAsBinder();
			return true;
		}
		catch (IdcClientException e)
		{
			showError(MessageFormat.format(s_bundle.getString("ErrorDialog.SaveFile.text"), m_strDocName, e.getMessage()));
			return false;
		}
	}

	/**
	 * Browse the content server's preview of the document converted with this template.
	 */
	private void preview()
	{
		String strPreviewID = m_fieldPreviewID.getText().trim();
		if (strPreviewID.isEmpty())
			showError(s_bundle.getString("ErrorDialog.Preview.text"));
		else
			browse(URI.create(m_strServerURL + "?IdcService=GET_DYNAMIC_CONVERSION&dDocName="
				+ URLEncoder.encode(strPreviewID, StandardCharsets.UTF_8) + "&conversionTemplate="
				+ URLEncoder.encode(m_strDocName, StandardCharsets.UTF_8)));
	}

	//------------------------------------------------------------------------ help

	private static URI getHelpLocation()
	{
		String strLocation = System.getProperty(HELP_PROPERTY);
		if (!strLocation.contains("://"))
			strLocation = new File(strLocation).toURI().toString();
		return URI.create(strLocation.endsWith("/") ? strLocation : strLocation + "/");
	}

	private void browse(URI uri)
	{
		try
		{
			Desktop.getDesktop().browse(uri);
		}
		catch (Exception e)
		{
			showError(s_bundle.getString("ErrorDialog.BrowseAction.text"));
		}
	}

	private void about()
	{
		String strVersion = "";
		try (InputStream in = HCMapEdit.class.getResourceAsStream("version.properties"))
		{
			Properties props = new Properties();
			props.load(in);
			strVersion = props.getProperty("version");
		}
		catch (Exception e)
		{
			System.err.println(e.getMessage());
		}
		JOptionPane.showMessageDialog(this,
			MessageFormat.format(s_bundle.getString("AboutDialog.text"), strVersion),
			new MnemonicLabel(s_bundle.getString("Menu.Help.About")).getDisplayString(),
			JOptionPane.INFORMATION_MESSAGE);
	}

	private void showError(String strMessage)
	{
		JOptionPane.showMessageDialog(this, strMessage, s_bundle.getString("ErrorDialog.title"),
			JOptionPane.ERROR_MESSAGE);
	}

	//------------------------------------------------------------------------ window

	/**
	 * Give the menu item its text and mnemonic from the "&" label under the key, and its
	 * description from key + ".desc".
	 */
	private static <T extends JMenuItem> T createItem(T item, String strKey, Runnable action)
	{
		MnemonicLabel ml = new MnemonicLabel(s_bundle.getString(strKey));
		item.setText(ml.getDisplayString());
		if (ml.getKeyCode() > 0)
		{
			item.setMnemonic(ml.getKeyCode());
			item.setDisplayedMnemonicIndex(ml.getKeyIndex());
		}
		item.getAccessibleContext().setAccessibleDescription(s_bundle.getString(strKey + ".desc"));
		if (null != action)
			item.addActionListener(e -> action.run());
		return item;
	}

	private void initComponents()
	{
		JMenuBar menuBar = new JMenuBar();
		JMenu menuFile = createItem(new JMenu(), "Menu.File", null);
		menuFile.add(createItem(new JMenuItem(), "Menu.File.New", () -> {
			if (askSave("OpenDialog"))
				newTemplate();
		}));
		menuFile.add(createItem(new JMenuItem(), "Menu.File.Open", this::open));
		menuFile.add(createItem(new JMenuItem(), "Menu.File.Save", this::save));
		menuFile.add(createItem(new JMenuItem(), "Menu.File.SaveAs", this::saveAs));
		menuFile.addSeparator();
		menuFile.add(createItem(new JMenuItem(), "Menu.File.Exit", this::exit));
		menuBar.add(menuFile);

		JMenu menuTools = createItem(new JMenu(), "Menu.Tools", null);
		menuTools.add(createItem(new JMenuItem(), "Menu.Tools.Validate", this::validateTemplate));
		menuTools.add(createItem(new JMenuItem(), "Menu.Tools.ViewXML", this::viewXML));
		menuBar.add(menuTools);

		JMenu menuHelp = createItem(new JMenu(), "Menu.Help", null);
		JMenuItem itemBrowser = createItem(new JMenuItem(), "Menu.Help.Browser",
			() -> browse(getHelpLocation()));
		itemBrowser.setVisible(isHelpShown());
		menuHelp.add(itemBrowser);
		menuHelp.add(createItem(new JMenuItem(), "Menu.Help.About", this::about));
		menuBar.add(menuHelp);
		setJMenuBar(menuBar);

		// The selection moves only when the panel it leaves transfers its data and validates.
		m_tree = new JTree(new Object[0]);
		m_tree.setSelectionModel(new DefaultTreeSelectionModel()
		{
			@Override
			public void setSelectionPaths(TreePath[] paths)
			{
				EditPanel panel = transferPanel();
				if (null == panel || panel.validateForm())
					super.setSelectionPaths(paths);
			}
		});
		m_tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		m_tree.addTreeSelectionListener(this::showSelectedPanel);

		m_splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(m_tree), new JPanel());
		m_splitPane.setDividerLocation(220);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(m_splitPane, BorderLayout.CENTER);

		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				exit();
			}
		});
		setSize(1000, 700);
		setLocationRelativeTo(null);
	}

	/**
	 * With no arguments, open the editor on a new template; with url=, user= and dDocName=, open
	 * that template of the content server.
	 */
	public static void main(final String[] args)
	{
		SwingUtilities.invokeLater(() -> {
			HCMapEdit frame = new HCMapEdit();
			if (0 != args.length)
			{
				frame.startServerMode(args);
				return;
			}
			frame.newTemplate();
			frame.setVisible(true);
		});
	}

	private final JFileChooser m_chooser = new JFileChooser();
	private JTree m_tree;
	private JSplitPane m_splitPane;
	private XmlViewer m_viewerXML = null;

	private HCTemplate m_template = null;
	private File m_fileCurrent = null;
	private Element m_elemSelected = null;
	private boolean m_bDirty = false;

	private IdcClient m_client = null;
	private IdcContext m_context = null;
	private String m_strServerURL = null;
	private String m_strDocName = null;
	private JTextField m_fieldPreviewID;
}
