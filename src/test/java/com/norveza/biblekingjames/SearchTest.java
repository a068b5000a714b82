/*
 * Tests the search screen opened from the reader's drawer: the result rows for queries, narrowing
 * by several words, the empty case, the recent-query suggestions kept by RecentSearchProvider and
 * their clearing, and opening a tapped verse in the reader. search submits a query and returns the
 * texts of the rows laid out; row 0 is a header whose first word is the verse count. count parses
 * that number, and suggestions reads the saved queries through the content resolver.
 */
package com.norveza.biblekingjames;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.biblekingjames.reading.ReadingActivity;
import com.norveza.biblekingjames.search.SearchActivity;
import com.norveza.biblekingjames.search.toolbar.RecentSearchProvider;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.di2.Ids;
import app.db.AppDatabase;
import app.list.ListAdapter;
import app.pages.VerseIndex;
import app.settings2.SourceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search screen, opened from the reader: queries, the result rows, recent suggestions. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * The provider's suggestions path, which suggestions() queries.
     */
    static final Uri SUGGESTIONS = Uri.parse("content://" + RecentSearchProvider.AUTHORITY + "/suggestions");

    /**
     * Runs up to 200 rounds of 100 ms looper time and a 20 ms sleep, then asserts the condition
     * once more with the message.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** Submits the query and waits for the rows shown for it; returns the texts shown. */
    static List<String> search(SearchActivity search, String query) throws InterruptedException {
        RecyclerView list = search.findViewById(Ids.searchResultList);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        // Emptying the adapter's items first makes the wait below see only rows for the new query,
        // not the previous query's.
        adapter.items.clear();
        // true submits the query as well as setting it.
        search.toolbarView.searchView.setQuery(query, true);
        await("rows for " + query, () -> !adapter.items.isEmpty());
        List<String> shown = new ArrayList<>();
        // Only the children the RecyclerView has laid out are read, so a long result gives its
        // first rows. Each child is cast to a TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return shown;
    }

    static int count(List<String> shown) {
        // For example, "3 verses found" splits into "3", which gives 3.
        return Integer.parseInt(shown.get(0).split(" ")[0]);
    }

    static List<String> suggestions() {
        List<String> queries = new ArrayList<>();
        // Collects each row's "query" column in cursor order; the try closes the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(SUGGESTIONS, null, null, null, null)) {
            while (cursor.moveToNext()) queries.add(cursor.getString(cursor.getColumnIndexOrThrow("query")));
        }
        return queries;
    }

    @Test
    public void searchListsVersesNarrowsShowsNoneSavesAndClearsHistoryAndOpensAVerse() throws Exception {
        // The reader is only created, not started, before its drawer item is used.
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, StartTest.startApp()).create().get();
        ((NavigationView) reader.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_screen_10, 0);
        Intent opened = shadowOf(reader).getNextStartedActivity();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, opened).setup().get();

        List<String> shown = search(search, "Jesus wept");
        // Row 0 is the count header, and row 3 is the John verse.
        assertEquals("3 verses found", shown.get(0));
        assertEquals("John 11:35 Jesus wept.", shown.get(3));

        // The words narrow the verses: each found verse holds all of them.
        int begat = count(search(search, "begat"));
        List<String> narrowed = search(search, "begat Jacob");
        int jacob = count(narrowed);
        // "begat" alone must match over 100 verses, and adding "Jacob" must leave some matches but
        // fewer. Each row after the header must hold both words.
        assertTrue(begat + " > " + jacob, begat > 100 && jacob > 0 && jacob < begat);
        for (String row : narrowed.subList(1, narrowed.size())) assertTrue(row, row.contains("begat") && row.contains("Jacob"));

        List<String> none = search(search, "xyzzy");
        // No match leaves a single row holding the no-result string.
        assertEquals("[" + search.getString(R.string.search_no_result) + "]", none.toString());

        // Each submitted query becomes a suggestion, and since that is saved later, the test waits
        // for it.
        await("saved suggestions", () -> suggestions().contains("xyzzy"));
        assertTrue(suggestions().contains("Jesus wept"));
        search.toolbarView.getMenu().performIdentifierAction(Ids.clearHistory, 0);
        await("history cleared", () -> suggestions().isEmpty());

        // A tapped verse becomes the current verse and the reader opens there.
        search(search, "Jesus wept");
        ((RecyclerView) search.findViewById(Ids.searchResultList)).getChildAt(3).performClick();
        Intent reading = shadowOf(search).getNextStartedActivity();
        assertEquals(ReadingActivity.class.getName(), reading.getComponent().getClassName());
        SourceStore store = new SourceStore(new AppDatabase(RuntimeEnvironment.getApplication()));
        // The store's current verse is zero-based: book 42, chapter 10, verse 34 is John 11:35.
        await("current verse", () -> new VerseIndex(42, 10, 34).equals(store.currentVerse()));
        // Built from the intent the search started, the reader must show John 11.
        ReadingActivity reopened = Robolectric.buildActivity(ReadingActivity.class, reading).setup().get();
        Toolbar toolbar = reopened.findViewById(Ids.reading_toolbar);
        await("reader at John 11", () -> "John 11".equals(String.valueOf(toolbar.getTitle())));
    }
}
