/*
 * Stand-in for the content server that HCMapEdit edits templates on in server mode. It keeps the
 * templates as <content ID>.xml files in one folder and answers, on this machine's loopback
 * address, the services the editor sends over HTTP: PING_SERVER, CHECKOUT_BY_NAME, GET_FILE (the
 * latest revision) and CHECKIN_SEL (a new revision from the uploaded primaryFile, written to the
 * folder; the item must be checked out by the same user), plus the GET_DYNAMIC_CONVERSION preview
 * page that a browser asks for. Service replies are HDA local data (content type text/hda) with a
 * StatusCode, negative for a failure, and a StatusMessage. Each request is printed as a line.
 *
 * Run: java stubs/contentserver/ContentServer.java <folder> <port>   (port 0: any free port)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContentServer
{
	private final Path m_folder;
	/** Content ID to the user who has it checked out. */
	private final Map<String, String> m_mapCheckedOut = new HashMap<>();
	/** Content ID to its latest revision number; a file found in the folder is revision 1. */
	private final Map<String, Integer> m_mapRevisions = new HashMap<>();

	public static void main(String[] args) throws IOException
	{
		ContentServer contentServer = new ContentServer(Paths.get(args[0]));
		HttpServer server = HttpServer.create(
			new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[1])), 0);
		server.createContext("/", contentServer::handle);
		server.start();
		System.out.println("listening on port " + server.getAddress().getPort());
	}

	private ContentServer(Path folder)
	{
		m_folder = folder;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException
	{
		Map<String, String> mapFields = new HashMap<>();
		Map<String, byte[]> mapFiles = new HashMap<>();
		readFields(exchange, mapFields, mapFiles);
		String strUser = getUser(exchange);
		String strService = String.valueOf(mapFields.get("IdcService"));
		String strDocName = String.valueOf(mapFields.get("dDocName"));
		System.out.println(strService + " user=" + strUser + " dDocName=" + strDocName);

		Map<String, String> mapReply = new LinkedHashMap<>();
		try
		{
			switch (strService)
			{
			case "PING_SERVER":
				mapReply.put("StatusMessage", "You are logged in as '" + strUser + "'.");
				break;
			case "CHECKOUT_BY_NAME":
				getTemplate(strDocName);
				String strOwner = m_mapCheckedOut.getOrDefault(strDocName, strUser);
				if (!strOwner.equals(strUser))
					throw new IllegalStateException("Content item '" + strDocName + "' is checked out by '" + strOwner + "'.");
				m_mapCheckedOut.put(strDocName, strUser);
				mapReply.put("StatusMessage", "Content item '" + strDocName + "' checked out.");
				break;
			case "GET_FILE":
				send(exchange, "application/octet-stream", Files.readAllBytes(getTemplate(strDocName)));
				return;
			case "CHECKIN_SEL":
				if (!strUser.equals(m_mapCheckedOut.get(strDocName)))
					throw new IllegalStateException("Content item '" + strDocName + "' is not checked out by '" + strUser + "'.");
				byte[] content = mapFiles.get("primaryFile");
				if (null == content)
					throw new IllegalStateException("No primaryFile was uploaded.");
				Files.write(getTemplate(strDocName), content);
				m_mapCheckedOut.remove(strDocName);
				int nRevision = m_mapRevisions.getOrDefault(strDocName, 1) + 1;
				m_mapRevisions.put(strDocName, nRevision);
				mapReply.put("dRevLabel", String.valueOf(nRevision));
				mapReply.put("StatusMessage", "Content item '" + strDocName + "' checked in as revision " + nRevision + ".");
				break;
			case "GET_DYNAMIC_CONVERSION":
				String strTemplate = String.valueOf(mapFields.get("conversionTemplate"));
				getTemplate(strTemplate);
				send(exchange, "text/html; charset=UTF-8", ("<html><head><title>Preview</title></head><body><p>Document "
					+ escape(strDocName) + " converted with template " + escape(strTemplate) + "</p></body></html>")
					.getBytes(StandardCharsets.UTF_8));
				return;
			default:
				throw new IllegalStateException("Unknown service '" + strService + "'.");
			}
			mapReply.put("StatusCode", "0");
		}
		catch (IllegalStateException e)
		{
			mapReply.put("StatusCode", "-1");
			mapReply.put("StatusMessage", e.getMessage());
		}

		StringBuilder sb = new StringBuilder("@Properties LocalData\n");
		for (Map.Entry<String, String> entry : mapReply.entrySet())
			sb.append(entry.getKey()).append('=')
				.append(entry.getValue().replace("\\", "\\\\").replace("\n", "\\n")).append('\n');
		send(exchange, "text/hda; charset=UTF-8", sb.append("@end\n").toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The file of the content ID's latest revision; the ID must name a template in the folder. */
	private Path getTemplate(String strDocName)
	{
		Path file = m_folder.resolve(strDocName + ".xml");
		if (!strDocName.matches("[A-Za-z0-9_.-]+") || !Files.isRegularFile(file))
			throw new IllegalStateException("Content item '" + strDocName + "' does not exist.");
		return file;
	}

	/** Reads the query fields, and the fields and files of a multipart form body. */
	private static void readFields(HttpExchange exchange, Map<String, String> mapFields, Map<String, byte[]> mapFiles)
		throws IOException
	{
		String strQuery = exchange.getRequestURI().getRawQuery();
		if (null != strQuery)
			for (String strPair : strQuery.split("&"))
			{
				String[] pair = strPair.split("=", 2);
				mapFields.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
					pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
			}

		String strType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		int nBoundary = strType.indexOf("boundary=");
		if (nBoundary < 0)
			return;
		// ISO-8859-1 keeps one char a byte, so the parts can be cut as text and turned back into bytes.
		String strBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		for (String strPart : strBody.split("--" + strType.substring(nBoundary + 9)))
		{
			int nHeaderEnd = strPart.indexOf("\r\n\r\n");
			if (nHeaderEnd < 0 || !strPart.endsWith("\r\n"))
				continue;
			String strHeaders = strPart.substring(0, nHeaderEnd);
			byte[] content = strPart.substring(nHeaderEnd + 4, strPart.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
			String strName = getParameter(strHeaders, "name");
			if (null == getParameter(strHeaders, "filename"))
				mapFields.put(strName, new String(content, StandardCharsets.UTF_8));
			else
				mapFiles.put(strName, content);
		}
	}

	/** The quoted parameter of the part's Content-Disposition header, or null. */
	private static String getParameter(String strHeaders, String strName)
	{
		int nStart = strHeaders.indexOf(" " + strName + "=\"");
		if (nStart < 0)
			return null;
		nStart += strName.length() + 3;
		return strHeaders.substring(nStart, strHeaders.indexOf('"', nStart));
	}

	/** The user of the basic authorization header. */
	private static String getUser(HttpExchange exchange)
	{
		String strAuth = exchange.getRequestHeaders().getFirst("Authorization");
		if (null == strAuth || !strAuth.startsWith("Basic "))
			return "anonymous";
		String strCredentials = new String(Base64.getDecoder().decode(strAuth.substring(6)), StandardCharsets.UTF_8);
		return strCredentials.substring(0, Math.max(0, strCredentials.indexOf(':')));
	}

	private static void send(HttpExchange exchange, String strType, byte[] content) throws IOException
	{
		exchange.getResponseHeaders().set("Content-Type", strType);
		exchange.sendResponseHeaders(200, content.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(content);
		}
	}

	private static String escape(String strText)
	{
		return strText.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
