/*
 * Stand-in for the content server client library's ServiceRequest: one request, its user, its
 * binder and the connection it is sent on.
 */
package oracle.stellent.ridc.protocol;

import oracle.stellent.ridc.IdcContext;
import oracle.stellent.ridc.model.DataBinder;

public class ServiceRequest<TConnection extends Connection>
{
  private final IdcContext m_userContext;
  private final DataBinder m_dataBinder;
  private final TConnection m_connection;

  public ServiceRequest(IdcContext userContext, DataBinder dataBinder, TConnection connection)
  {
    m_userContext = userContext;
    m_dataBinder = dataBinder;
    m_connection = connection;
  }

  public IdcContext getUserContext()
  {
    return m_userContext;
  }

  public DataBinder getDataBinder()
  {
    return m_dataBinder;
  }

  public TConnection getConnection()
  {
    return m_connection;
  }
}
