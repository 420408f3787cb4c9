/*
 * Stand-in for the content server client library's IdcClientConfig: the configuration of one
 * client, here the server URL and the name of the connection pool model.
 */
package oracle.stellent.ridc;

public class IdcClientConfig
{
  private final String m_connectionString;
  private String m_connectionPool = "simple";

  public IdcClientConfig(String connectionString)
  {
    m_connectionString = connectionString;
  }

  /** The URL of the server. */
  public String getConnectionString()
  {
    return m_connectionString;
  }

  /** The name of the connection pool model, as registered with the ConnectionPoolManager. */
  public String getConnectionPool()
  {
    return m_connectionPool;
  }

  public void setConnectionPool(String connectionPool)
  {
    m_connectionPool = connectionPool;
  }
}
