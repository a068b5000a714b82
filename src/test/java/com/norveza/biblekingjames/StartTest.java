/*
 * Checks what a start from the splash screen leads to. The first launch reaches the reader with
 * the KJV in the database, and a second launch keeps the stored rows. The launch stores a daily
 * reminder time and schedules a repeating alarm at it. A ReadingActivity created from the launch
 * Intent has its controllers and view model set. Each test begins with startApp, and its returned
 * Intent is what the tests inspect or pass on.
 */
package com.norveza.biblekingjames;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.norveza.biblekingjames.reading.ReadingActivity;
import com.norveza.biblekingjames.splashscreen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.db.AppDatabase;
import app.pages.Diagnostic;
import app.pages.SettingsPrefs;
import app.settings2.SourceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the graph, the first-run import of the built-in KJV and the daily reminder. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs the splash screen through Robolectric's full setup and returns the Intent that
     * AppLauncher.awaitStarted gives back for it. StrongsTest and TranslationsTest build their
     * reader from this Intent too.
     */
    static Intent startApp() throws InterruptedException {
        return AppLauncher.awaitStarted(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), 300_000);
    }

    @Test
    public void firstRunImportsTheKjvAndOpensTheReaderAndASecondStartSkipsTheImport() throws Exception {
        Intent next = startApp();
        assertEquals(ReadingActivity.class.getName(), next.getComponent().getClassName());

        Application app = RuntimeEnvironment.getApplication();
        // A separate AppDatabase on the same Application reads the rows that the import wrote.
        AppDatabase database = new AppDatabase(app);
        SourceStore store = new SourceStore(database);
        // Indexes are zero-based: book 0, chapter 0 is Genesis 1, which has 31 verses.
        List<Diagnostic> genesis = store.verses("KJV", Collections.<String>emptyList(), 0, 0);
        assertEquals(31, genesis.size());
        assertEquals("In the beginning God created the heaven and the earth.", genesis.get(0).getMessage().getText());
        // Book 65, chapter 21 is Revelation 22, the 66th book's 22nd chapter. List index 20 is its
        // verse 21.
        List<Diagnostic> revelation = store.verses("KJV", Collections.<String>emptyList(), 65, 21);
        assertEquals("The grace of our Lord Jesus Christ be with you all. Amen.", revelation.get(20).getMessage().getText());

        // A second start finds the stored translation and does not import again: a verse removed
        // since stays removed.
        database.getWritableDatabase().delete("verses", "book_index = 0 AND chapter_index = 0 AND verse_index = 0", null);
        assertEquals(ReadingActivity.class.getName(), startApp().getComponent().getClassName());
        // A count of 30 rather than 31 shows the deleted verse was not written again, so the
        // second start skipped the import.
        assertEquals(30, store.verses("KJV", Collections.<String>emptyList(), 0, 0).size());
    }

    @Test
    public void firstRunSchedulesTheDailyVerseReminderAtEight() throws Exception {
        startApp();
        Application app = RuntimeEnvironment.getApplication();
        // The reminder time kept in SettingsPrefs is the value that the scheduled alarm must
        // match.
        long stored = new SettingsPrefs(app).getDailyVerseNotifyTime();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(stored, alarm.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The first trigger lies after now and, read in the default time zone by
        // Calendar.getInstance, falls at exactly 8:00.
        assertTrue(stored > System.currentTimeMillis());
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(stored);
        assertEquals(8, time.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, time.get(Calendar.MINUTE));
    }

    @Test
    public void theGraphInjectsTheReadingScreen() throws Exception {
        Intent next = startApp();
        // Only create() is run, so the fields checked below must already be set once onCreate
        // finishes.
        ReadingActivity reading = Robolectric.buildActivity(ReadingActivity.class, next).create().get();
        assertNotNull(reading.activityLauncher);
        assertNotNull(reading.toolbarController);
        assertNotNull(reading.readingViewModel);
        assertNotNull(reading.screenOnController);
        assertNotNull(reading.pagerController);
        assertNotNull(reading.detailController);
    }
}
