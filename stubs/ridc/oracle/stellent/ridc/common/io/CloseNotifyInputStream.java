/*
 * Stand-in for the content server client library's CloseNotifyInputStream: a stream that runs a
 * close method once, when it is closed.
 */
package oracle.stellent.ridc.common.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CloseNotifyInputStream extends FilterInputStream
{
  /** What to run when the stream is closed. */
  public interface CloseMethod
  {
    void close() throws IOException;
  }

  private CloseMethod m_closeMethod;

  public CloseNotifyInputStream(InputStream in, CloseMethod closeMethod)
  {
    super(in);
    m_closeMethod = closeMethod;
  }

  @Override
  public void close() throws IOException
  {
    try {
      super.close();
    }
    finally {
      if (m_closeMethod != null) {
        CloseMethod closeMethod = m_closeMethod;
        m_closeMethod = null;
        closeMethod.close();
      }
    }
  }
}
