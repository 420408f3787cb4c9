/*
 * Stand-in for the content server client library's ServiceResponse: the answer to a request,
 * either a binder of the server's local data or a stream (a downloaded file). Closing it, or its
 * stream, runs the close method that hands the connection back; getResponseAsBinder closes it.
 */
package oracle.stellent.ridc.protocol;

import java.io.IOException;
import java.io.InputStream;

import oracle.stellent.ridc.IdcClientException;
import oracle.stellent.ridc.common.io.CloseNotifyInputStream;
import oracle.stellent.ridc.model.DataBinder;

public class ServiceResponse
{
  private final DataBinder m_binder;
  private InputStream m_stream;

  /**
   * @param binder The server's local data, or null for a stream response.
   * @param stream The body of the response.
   */
  public ServiceResponse(DataBinder binder, InputStream stream)
  {
    m_binder = binder;
    m_stream = stream;
  }

  public void setCloseMethod(CloseNotifyInputStream.CloseMethod closeMethod)
  {
    m_stream = new CloseNotifyInputStream(m_stream, closeMethod);
  }

  /** The body; closing it closes the response. */
  public InputStream getResponseStream()
  {
    return m_stream;
  }

  /** The server's local data; the response is closed. */
  public DataBinder getResponseAsBinder() throws IdcClientException
  {
    if (m_binder == null) {
      throw new IdcClientException("The response is a stream, not a binder");
    }
    close();
    return m_binder;
  }

  public void close() throws IdcClientException
  {
    try {
      m_stream.close();
    }
    catch (IOException exp) {
      throw new ProtocolException(exp);
    }
  }
}
