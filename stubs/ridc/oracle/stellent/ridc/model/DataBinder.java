/*
 * Stand-in for the content server client library's DataBinder: the local data (name/value pairs)
 * and the files of a request, or the local data of a response.
 */
package oracle.stellent.ridc.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataBinder
{
  private final Map<String, String> m_localData = new LinkedHashMap<String, String>();
  private final Map<String, TransferFile> m_files = new LinkedHashMap<String, TransferFile>();

  public void putLocal(String name, String value)
  {
    m_localData.put(name, value);
  }

  /** The value, or null when the binder has none of that name. */
  public String getLocal(String name)
  {
    return m_localData.get(name);
  }

  public Map<String, String> getLocalData()
  {
    return m_localData;
  }

  /** Adds a file to upload under the form field name. */
  public void addFile(String name, TransferFile file)
  {
    m_files.put(name, file);
  }

  public Map<String, TransferFile> getFiles()
  {
    return m_files;
  }
}
