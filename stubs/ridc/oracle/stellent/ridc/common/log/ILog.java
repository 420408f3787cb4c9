/*
 * Stand-in for the content server client library's ILog: a log of leveled messages.
 */
package oracle.stellent.ridc.common.log;

public interface ILog
{
  enum Level { DEBUG, INFO, WARN, ERROR }

  void log(String message, Level level);
}
