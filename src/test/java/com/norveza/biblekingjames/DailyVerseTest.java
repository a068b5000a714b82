/*
 * Robolectric checks of the daily verse reminder. The first test starts the app and works out the
 * day's verse from ShortcutHelper and the stored KJV text. It fires the alarm that the first run
 * scheduled, then compares the notification with that verse and with the screen the notification
 * opens. With the reminder off in SettingsPrefs, a direct alarm broadcast posts nothing. The
 * second test moves the stored time four days back and drops the alarm, sends BOOT_COMPLETED, and
 * checks that the new trigger falls within the next day on the stored time's daily grid.
 */
package com.norveza.biblekingjames;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.norveza.biblekingjames.dailyverse.DailyVerseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Collections;

import app.alarm.AlarmScheduler;
import app.db.AppDatabase;
import app.pages.SettingsPrefs;
import app.pages.ShortcutHelper;
import app.pages.VerseIndex;
import app.settings2.SourceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily verse: the alarm posts it, its notification opens the screen, a boot re-schedules it. */
@RunWith(RobolectricTestRunner.class)
public class DailyVerseTest {

    @Test
    public void theAlarmPostsTheDaysKjvVerseWhichOpensTheDailyVerseScreenAndNothingWhenOff() throws Exception {
        // A new user: the first start imports the KJV and shows it in the reader.
        ReadingTest.openAt(StartTest.startApp(), 0, 0, 0);
        Application app = RuntimeEnvironment.getApplication();
        // Verse of the day for the current calendar date, as zero-based book, chapter and verse
        // indices.
        VerseIndex day = new ShortcutHelper(app).verseOfDay(java.util.Calendar.getInstance());
        // Reads the KJV chapter with no extra translations, and picks the verse by its zero-based
        // index.
        String verse = new SourceStore(new AppDatabase(app)).verses("KJV", Collections.<String>emptyList(), day.getBookIndex(), day.getChapterIndex())
                .get(day.getVerseIndex()).getMessage().getText();

        // The alarm the first run scheduled fires.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Sends the scheduled PendingIntent as the system would when the alarm goes off.
        alarms.getNextScheduledAlarm().operation.send();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The notification is posted asynchronously, so this polls for up to about 5 s.
        for (int i = 0; i < 100 && notifications.getAllNotifications().isEmpty(); i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        Notification notification = notifications.getAllNotifications().get(0);
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The text is the reference, a space, then the verse. For example, a 60-character text
        // with a 50-character verse leaves the first 9 characters as the reference.
        String reference = text.substring(0, text.length() - verse.length() - 1);
        assertEquals(reference + " " + verse, text);
        // Chapter and verse are shown one-based, so chapter index 2 and verse index 15 must end
        // the reference with "3:16".
        assertTrue(reference, reference.matches("\\S.* " + (day.getChapterIndex() + 1) + ":" + (day.getVerseIndex() + 1)));

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DailyVerseActivity.class.getName(), open.getComponent().getClassName());
        DailyVerseActivity screen = Robolectric.buildActivity(DailyVerseActivity.class, open).setup().get();
        TextView shown = screen.findViewById(R.id.daily_verse_text);
        // The screen fills its text later, so this polls until the text is no longer empty.
        for (int i = 0; i < 100 && shown.getText().length() == 0; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        assertEquals(verse, shown.getText().toString());
        assertEquals(reference, ((TextView) screen.findViewById(R.id.daily_verse_reference)).getText().toString());

        // With the reminder switched off, the alarm posts nothing.
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        new SettingsPrefs(app).setDailyVerseNotifyEnabled(false);
        // Sends the alarm action straight to the receiver, with no alarm scheduled.
        app.sendBroadcast(new Intent(app, com.norveza.biblekingjames.core.alarms.AlarmReceiver.class).setAction("intent.action.alarm.biblekingjames.DAILY_VERSE"));
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(50); }
        assertTrue(notifications.getAllNotifications().isEmpty());
    }

    @Test
    public void aBootSchedulesTheAlarmAgainAtTheNextOccurrenceOfTheStoredTime() throws Exception {
        StartTest.startApp();
        Application app = RuntimeEnvironment.getApplication();
        SettingsPrefs prefs = new SettingsPrefs(app);
        long day = AlarmManager.INTERVAL_DAY;
        // The stored time is days old, and the reboot dropped the alarm.
        long stored = prefs.getDailyVerseNotifyTime() - 4 * day;
        prefs.setDailyVerseNotifyTime(stored);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Cancels the alarm matching the scheduler's PendingIntent with request code 0, so the
        // null check below proves it is gone.
        alarmManager.cancel(AlarmScheduler.INSTANCE.createPendingIntent(app, 0));
        ShadowAlarmManager alarms = shadowOf(alarmManager);
        assertEquals(null, alarms.getNextScheduledAlarm());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        long trigger = alarms.getNextScheduledAlarm().getTriggerAtMs();
        long now = System.currentTimeMillis();
        // For a stored 08:00 four days ago, the next 08:00 after now lies within one day, and its
        // distance from the stored time is a whole number of days.
        assertTrue(trigger > now && trigger <= now + day);
        assertEquals(0, (trigger - stored) % day);
    }
}
