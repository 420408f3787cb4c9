/*
 * Stand-in for the content server client library's IdcHttpClientProvider: builds the HTTP client
 * for an http or https URL.
 */
package oracle.stellent.ridc.protocol.http;

import oracle.stellent.ridc.IdcClient;
import oracle.stellent.ridc.IdcClientConfig;
import oracle.stellent.ridc.IdcClientManager;
import oracle.stellent.ridc.IdcClientProvider;

public class IdcHttpClientProvider implements IdcClientProvider
{
  public IdcClient createClient(IdcClientManager manager, String url)
  {
    return new IdcHttpClient(manager, new IdcClientConfig(url));
  }
}
