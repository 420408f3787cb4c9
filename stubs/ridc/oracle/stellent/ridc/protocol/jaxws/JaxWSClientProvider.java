/*
 * Stand-in for the content server client library's JaxWSClientProvider. The JAX-WS web service
 * protocol is not offered by any server here, so it refuses to build a client.
 */
package oracle.stellent.ridc.protocol.jaxws;

import oracle.stellent.ridc.IdcClient;
import oracle.stellent.ridc.IdcClientException;
import oracle.stellent.ridc.IdcClientManager;
import oracle.stellent.ridc.IdcClientProvider;

public class JaxWSClientProvider implements IdcClientProvider
{
  public IdcClient createClient(IdcClientManager manager, String url) throws IdcClientException
  {
    throw new IdcClientException(String.format("The jaxws web service protocol of '%s' is not supported", url));
  }
}
