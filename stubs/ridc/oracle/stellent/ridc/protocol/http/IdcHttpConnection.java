/*
 * Stand-in for the content server client library's HTTP connection: one HTTP exchange with the
 * server URL, opened on first use and disconnected on close.
 */
package oracle.stellent.ridc.protocol.http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import oracle.stellent.ridc.protocol.Connection;
import oracle.stellent.ridc.protocol.ProtocolException;

public class IdcHttpConnection implements Connection
{
  private final String m_url;
  private HttpURLConnection m_http = null;

  public IdcHttpConnection(String url)
  {
    m_url = url;
  }

  public HttpURLConnection getHttpConnection() throws ProtocolException
  {
    try {
      if (m_http == null) {
        m_http = (HttpURLConnection) new URL(m_url).openConnection();
      }
      return m_http;
    }
    catch (IOException exp) {
      throw new ProtocolException(exp);
    }
  }

  public void close()
  {
    if (m_http != null) {
      m_http.disconnect();
    }
  }
}
