/*
 * Stand-in for the content server client library's IdcClientException: a failed request, carrying
 * the server's or the transport's message.
 */
package oracle.stellent.ridc;

public class IdcClientException extends Exception
{
  public IdcClientException(String message)
  {
    super(message);
  }

  public IdcClientException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
