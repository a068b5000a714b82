/*
 * Schedules and cancels one daily repeating wake-up alarm that broadcasts a fixed action to
 * AlarmReceiver. Scheduling also enables the boot receiver, and cancelling disables it, so the
 * receiver is switched on only while an alarm is meant to exist.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.norveza.biblekingjames.core.alarms.AlarmReceiver;
import com.norveza.biblekingjames.core.alarms.BootCompleteReceiver;

public final class AlarmScheduler {
    /**
     * The class keeps no fields, so this single shared instance is all callers need.
     */
    public static final AlarmScheduler INSTANCE = new AlarmScheduler();

    public final AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The stored time is moved forward by whole days until it is in the future; an unset time of 0
     * becomes the next midnight UTC.
     */
    public final void scheduleDaily(Context context) {
        schedule(context, DailyVerseKt.nextOccurrence(DailyVerseKt.getNotifyTime(context)));
    }

    /**
     * Request code 0 and the fixed action and target make every call describe the same
     * PendingIntent, which is what lets cancel find the one that schedule registered.
     */
    public final PendingIntent createPendingIntent(Context context, int flags) {
        Intent intent = new Intent(context.getApplicationContext(), AlarmReceiver.class);
        intent.setAction("intent.action.alarm.biblekingjames.DAILY_VERSE");
        return PendingIntent.getBroadcast(context.getApplicationContext(), 0, intent, flags);
    }

    /**
     * triggerTime is wall-clock epoch milliseconds, because the alarm uses RTC_WAKEUP.
     */
    public final void schedule(Context context, long triggerTime) {
        // The boot receiver is enabled before the alarm is set.
        enableBootReceiver(context);
        // Repeats every day; being inexact, the system may shift each
        // delivery.
        getAlarmManager(context).setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                AlarmManager.INTERVAL_DAY,
                createPendingIntent(context, 0)
        );
    }

    public final void cancel(Context context) {
        disableBootReceiver(context);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists. Cancelling with
        // nothing scheduled therefore only disables the boot receiver.
        PendingIntent pendingIntent = createPendingIntent(context, PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null) {
            INSTANCE.getAlarmManager(context).cancel(pendingIntent);
            // Cancelling the PendingIntent itself as well as the alarm means a later
            // FLAG_NO_CREATE lookup returns null.
            pendingIntent.cancel();
        }
    }

    public final void enableBootReceiver(Context context) {
        ComponentName componentName = new ComponentName(context, BootCompleteReceiver.class);
        PackageManager packageManager = context.getPackageManager();
        if (packageManager != null) {
            packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        }
    }

    public final void disableBootReceiver(Context context) {
        ComponentName componentName = new ComponentName(context, BootCompleteReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }
}
