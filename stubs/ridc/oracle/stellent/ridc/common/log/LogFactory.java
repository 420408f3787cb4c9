/*
 * Stand-in for the content server client library's LogFactory: hands out logs that write to the
 * standard error stream, named after their class.
 */
package oracle.stellent.ridc.common.log;

public class LogFactory
{
  private LogFactory()
  {
  }

  public static ILog getLog(Class<?> owner)
  {
    return (message, level) -> System.err.println(level + " " + owner.getName() + ": " + message);
  }
}
