package utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/**
 * Usage access ("Apps with usage access" in the system Settings) for this app. The reading screen
 * plays chapter audio only when the user has granted it there.
 */
public final class UsageAccess {
    private UsageAccess() {
    }

    public static boolean isAvailable(Context context) {
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return manager != null && manager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
