/*
 * Checks the settings screen against the reader and the system. Text size and night mode must
 * change the verse text a running reader shows. The daily reminder must schedule its alarm at the
 * picked time. Export and then import must bring back a bookmark, highlight and note removed in
 * between. Settings is reached through the reader's drawer or built directly, and the helpers of
 * ReadingTest and DetailPanelTest handle verse rows and the detail panel. find searches a view
 * tree for text, await polls as the other tests do, and pick answers the file chooser that a
 * backup button starts.
 */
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
import com.norveza.biblekingjames.reading.detail.VerseDetailViewLayout;
import com.norveza.biblekingjames.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.db.AppDatabase;
import app.db.ItemTable;
import app.di2.Ids;
import app.pages.SettingsPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen: display options seen in the reader, the daily reminder, export and import. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs at most 200 rounds, each of 100 ms looper time and a 20 ms sleep, then asserts the
     * condition once more with the message.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /**
     * Searches the view tree depth-first and returns the first TextView whose text contains the
     * string, or null when none does. The tests find the reader's verse text this way.
     */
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

    /**
     * The opening words of Genesis 1:1, used to find the first verse's text view.
     */
    static final String GENESIS = "In the beginning God created";

    @Test
    public void textSizeAndNightThemeChangeTheReadersVerses() throws Exception {
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, StartTest.startApp()).setup().get();
        View decor = reader.getWindow().getDecorView();
        await("verses shown", () -> find(decor, GENESIS) != null);
        // Size and colour are measured at the default settings, before any change.
        float size = find(decor, GENESIS).getTextSize();
        int day = find(decor, GENESIS).getCurrentTextColor();

        reader.onNavigationItemSelected(reader.navigationView.getMenu().findItem(Ids.nav_screen_7));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(reader).getNextStartedActivity()).setup().get();
        SeekBar textSize = settings.findViewById(Ids.textSize);
        // Progress 50 is the starting size, and 100 must give exactly 1.5 times the measured size,
        // so 40 px becomes 60 px.
        await("options shown", () -> textSize.getProgress() == 50);
        textSize.setProgress(100);
        // setProgress does not call onStopTrackingTouch, which only a touch gesture triggers, so
        // the test calls the listener itself.
        shadowOf(textSize).getOnSeekBarChangeListener().onStopTrackingTouch(textSize);
        await("verse text larger", () -> find(decor, GENESIS) != null && find(decor, GENESIS).getTextSize() == size * 1.5f);

        settings.findViewById(Ids.nightMode).performClick();
        // Night mode must give white verse text and a black drawer background. The check that the
        // day colour was not white shows the text really changed.
        await("verse text light", () -> find(decor, GENESIS) != null && find(decor, GENESIS).getCurrentTextColor() == Color.WHITE);
        assertEquals(Color.BLACK, reader.navigationView.getBackgroundTintList().getDefaultColor());
        assertTrue(day != Color.WHITE);
    }

    @Test
    public void theReminderSwitchesOffAndOnAtHalfPastNine() throws Exception {
        // startApp prepares the app before the settings screen is built directly, without an
        // intent.
        StartTest.startApp();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View reminder = settings.findViewById(Ids.dailyVerse);

        // After this first click, no alarm may be scheduled; the later click must schedule one.
        reminder.performClick();
        assertNull(alarms.getNextScheduledAlarm());

        // A stored time days ahead: the picked time still rings at its next occurrence from now.
        new SettingsPrefs(app).setDailyVerseNotifyTime(System.currentTimeMillis() + 2 * AlarmManager.INTERVAL_DAY);
        // Opening the time picker, setting 21:30 and confirming only stores the time. The reminder
        // is still off, so no alarm exists yet.
        settings.findViewById(Ids.dailyVerseTime).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(21, 30);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertNull(alarms.getNextScheduledAlarm());
        reminder.performClick();
        // The alarm must ring at 21:30 local time within the next day: strictly after now and at
        // most 24 hours ahead, not on the stored date two days out.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, time.get(Calendar.MINUTE));
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        // The picked time is also kept as text in the app's shared preferences.
        assertEquals("09:30 PM", app.getSharedPreferences("com.norveza.biblekingjames", 0).getString("daily_verse_notify_time_text", null));
    }

    /** Picks the file for the export or import button and waits for the message. */
    static void pick(SettingsActivity settings, int button, String action, File file, String message) throws InterruptedException {
        // The click must start an activity for a result with the given action. The test answers it
        // with RESULT_OK and the file's Uri, as a document picker would, then waits for the toast
        // message.
        settings.findViewById(button).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(action, intent.getAction());
        shadowOf(settings).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        await(message, () -> message.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void bookmarkHighlightAndNoteExportedRemovedAndImportedShowInTheReaderAgain() throws Exception {
        ActivityController<ReadingActivity> reader = Robolectric.buildActivity(ReadingActivity.class, StartTest.startApp()).setup();
        ReadingTest.waitFor("Genesis 1:1", () -> ReadingTest.row(reader.get(), 0, 0, 0) != null);
        // A bookmark, a highlight and a note are added to Genesis 1:1 through the panel, and the
        // row is checked after each one.
        ReadingTest.row(reader.get(), 0, 0, 0).itemView.performClick();
        VerseDetailViewLayout panel = ReadingTest.panel(reader.get());
        ReadingTest.waitFor("the panel", panel::isOpen);
        panel.bookmarkButton.performClick();
        DetailPanelTest.assertRow(reader.get(), true, 0, false);
        DetailPanelTest.swatch(panel, DetailPanelTest.YELLOW).performClick();
        DetailPanelTest.assertRow(reader.get(), true, DetailPanelTest.YELLOW, false);
        panel.noteEdit.setText("test note");
        panel.saveNoteButton.performClick();
        DetailPanelTest.assertRow(reader.get(), true, DetailPanelTest.YELLOW, true);
        // The export file sits in the app's cache directory. The bookmarks table is read before
        // the export so it can be compared after the import.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export.json");
        ItemTable bookmarks = new ItemTable(new AppDatabase(RuntimeEnvironment.getApplication()), ItemTable.BOOKMARKS);
        List<?> saved = bookmarks.all(0);
        assertEquals(1, saved.size());
        // The export runs from a settings screen built directly, and the backup button must start
        // ACTION_CREATE_DOCUMENT.
        pick(Robolectric.buildActivity(SettingsActivity.class).setup().get(), Ids.backup, Intent.ACTION_CREATE_DOCUMENT, file, "Export done.");

        // Removing all three leaves the import as the only way they can come back.
        panel.bookmarkButton.performClick();
        DetailPanelTest.assertRow(reader.get(), false, DetailPanelTest.YELLOW, true);
        DetailPanelTest.swatch(panel, 0).performClick();
        DetailPanelTest.assertRow(reader.get(), false, 0, true);
        panel.noteEdit.setText("");
        panel.saveNoteButton.performClick();
        DetailPanelTest.assertRow(reader.get(), false, 0, false);
        // The import from the settings opened in the drawer, in Android's order of the two lifecycles.
        reader.pause().get().onNavigationItemSelected(reader.get().navigationView.getMenu().findItem(Ids.nav_screen_7));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(reader.get()).getNextStartedActivity()).setup().get();
        // The reader stops only after settings is set up, so it is paused, not stopped, while the
        // new screen starts.
        reader.stop();
        pick(settings, Ids.restore, Intent.ACTION_OPEN_DOCUMENT, file, "Import done.");
        // The bookmark comes back as it was saved, its time included.
        assertEquals(saved, bookmarks.all(0));
        // The reader is restarted and resumed, and its row must show the imported bookmark,
        // highlight and note.
        reader.start().resume();
        DetailPanelTest.assertRow(reader.get(), true, DetailPanelTest.YELLOW, true);
    }
}
