/*
 * Stand-in for the content server client library's DataFactory: creates the data objects of
 * requests.
 */
package oracle.stellent.ridc.model;

public interface DataFactory
{
  DataBinder createBinder();
}
