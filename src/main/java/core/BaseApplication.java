package core;

import android.app.Application;
import android.util.Log;

import logging.LogDispatcher;
import logging.LogListener;

/**
 * Sets up what the app needs before its object graph is built: the LogDispatcher writes to logcat.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LogDispatcher.instance.addListener(LOGCAT);
    }

    public static final LogListener LOGCAT = new LogListener() {
        @Override
        public void onLog(int priority, String tag, String msg) {
            Log.println(priority, tag, msg);
        }

        @Override
        public void onLogWithThrowable(int priority, String tag, String message, Throwable t) {
            Log.println(priority, tag, message + '\n' + Log.getStackTraceString(t));
        }
    };
}
