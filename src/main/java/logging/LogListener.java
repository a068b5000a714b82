package logging;

/**
 * Simple logging listener interface.
 */
public interface LogListener {

  /** On log message */
  void onLog(int priority, String tag, String msg);

  /** On log message with Exception */
  void onLogWithThrowable(int priority, String tag, String message, Throwable t);
}
