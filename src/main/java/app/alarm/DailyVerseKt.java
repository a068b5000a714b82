package app.alarm;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.StringCompanionObject;

public abstract class DailyVerseKt {
    /**
     * Returns 0 when no time has been stored.
     */
    public static final long getNotifyTime(Context context) {
        return context
                .getSharedPreferences("com.norveza.biblekingjames", 0)
                .getLong("daily_verse_notify_time", 0);
    }

    public static final Pair<Date, String> buildNotifyTime(
            Calendar calendar, int hour, int minute
    ) {
        try {
            String amPm;
            // hour is 0-23 and is printed on the 12-hour clock, so 13 and 5 give "01:05 PM" and
            // 0 gives "12:..".
            if (hour < 12) {
                amPm = "AM";
            } else {
                amPm = "PM";
            }
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;

            String simpleTime = String.format(
                    "%02d:%02d %s",
                    Arrays.copyOf(new Object[]{Integer.valueOf(hour % 12 == 0 ? 12 : hour % 12),
                                               Integer.valueOf(minute), amPm}, 3)
            );
            // Formatting and parsing back truncates the calendar time to whole seconds in the
            // default time zone, e.g. 08:30:15.742 becomes 08:30:15.000.
            DateFormat format = new SimpleDateFormat(
                    "dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            String s = format.format(calendar.getTime());
            Date dateTime = format.parse(s);

            return new Pair<>(dateTime, simpleTime);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * True only when both flags are stored as true; a missing key counts as false.
     */
    public static final boolean isNotifyEnabled(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences(
                "com.norveza.biblekingjames", 0);
        Boolean notifySet = mPrefs.getBoolean("daily_verse_notify_set", false);
        if (notifySet) {
            Boolean notifyEnabled = mPrefs.getBoolean(
                    "daily_verse_notify_enable", false);
            if (notifyEnabled) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adds whole days until the time is in the future: a time one hour ago becomes 23 hours from
     * now, and a time two days old also lands within the next day.
     */
    public static final long nextOccurrence(long nextOccurrence) {
        while (nextOccurrence < System.currentTimeMillis()) {
            nextOccurrence += 86400000L;
        }

        return nextOccurrence;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
