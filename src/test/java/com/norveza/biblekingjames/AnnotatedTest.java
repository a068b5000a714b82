/*
 * Robolectric checks that the bookmark, highlight and note lists show what the reader's detail
 * panel saved. The panel's suspend methods are driven from Java through run. Each list screen is
 * opened from the reader's drawer with open, and rows re-lays out the RecyclerView until it holds
 * the expected rows. For each screen the test checks the title, the order, the text and the
 * highlight colour, that a changed sort order survives reopening, and that tapping a row returns
 * to the reader at that verse. It finishes by checking that a removed bookmark is gone.
 */
package com.norveza.biblekingjames;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norveza.biblekingjames.annotated.toolbar.AnnotatedVersesToolbar;
import com.norveza.biblekingjames.reading.ReadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.AppDatabase;
import app.di2.Ids;
import app.settings2.SourceStore;
import app.pages.VerseIndex;
import app.strongnumber.StrongNumberViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The bookmarks, highlights and notes screens over what the reader's detail panel saved. */
@RunWith(RobolectricTestRunner.class)
public class AnnotatedTest {
    /**
     * The texts of Genesis 1:1 and John 3:16 that the non-note rows are checked against.
     */
    static final String GENESIS = "In the beginning God created the heaven and the earth.";
    static final String JOHN = "For God so loved the world";

