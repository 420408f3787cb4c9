/*
 * Stand-in for the content server client library's ConnectionPoolManager: knows the connection
 * pool models by name. The one model here, "simple", opens a connection for each request and
 * closes it on release.
 */
package oracle.stellent.ridc.protocol;

import oracle.stellent.ridc.IdcClientConfig;

public class ConnectionPoolManager
{
  public static final String SIMPLE_MODEL = "simple";

  public boolean isConnectionPoolRegistered(String model)
  {
    return SIMPLE_MODEL.equals(model);
  }

  public <TConnection extends Connection, TConfig extends IdcClientConfig> ConnectionPool<TConnection> createConnectionPool(
    String model, final TConfig config, final ConnectionManager<TConnection, TConfig> manager) throws ProtocolException
  {
    if (!isConnectionPoolRegistered(model)) {
      throw new ProtocolException(String.format("Unknown connection pool model '%s'", model));
    }
    return new ConnectionPool<TConnection>() {
      public TConnection acquireConnection() throws ProtocolException
      {
        return manager.createConnection(config);
      }

      public void releaseConnection(TConnection connection)
      {
        connection.close();
      }
    };
  }
}
