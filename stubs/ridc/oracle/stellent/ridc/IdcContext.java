/*
 * Stand-in for the content server client library's IdcContext: the user on whose behalf requests
 * are sent.
 */
package oracle.stellent.ridc;

public class IdcContext
{
  private final String m_user;

  public IdcContext(String user)
  {
    m_user = user;
  }

  public String getUser()
  {
    return m_user;
  }
}
