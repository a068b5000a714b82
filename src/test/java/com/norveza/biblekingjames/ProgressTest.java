/*
 * Checks the reading-progress list against time spent in a real reader and a record written
 * straight into the progress store. The test reads Genesis 1 for three seconds, opens the progress
 * screen, adds Genesis 2 through the store, and cycles the screen so it shows the new record. It
 * then taps the Genesis row to check the per-chapter dialog. row polls the list until the wanted
 * text appears, since the counts arrive after background work.
 */
package com.norveza.biblekingjames;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.biblekingjames.reading.ReadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.cache.CacheRepository;
import app.di2.Ids;
import kotlin.coroutines.Continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reading progress screen, opened from the reader's drawer, over what the progress store holds. */
@RunWith(RobolectricTestRunner.class)
public class ProgressTest {

    /** The text of the list's row at [position] once it reads [start]... */
    static String row(Activity screen, int position, String start) throws InterruptedException {
        RecyclerView list = screen.findViewById(R.id.list);
        String text = "";
        // Runs up to 100 rounds of main-looper idling and a 50 ms sleep. Each round measures and
        // lays out the list at 1000 by 4000 pixels so that rows get bound. It reads the text from
        // the item itself when that is a TextView, else from its title child. If the start never
        // shows, the last text read is returned, and the caller's assertEquals fails on it.
        for (int i = 0; i < 100 && !text.startsWith(start); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            list.measure(1000, 4000);
            list.layout(0, 0, 1000, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            View view = holder == null ? null : holder.itemView;
            text = view == null ? "" : ((TextView) (view instanceof TextView ? view : view.findViewById(R.id.title))).getText().toString();
        }
        // Position 0 is the whole-Bible row, as its 1189-chapter total shows, and Genesis is at
        // position 1. So 67 items leave 66 book rows.
        assertEquals(67, list.getAdapter().getItemCount());
        return text;
    }

    @Test
    public void showsTheChaptersReadOfEachBookAndOnATapWhichOnes() throws Exception {
        // Genesis 1 read for longer than the tracker's minimum of 2500 ms, then the progress opened
        // from the drawer in Android's order: the reader pauses, the new screen starts, the reader stops.
        ActivityController<ReadingActivity> reader = Robolectric.buildActivity(ReadingActivity.class, StartTest.startApp()).setup();
        ReadingTest.waitFor("Genesis 1", () -> ReadingTest.row(reader.get(), 0, 0, 0) != null);
        // 3000 ms of real time passes the tracker's 2500 ms minimum, so Genesis 1 counts as read.
        // It still shows as 0 min.
        Thread.sleep(3000);
        ActivityController<? extends Activity> controller = AnnotatedTest.open(reader.pause().get(), Ids.nav_screen_6);
        reader.stop();
        Activity screen = controller.get();
        assertEquals("Genesis\n1 of 50 chapters read, 0 min", row(screen, 1, "Genesis\n1"));
        assertEquals("1 of 1189 chapters read, 0 min", row(screen, 0, "1"));

        // Genesis 2 read, into the app's store.
        App app = (App) RuntimeEnvironment.getApplication();
        CacheRepository store = (CacheRepository) ((DaggerAppComponent.AppComponentImpl) app.appComponent).readingProgressDaoProvider.get();
        // Book 0, chapter 1 is zero-based, so it means Genesis 2; the record is 4000 ms, stamped
        // now. The suspend call gets the continuation that AnnotatedTest.run passes in.
        AnnotatedTest.run((scope, c) -> store.trackReading(0, 1, 4000, System.currentTimeMillis(), (Continuation) c));

        // Stopping and starting the screen makes it show the store's new record; row then waits
        // for the Genesis row to read 2.
        controller.pause().stop().start().resume();
        String genesis = row(screen, 1, "Genesis\n2");
        assertEquals("Genesis\n2 of 50 chapters read, 0 min", genesis);
        assertEquals("Exodus\n0 of 40 chapters read, 0 min", row(screen, 2, "Exodus"));

        ((RecyclerView) screen.findViewById(R.id.list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // The tap opens a dialog with one item per Genesis chapter, 50 in all. Read items may
        // carry more text after "read", so only their start is checked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter chapters = dialog.getListView().getAdapter();
        assertEquals(50, chapters.getCount());
        assertTrue(chapters.getItem(0).toString().startsWith("Chapter 1: read"));
        assertTrue(chapters.getItem(1).toString().startsWith("Chapter 2: read"));
        assertEquals("Chapter 3: not read", chapters.getItem(2).toString());
        assertEquals("Chapter 50: not read", chapters.getItem(49).toString());
    }
}
