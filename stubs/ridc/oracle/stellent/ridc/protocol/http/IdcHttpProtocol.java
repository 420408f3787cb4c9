/*
 * Stand-in for the content server client library's HTTP protocol. The request binder's local data
 * and files are posted to the server URL as multipart form data, with the user in a basic
 * authorization header. A reply of the HDA_CONTENT_TYPE type holds the server's local data, one
 * name=value a line between "@Properties LocalData" and "@end" (a backslash escapes a newline or a
 * backslash); a negative StatusCode there is a failed service, raised with its StatusMessage. Any
 * other reply is a stream, such as a downloaded file.
 */
package oracle.stellent.ridc.protocol.http;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;

import oracle.stellent.ridc.IdcClientException;
import oracle.stellent.ridc.model.DataBinder;
import oracle.stellent.ridc.model.TransferFile;
import oracle.stellent.ridc.protocol.Protocol;
import oracle.stellent.ridc.protocol.ProtocolException;
import oracle.stellent.ridc.protocol.ServiceRequest;
import oracle.stellent.ridc.protocol.ServiceResponse;

public class IdcHttpProtocol implements Protocol
{
  public static final String HDA_CONTENT_TYPE = "text/hda";

  private final ServiceRequest<IdcHttpConnection> m_request;

  public IdcHttpProtocol(ServiceRequest<IdcHttpConnection> request)
  {
    m_request = request;
  }

  public void writeRequest() throws IdcClientException
  {
    HttpURLConnection http = m_request.getConnection().getHttpConnection();
    String boundary = "idc" + Long.toHexString(System.nanoTime());
    // The basic authorization header always carries an empty password after the colon, because the
    // IdcContext in this stub holds only a user name, while the library's IdcContext can also
    // carry a password.
    String user = m_request.getUserContext().getUser() + ":";
    http.setDoOutput(true);
    http.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    http.setRequestProperty("Authorization",
      "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
    try (OutputStream out = http.getOutputStream()) {
      for (Map.Entry<String, String> entry : m_request.getDataBinder().getLocalData().entrySet()) {
        writePart(out, boundary, "name=\"" + entry.getKey() + "\"\r\n", entry.getValue().getBytes(StandardCharsets.UTF_8));
      }
      for (Map.Entry<String, TransferFile> entry : m_request.getDataBinder().getFiles().entrySet()) {
        writePart(out, boundary, "name=\"" + entry.getKey() + "\"; filename=\"" + entry.getValue().getFile().getName()
          + "\"\r\nContent-Type: application/octet-stream\r\n", Files.readAllBytes(entry.getValue().getFile().toPath()));
      }
      out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }
    catch (IOException exp) {
      throw new ProtocolException(exp);
    }
  }

  public ServiceResponse readResponse() throws IdcClientException
  {
    HttpURLConnection http = m_request.getConnection().getHttpConnection();
    try {
      if (http.getResponseCode() != HttpURLConnection.HTTP_OK) {
        throw new ProtocolException("HTTP " + http.getResponseCode() + " " + http.getResponseMessage());
      }
      String contentType = http.getContentType();
      if (contentType == null || !contentType.startsWith(HDA_CONTENT_TYPE)) {
        return new ServiceResponse(null, http.getInputStream());
      }
      DataBinder binder = new DataBinder();
      try (BufferedReader reader = new BufferedReader(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8))) {
        boolean inLocalData = false;
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
          if (line.equals("@Properties LocalData") || line.equals("@end")) {
            inLocalData = line.startsWith("@Properties");
          }
          else if (inLocalData && line.indexOf('=') > 0) {
            binder.putLocal(line.substring(0, line.indexOf('=')), unescape(line.substring(line.indexOf('=') + 1)));
          }
        }
      }
      String statusCode = binder.getLocal("StatusCode");
      if (statusCode != null && Integer.parseInt(statusCode) < 0) {
        throw new IdcClientException(binder.getLocal("StatusMessage"));
      }
      return new ServiceResponse(binder, new ByteArrayInputStream(new byte[0]));
    }
    catch (IOException exp) {
      throw new ProtocolException(exp);
    }
  }

  private static void writePart(OutputStream out, String boundary, String disposition, byte[] content) throws IOException
  {
    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; " + disposition + "\r\n").getBytes(StandardCharsets.UTF_8));
    out.write(content);
    out.write("\r\n".getBytes(StandardCharsets.UTF_8));
  }

  private static String unescape(String value)
  {
    StringBuilder result = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      if (c == '\\' && i + 1 < value.length()) {
        c = value.charAt(++i) == 'n' ? '\n' : value.charAt(i);
      }
      result.append(c);
    }
    return result.toString();
  }
}
