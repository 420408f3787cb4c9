/*
 * Stand-in for the content server client library's IntradocClientProvider. The idc and idcs socket
 * protocols are not offered by any server here, so it refuses to build a client.
 */
package oracle.stellent.ridc.protocol.intradoc;

import oracle.stellent.ridc.IdcClient;
import oracle.stellent.ridc.IdcClientException;
import oracle.stellent.ridc.IdcClientManager;
import oracle.stellent.ridc.IdcClientProvider;

public class IntradocClientProvider implements IdcClientProvider
{
  public IdcClient createClient(IdcClientManager manager, String url) throws IdcClientException
  {
    throw new IdcClientException(String.format("The Intradoc socket protocol of '%s' is not supported", url));
  }
}