    /**
     * Calls a Kotlin suspend function from Java: runBlocking supplies the continuation that block
     * passes on, and the short sleep gives other threads 20 ms afterwards.
     */
    static void run(Function2<Object, Object, Object> block) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> block.invoke(null, continuation));
        Thread.sleep(20);
    }

    /** The rows once the list shows [count] rows, the first starting with [first]. */
    static List<TextView> rows(Activity screen, int count, String first) throws InterruptedException {
        RecyclerView list = screen.findViewById(Ids.verseList);
        List<TextView> rows = new ArrayList<>();
        // Tries up to 100 times, about 5 s in all, until the list has count children and the first
        // one starts with first. An empty first matches any text.
        for (int i = 0; i < 100 && (rows.size() != count || !rows.get(0).getText().toString().startsWith(first)); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            // Measures and lays out the list by hand so that the adapter's rows are attached as
            // children.
            list.measure(1000, 2000);
            list.layout(0, 0, 1000, 2000);
            rows.clear();
            // Every child is cast to TextView, so each row must be a single TextView.
            for (int c = 0; c < list.getChildCount(); c++) rows.add((TextView) list.getChildAt(c));
        }
        // These checks run after the polling, so a timeout reports the actual count or first text.
        assertEquals(count, rows.size());
        assertTrue(rows.get(0).getText().toString(), rows.get(0).getText().toString().startsWith(first));
        return rows;
    }

    /** Opens a screen from the reader's drawer. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> open(ReadingActivity reader, int navId) throws Exception {
        reader.onNavigationItemSelected(reader.navigationView.getMenu().findItem(navId));
        Intent intent = AppLauncher.awaitStarted(reader, 10_000);
        // The class to build comes from the started intent's component, so the drawer item decides
        // which screen is set up.
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    @Test
    public void eachScreenListsWhatTheReaderSavedSortsKeepsTheOrderAndOpensTheVerse() throws Exception {
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, StartTest.startApp()).setup().get();
        ActivityController<? extends Activity> empty = open(reader, Ids.nav_screen_1);
        // With nothing saved the list holds one placeholder row, which the empty prefix accepts.
        assertEquals("No bookmarks yet.", rows(empty.get(), 1, "").get(0).getText().toString());
        empty.pause().stop().destroy();

        StrongNumberViewModel panel = reader.detailController.getModel();
        // Indices are zero-based: (0, 0, 0) is Genesis 1:1 and (42, 2, 15) is John 3:16, the 43rd
        // book, chapter 2+1 and verse 15+1.
        VerseIndex genesis = new VerseIndex(0, 0, 0);
        VerseIndex john = new VerseIndex(42, 2, 15);
        // ARGB for opaque yellow, which the highlight span must carry unchanged.
        int yellow = 0xFFFFFF00;
        for (VerseIndex verse : Arrays.asList(genesis, john)) {
            run((s, c) -> panel.addBookmark(verse, (kotlin.coroutines.Continuation) c));
            run((s, c) -> panel.saveHighlight(verse, yellow, (kotlin.coroutines.Continuation) c));
            // The note text ends in the book index, giving "note 0" and "note 42", which the notes
            // screen checks later.
            run((s, c) -> panel.saveNote(verse, "note " + verse.getBookIndex(), (kotlin.coroutines.Continuation) c));
        }

        // A second database over the same app reads the current verse that a tap saves. It is
        // closed at the end.
        AppDatabase database = new AppDatabase(RuntimeEnvironment.getApplication());
        SourceStore sources = new SourceStore(database);
        List<Integer> screens = Arrays.asList(Ids.nav_screen_1, Ids.nav_screen_4, Ids.nav_screen_5);
        String[] titles = {"Bookmarks", "Highlights", "Notes"};
        // Titles are found with screens.indexOf(navId), so both lists must keep the same order.
        for (int navId : screens) {
            ActivityController<? extends Activity> screen = open(reader, navId);
            AnnotatedVersesToolbar toolbar = screen.get().findViewById(Ids.toolbar);
            assertEquals(titles[screens.indexOf(navId)], toolbar.getTitle().toString());
            // The default order is by verse, with the full reference on its own line, so Genesis
            // comes first.
            List<TextView> rows = rows(screen.get(), 2, "Genesis 1:1\n");
            String first = rows.get(0).getText().toString();
            String second = rows.get(1).getText().toString();
            assertTrue(first, first.startsWith("Genesis 1:1\n"));
            assertTrue(second, second.startsWith("John 3:16\n"));
            // Note rows end with the note text, and the other rows carry the verse text.
            if (navId == Ids.nav_screen_5) {
                assertTrue(first, first.endsWith("note 0"));
                assertTrue(second, second.endsWith("note 42"));
            } else {
                assertTrue(first, first.endsWith(GENESIS));
                assertTrue(second, second.contains(JOHN));
            }
            if (navId == Ids.nav_screen_4) {
                // The highlight row's text is Spanned, and its first BackgroundColorSpan holds the
                // saved colour.
                BackgroundColorSpan[] spans = ((Spanned) rows.get(0).getText()).getSpans(0, first.length(), BackgroundColorSpan.class);
                assertEquals(yellow, spans[0].getBackgroundColor());
            }

            // By date, newest first, with the short names; the choice is kept for the next visit.
            ((Spinner) toolbar.getMenu().findItem(Ids.sortOrder).getActionView()).setSelection(1);
            // John was saved after Genesis, so John coming first confirms the re-sort before the
            // screen is closed.
            rows(screen.get(), 2, "John 3:16 ");
            screen.pause().stop().destroy();

            // Reopened with no change, so the spinner position of 1 and the John-first order must
            // come back from what was kept.
            screen = open(reader, navId);
            rows = rows(screen.get(), 2, "John 3:16 ");
            toolbar = screen.get().findViewById(Ids.toolbar);
            assertEquals(1, ((Spinner) toolbar.getMenu().findItem(Ids.sortOrder).getActionView()).getSelectedItemPosition());

            // A tap opens the reader at the verse; a note opens there in the detail panel.
            rows.get(0).performClick();
            Intent back = AppLauncher.awaitStarted(screen.get(), 10_000);
            assertEquals(ReadingActivity.class.getName(), back.getComponent().getClassName());
            // Only the notes screen asks the reader to open the note.
            assertEquals(navId == Ids.nav_screen_5, back.getBooleanExtra("com.norveza.biblekingjames.KEY_OPEN_NOTE", false));
            // The tap stores John as the current verse, possibly off the main thread, so this
            // polls for up to about 2 s.
            for (int i = 0; i < 100 && !john.equals(sources.currentVerse()); i++) Thread.sleep(20);
            assertEquals(john, sources.currentVerse());
            if (navId == Ids.nav_screen_1) {
                // The reader under the list turns to John 3 (page 999 of 1189).
                ViewPager pager = reader.findViewById(Ids.verse_pager);
                for (int i = 0; i < 100 && pager.getCurrentItem() != 999; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
                assertEquals(999, pager.getCurrentItem());
            }
            // Puts the current verse back to Genesis, so that the next screen's wait for John only
            // passes on a new save.
            sources.saveCurrentVerse(genesis);
            screen.pause().stop().destroy();
        }

        // What the reader's detail panel removes is gone from the list on the next visit.
        run((s, c) -> panel.removeBookmark(john, (kotlin.coroutines.Continuation) c));
        ActivityController<? extends Activity> bookmarks = open(reader, Ids.nav_screen_1);
        // Only Genesis is left, shown with its short name because the date order chosen earlier
        // was kept for bookmarks.
        assertTrue(rows(bookmarks.get(), 1, "Ge 1:1 ").get(0).getText().toString().endsWith(GENESIS));
        // Closes the second database opened above.
        database.close();
    }
}
