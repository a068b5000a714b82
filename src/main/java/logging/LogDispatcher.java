package logging;

import android.util.Log;

import java.util.ArrayList;

/** Minimal logging facade (debug, info, warning and error). */
public final class LogDispatcher {
  public static final LogDispatcher instance = new LogDispatcher();

  /**
   * Static and shared by every instance, not synchronized; with no listeners registered every
   * dispatch does nothing.
   */
  public static final ArrayList<LogListener> listeners = new ArrayList<LogListener>();

  public final void addListener(LogListener listener) {
    // Duplicates are judged by equals, so a listener added twice still receives each message once.
    if (listeners.contains(listener) == false) {
      listeners.add(listener);
    }
  }

  /** Dispatches Debug method. */
  public final void debug(String tag, String str) {
    dispatch(Log.DEBUG, tag, str);
  }

  /** Dispatches Info method. */
  public final void info(String tag, String str) {
    dispatch(Log.INFO, tag, str);
  }

  public final void infoWithThrowable(String tag, String str, Throwable throwable) {
    dispatchWithThrowable(Log.INFO, tag, str, throwable);
  }

  /** Dispatches Warning method with Exception. */
  public final void warnWithThrowable(String tag, String str, Throwable t) {
    dispatchWithThrowable(Log.WARN, tag, str, t);
  }

  /** Dispatches Error method with Exception; static, so callable on the class or the instance. */
  public static void error(String tag, String str, Throwable t) {
    instance.dispatchWithThrowable(Log.ERROR, tag, str, t);
  }

  public final void dispatch(int priority, String tag, String message) {
    // A listener that registers another listener from inside onLog makes this for-each loop throw
    // ConcurrentModificationException.
    for (LogListener listener : listeners) {
      listener.onLog(priority, tag, message);
    }
  }

  public final void dispatchWithThrowable(int priority, String tag, String message, Throwable t) {
    for (LogListener listener : listeners) {
      listener.onLogWithThrowable(priority, tag, message, t);
    }
  }
}
