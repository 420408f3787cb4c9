/*
 * Stand-in for the content server client library's TransferFile: a local file to upload with a
 * request.
 */
package oracle.stellent.ridc.model;

import java.io.File;

public class TransferFile
{
  private final File m_file;

  public TransferFile(File file)
  {
    m_file = file;
  }

  public File getFile()
  {
    return m_file;
  }
}
