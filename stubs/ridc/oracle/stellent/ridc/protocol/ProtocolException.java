/*
 * Stand-in for the content server client library's ProtocolException: a failure of the transport,
 * possibly caused by an IOException.
 */
package oracle.stellent.ridc.protocol;

import java.io.IOException;

import oracle.stellent.ridc.IdcClientException;

public class ProtocolException extends IdcClientException
{
  public ProtocolException(String message)
  {
    super(message);
  }

  public ProtocolException(IOException cause)
  {
    super(cause.getMessage(), cause);
  }

  public boolean isIOException()
  {
    return getCause() instanceof IOException;
  }
}
