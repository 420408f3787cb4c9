/*
 * Stand-in for the content server client library's StringTools.
 */
package oracle.stellent.ridc.common.util;

public class StringTools
{
  private StringTools()
  {
  }

  /** True for null or a string of white space only. */
  public static boolean isEmpty(String value)
  {
    return value == null || value.trim().isEmpty();
  }
}
