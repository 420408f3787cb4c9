/*
 * Stand-in for the content server client library's IdcClientProvider: builds the client for the
 * protocol it is registered under with IdcClientManager.
 */
package oracle.stellent.ridc;

public interface IdcClientProvider
{
  IdcClient createClient(IdcClientManager manager, String url) throws IdcClientException;
}
