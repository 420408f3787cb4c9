/*
 * Stand-in for the content server client library's Connection: one connection to the server,
 * closed when it goes back to a simple pool.
 */
package oracle.stellent.ridc.protocol;

public interface Connection
{
  void close();
}
