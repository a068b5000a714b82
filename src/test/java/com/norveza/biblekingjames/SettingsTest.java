package com.norveza.biblekingjames;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norveza.biblekingjames.reading.ReadingActivity;
import com.norveza.biblekingjames.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import app.db.AppDatabase;
import app.db.ItemTable;
import app.di2.Ids;
import app.pages.Bookmark;
import app.pages.VerseIndex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: display options seen in the reader, the daily reminder, export and import. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static final String GENESIS = "In the beginning God created";

    @Test
    public void textSizeAndNightThemeChangeTheReadersVerses() throws Exception {
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, StartTest.startApp()).setup().get();
        View decor = reader.getWindow().getDecorView();
        await("verses shown", () -> find(decor, GENESIS) != null);
        float size = find(decor, GENESIS).getTextSize();
        int day = find(decor, GENESIS).getCurrentTextColor();

        reader.onNavigationItemSelected(reader.navigationView.getMenu().findItem(Ids.nav_screen_7));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        SeekBar textSize = settings.findViewById(Ids.textSize);
        await("options shown", () -> textSize.getProgress() == 50);
        textSize.setProgress(100);
        shadowOf(textSize).getOnSeekBarChangeListener().onStopTrackingTouch(textSize);
        await("verse text larger", () -> find(decor, GENESIS) != null && find(decor, GENESIS).getTextSize() == size * 1.5f);

        settings.findViewById(Ids.nightMode).performClick();
        await("verse text light", () -> find(decor, GENESIS) != null && find(decor, GENESIS).getCurrentTextColor() == Color.WHITE);
        assertEquals(Color.BLACK, reader.navigationView.getBackgroundTintList().getDefaultColor());
        assertTrue(day != Color.WHITE);
    }

    @Test
    public void theReminderSwitchesOffAndOnAtHalfPastNine() throws Exception {
        StartTest.startApp();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View reminder = settings.findViewById(Ids.dailyVerse);

        reminder.performClick();
        assertNull(alarms.getNextScheduledAlarm());

        settings.findViewById(Ids.dailyVerseTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 30);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertNull(alarms.getNextScheduledAlarm());
        reminder.performClick();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals("09:30 PM", app.getSharedPreferences("com.norveza.biblekingjames", 0).getString("daily_verse_notify_time_text", null));
    }

    @Test
    public void twoBookmarksExportedAndImportedAreRestored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ItemTable bookmarks = new ItemTable(new AppDatabase(app), ItemTable.BOOKMARKS);
        bookmarks.save(Arrays.asList(new Bookmark(new VerseIndex(0, 0, 0), 1L), new Bookmark(new VerseIndex(42, 2, 15), 2L)));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        File file = new File(app.getCacheDir(), "export.json");

        settings.findViewById(Ids.backup).performClick();
        Intent create = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        shadowOf(settings).receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await("exported", () -> file.length() > 0);

        bookmarks.remove(new VerseIndex(0, 0, 0));
        bookmarks.remove(new VerseIndex(42, 2, 15));
        settings.findViewById(Ids.restore).performClick();
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.getAction());
        shadowOf(settings).receiveResult(open, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await("imported", () -> bookmarks.all(0).size() == 2);
        assertEquals(Arrays.asList(new Bookmark(new VerseIndex(0, 0, 0), 1L), new Bookmark(new VerseIndex(42, 2, 15), 2L)), bookmarks.all(0));
    }
}
