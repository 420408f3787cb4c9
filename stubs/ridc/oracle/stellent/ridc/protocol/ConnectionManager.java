/*
 * Stand-in for the content server client library's ConnectionManager: opens the connections that
 * a pool hands out.
 */
package oracle.stellent.ridc.protocol;

import oracle.stellent.ridc.IdcClientConfig;

public interface ConnectionManager<TConnection extends Connection, TConfig extends IdcClientConfig>
{
  TConnection createConnection(TConfig config) throws ProtocolException;
}
