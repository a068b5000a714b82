package utils;

import android.app.ActivityManager;
import android.content.Context;

public final class ServiceUtils {
    private ServiceUtils() {
    }

    /**
     * True when a service of this app with the given class name is running. getRunningServices
     * still reports the caller's own services.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
