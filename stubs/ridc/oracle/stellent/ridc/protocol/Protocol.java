/*
 * Stand-in for the content server client library's Protocol: writes one request to the server and
 * reads its response.
 */
package oracle.stellent.ridc.protocol;

import oracle.stellent.ridc.IdcClientException;

public interface Protocol
{
  void writeRequest() throws IdcClientException;

  ServiceResponse readResponse() throws IdcClientException;
}
