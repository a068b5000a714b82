/*
 * Reads and writes the daily-verse notification settings in private SharedPreferences. Each setter
 * uses apply(), which updates the in-memory values at once and writes to disk in the background.
 */
package app.pages;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App preferences, in the same file and under the same keys that app.alarm.DailyVerseKt reads.
 */
public class SettingsPrefs {
    private final SharedPreferences prefs;

    public SettingsPrefs(Context context) {
        prefs = context.getSharedPreferences("com.norveza.biblekingjames", Context.MODE_PRIVATE);
    }

    public boolean isDailyVerseNotifySet() {
        // This returns false until a value is stored.
        return prefs.getBoolean("daily_verse_notify_set", false);
    }

    public void setDailyVerseNotifySet(boolean value) {
        prefs.edit().putBoolean("daily_verse_notify_set", value).apply();
    }

    /**
     * This is kept under its own key, apart from daily_verse_notify_set, and this class only
     * writes it.
     */
    public void setDailyVerseNotifyEnabled(boolean value) {
        prefs.edit().putBoolean("daily_verse_notify_enable", value).apply();
    }

    public long getDailyVerseNotifyTime() {
        // This returns 0 when no time has been saved.
        return prefs.getLong("daily_verse_notify_time", 0L);
    }

    public void setDailyVerseNotifyTime(long value) {
        prefs.edit().putLong("daily_verse_notify_time", value).apply();
    }

    /**
     * The text form is stored apart from the time value, so callers set both to keep them in step.
     */
    public void setDailyVerseNotifyTimeText(String value) {
        prefs.edit().putString("daily_verse_notify_time_text", value).apply();
    }
}
