package utils;

import android.os.Process;
import android.os.SystemClock;

import logging.LogDispatcher;

/**
 * Logs once per process how long the start took, from the process start to the reading screen
 * being ready.
 */
public final class StartupTracker {
    public static boolean tracked;

    private StartupTracker() {
    }

    public static void track() {
        if (tracked) {
            return;
        }
        tracked = true;
        long startupMillis = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        LogDispatcher.instance.info("StartupTracker", "App started in " + startupMillis + " ms");
    }
}
