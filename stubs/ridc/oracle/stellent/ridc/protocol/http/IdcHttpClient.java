/*
 * Stand-in for the content server client library's IdcHttpClient: a client that posts each request
 * to the server URL over HTTP.
 */
package oracle.stellent.ridc.protocol.http;

import oracle.stellent.ridc.IdcClient;
import oracle.stellent.ridc.IdcClientConfig;
import oracle.stellent.ridc.IdcClientManager;
import oracle.stellent.ridc.protocol.ConnectionManager;
import oracle.stellent.ridc.protocol.ServiceRequest;

public class IdcHttpClient extends IdcClient<IdcClientConfig, IdcHttpProtocol, IdcHttpConnection>
{
  public IdcHttpClient(IdcClientManager clientManager, IdcClientConfig clientConfig)
  {
    super(clientManager, clientConfig);
  }

  @Override
  protected IdcHttpProtocol createProtocol(ServiceRequest<IdcHttpConnection> request)
  {
    return new IdcHttpProtocol(request);
  }

  @Override
  protected ConnectionManager<IdcHttpConnection, IdcClientConfig> createConnectionManager()
  {
    return config -> new IdcHttpConnection(config.getConnectionString());
  }
}
