/*
 * Stand-in for the content server client library's ConnectionPool: hands out a connection for a
 * request and takes it back when the response is closed.
 */
package oracle.stellent.ridc.protocol;

public interface ConnectionPool<TConnection extends Connection>
{
  TConnection acquireConnection() throws ProtocolException;

  void releaseConnection(TConnection connection) throws ProtocolException;
}
