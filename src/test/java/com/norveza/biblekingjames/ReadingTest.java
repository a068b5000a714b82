/*
 * Runs the reader from the app's start in Robolectric: paging between chapters, tapping a verse
 * into the detail panel, the order of back presses, the drawer's screens, note extras, the chapter
 * picker and a fade helper. The static helpers are shared with other tests. waitFor polls a
 * condition while running the main looper, and openAt builds a reader and waits for a verse row.
 * row finds a verse's bound view holder or returns null, and title and panel read the toolbar
 * title and the detail panel. Books, chapters and verses are zero-based indices throughout, so 0,
 * 0, 2 is Genesis 1:3.
 */
package com.norveza.biblekingjames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.norveza.biblekingjames.chapterlist.ChapterListActivity;
import com.norveza.biblekingjames.reading.ReadingActivity;
import com.norveza.biblekingjames.reading.chapter.ChapterListView;
import com.norveza.biblekingjames.reading.detail.VerseDetailViewLayout;
import com.norveza.biblekingjames.reading.toolbar.ReadingToolbar;
import com.norveza.biblekingjames.reading.verse.VerseViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.events.PageAdapter;
import app.events.RowHolder;
import app.events.RowUtils;
import app.events.RowViewHolder;
import app.pages.VerseIndex;
import app.ui.ViewAnimUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reading screen and the chapter picker, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Alternates 10 ms of main-looper time with a 20 ms real sleep, so both posted UI work and
     * background threads move on. After 30 seconds of wall time it fails with an AssertionError
     * naming what it waited for.
     */
    static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(20);
        }
    }

    /** Opens the reader with the intent and waits until the verse's row is shown. */
    static ReadingActivity openAt(Intent intent, int book, int chapter, int verse) throws InterruptedException {
        // setup takes the activity through create, start and resume before the wait begins.
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, intent).setup().get();
        waitFor("row " + book + ":" + chapter + ":" + verse, () -> row(reader, book, chapter, verse) != null);
        return reader;
    }

    /**
     * Returns null at each stage that is not ready: the pager without its PageAdapter, no holder
     * for the chapter or one not in use, a verse the holder cannot place (negative position), or a
     * position RecyclerView has not bound. Callers poll on null rather than fail.
     */
    static RowViewHolder row(ReadingActivity reader, int book, int chapter, int verse) {
        VerseViewPager pager = reader.findViewById(R.id.verse_pager);
        if (!(pager.getAdapter() instanceof PageAdapter)) return null;
        RowHolder holder = ((PageAdapter) pager.getAdapter()).findHolder(book, chapter);
        if (holder == null || !holder.isInUse()) return null;
        int position = holder.positionOf(new VerseIndex(book, chapter, verse));
        return position < 0 ? null : (RowViewHolder) holder.view.findViewHolderForAdapterPosition(position);
    }

    static String title(ReadingActivity reader) {
        // String.valueOf turns a null title into "null", so string comparisons never throw.
        return String.valueOf(((ReadingToolbar) reader.findViewById(R.id.reading_toolbar)).getTitle());
    }

    static VerseDetailViewLayout panel(ReadingActivity reader) {
        return reader.findViewById(R.id.verse_detail);
    }

    @Test
    public void showsGenesisOneSwipesToGenesisTwoAndTheNextStartOpensThere() throws Exception {
        ReadingActivity reader = openAt(StartTest.startApp(), 0, 0, 0);
        VerseViewPager pager = reader.findViewById(R.id.verse_pager);
        // The pager has one page per chapter, 1189 in all, with Genesis 1 on page 0.
        assertEquals(1189, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        waitFor("toolbar Ge 1", () -> title(reader).equals("Ge 1"));
        assertEquals("KJV", reader.toolbarController.getCurrentChapter());
        assertTrue(row(reader, 0, 0, 0).titleView.getText().toString().endsWith("In the beginning God created the heaven and the earth."));
        RecyclerView page = (RecyclerView) row(reader, 0, 0, 0).itemView.getParent();
        // The page's RecyclerView holds one item per verse, and Genesis 1 has 31.
        assertEquals(31, page.getAdapter().getItemCount());

        pager.setCurrentItem(1);
        // Page 1 is Genesis 2. The wait needs both its first row bound and the toolbar to read Ge
        // 2.
        waitFor("Genesis 2", () -> row(reader, 0, 1, 0) != null && title(reader).equals("Ge 2"));
        assertTrue(row(reader, 0, 1, 0).titleView.getText().toString().endsWith("Thus the heavens and the earth were finished, and all the host of them."));

        // A new start through the same entry must reopen on page 1, the chapter last shown.
        ReadingActivity next = openAt(StartTest.startApp(), 0, 1, 0);
        assertEquals(1, ((VerseViewPager) next.findViewById(R.id.verse_pager)).getCurrentItem());
        waitFor("toolbar Ge 2 after a new start", () -> title(next).equals("Ge 2"));
    }

    @Test
    public void aVerseTapSelectsItAndBackClosesPanelThenDrawerThenExitsOnASecondPress() throws Exception {
        ReadingActivity reader = openAt(StartTest.startApp(), 0, 0, 2);
        row(reader, 0, 0, 2).itemView.performClick();
        waitFor("the panel", () -> panel(reader).isOpen());
        assertTrue(row(reader, 0, 0, 2).itemView.isSelected());
        assertEquals("Genesis 1:3", panel(reader).titleView.getText().toString());
        // The panel's Close button is shown whole, clear of the audio button.
        Rect close = new Rect(), audio = new Rect();
        panel(reader).closeButton.getGlobalVisibleRect(close);
        // getGlobalVisibleRect returns false when the audio button is not visible, which also
        // fails this check.
        assertTrue(reader.audioButton.getGlobalVisibleRect(audio) && !Rect.intersects(close, audio));

        // The first back press closes only the panel. The reader keeps running, and the row loses
        // its selection.
        reader.onBackPressed();
        assertFalse(panel(reader).isOpen());
        assertFalse(reader.isFinishing());
        waitFor("the row deselected", () -> !row(reader, 0, 0, 2).itemView.isSelected());
        // Advances the looper clock by 2100 ms, so tasks posted after the previous press have run
        // before the drawer step.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);

        // false opens the drawer without animation. A back press then closes it instead of leaving
        // the reader.
        reader.drawerLayout.openDrawer(GravityCompat.START, false);
        reader.onBackPressed();
        // The drawer slides shut as frames are drawn.
        Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        waitFor("the drawer to close", () -> {
            reader.getWindow().getDecorView().draw(new Canvas(frame));
            return !reader.drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertFalse(reader.isFinishing());

        // With neither the panel nor the drawer open, the first press only shows the exit toast,
        // and the second finishes the reader.
        reader.onBackPressed();
        assertEquals("Please press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(reader.isFinishing());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void eachDrawerItemOpensTheScreenItsTitleNamesAndAFailureOffersARetry() throws Exception {
        ReadingActivity reader = openAt(StartTest.startApp(), 0, 0, 0);
        Menu menu = ((NavigationView) reader.findViewById(R.id.navigation_view)).getMenu();
        String[][] expected = {
                {"Bookmarks", "annotated.bookmarks.BookmarksActivity"},
                {"Highlights", "annotated.highlights.HighlightsActivity"},
                {"Notes", "annotated.notes.NotesActivity"},
                {"Reading progress", "progress.ReadingProgressActivity"},
                {"Search", "search.SearchActivity"},
                {"Translations", "translations.TranslationManagementActivity"},
                {"Settings", "settings.SettingsActivity"},
                {"About", "aboutus.AboutUsActivity"}};
        // Titles and activity classes follow the menu's order, so an added, removed or reordered
        // item fails the size check or a per-item check.
        assertEquals(expected.length, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            assertEquals(expected[i][0], menu.getItem(i).getTitle().toString());
            // performIdentifierAction must report the item as handled. The started intent is then
            // read from the reader's shadow, and its class is built and set up to show it opens
            // without finishing.
            assertTrue(menu.performIdentifierAction(menu.getItem(i).getItemId(), 0));
            Intent started = shadowOf(reader).getNextStartedActivity();
            assertEquals(expected[i][0], "com.norveza.biblekingjames." + expected[i][1], started.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            assertFalse(expected[i][0], screen.isFinishing());
            if (expected[i][0].equals("Settings")) {
                // Night mode switched on there gives the drawer its night colours.
                NavigationView drawer = reader.navigationView;
                // The drawer's text starts in the day colour, so the wait below shows that the
                // switch made the change.
                assertEquals(reader.getColor(R.color.nav_text_day), drawer.getItemTextColor().getDefaultColor());
                ((CompoundButton) screen.findViewById(R.id.nightMode)).performClick();
                waitFor("night colours", () -> drawer.getItemTextColor().getDefaultColor() == reader.getColor(R.color.nav_text_night));
            }
        }
        // Without a navigator the open fails, and the retry dialog shows.
        reader.activityLauncher = null;
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void openNoteExtrasOpenThePanelAtTheCurrentVersesNote() throws Exception {
        // The reader's companion supplies the extras put on the start intent. The reader then
        // opens the panel by itself, with no tap, and focuses the note field.
        Intent intent = StartTest.startApp().putExtras(ReadingActivity.Companion.createOpenNoteExtras());
        ReadingActivity reader = openAt(intent, 0, 0, 0);
        waitFor("the panel", () -> panel(reader).isOpen());
        assertEquals("Genesis 1:1", panel(reader).titleView.getText().toString());
        assertTrue(panel(reader).noteEdit.hasFocus());
    }

    @Test
    public void thePickerOpensPsalm23() throws Exception {
        ReadingActivity reader = openAt(StartTest.startApp(), 0, 0, 0);
        // A tap on the toolbar starts ChapterListActivity, and the test builds the picker from
        // that intent.
        reader.findViewById(R.id.reading_toolbar).performClick();
        Intent picker = shadowOf(reader).getNextStartedActivity();
        assertEquals(ChapterListActivity.class.getName(), picker.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ChapterListActivity.class, picker).setup().get();
        ChapterListView books = list.findViewById(R.id.chapter_list);
        // The book list loads asynchronously. It has 66 groups, with group 0 (Genesis) expanded at
        // first and Psalms at group 18.
        waitFor("the books", () -> books.getExpandableListAdapter().getGroupCount() == 66);
        assertTrue(books.isGroupExpanded(0));
        assertEquals("Psalms", books.getExpandableListAdapter().getGroup(18));
        books.expandGroup(18);
        books.setSelectedGroup(18);
        // Row 4 of the grid holds chapters 21 to 25; its third cell is 23.
        long row4 = ExpandableListView.getPackedPositionForChild(18, 4);
        // getFlatListPosition minus the first visible position turns the packed child position
        // into an index among the list's current child views. The wait covers the scroll and
        // layout that follow setSelectedGroup.
        waitFor("Psalms' fifth row", () -> books.getChildAt(books.getFlatListPosition(row4) - books.getFirstVisiblePosition()) != null);
        TextView cell = (TextView) ((ViewGroup) books.getChildAt(books.getFlatListPosition(row4) - books.getFirstVisiblePosition())).getChildAt(2);
        assertEquals("23", cell.getText().toString());
        cell.performClick();
        // The picked cell finishes the picker, and the reader then moves to book 18, chapter 22,
        // which is Psalm 23.
        waitFor("the picker to finish", list::isFinishing);

        waitFor("the reader at Psalm 23", () -> row(reader, 18, 22, 0) != null && title(reader).equals("Psa 23"));
        // The pager's page must be the position RowUtils gives for that book and chapter.
        assertEquals(RowUtils.toPosition(18, 22), ((VerseViewPager) reader.findViewById(R.id.verse_pager)).getCurrentItem());
        assertTrue(row(reader, 18, 22, 0).titleView.getText().toString().endsWith("The LORD is my shepherd; I shall not want."));
    }

    @Test
    public void aFadeInDuringAFadeOutLeavesTheViewShown() {
        // A bare Activity hosts a plain View, so only the fade helpers act on it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        activity.setContentView(view);
        // fadeIn follows fadeOut before any animation time passes. After a second of looper time
        // the view must be visible and fully opaque, so the fade-out's end must not hide it.
        ViewAnimUtils.fadeOut(view);
        ViewAnimUtils.fadeIn(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(1.0f, view.getAlpha(), 0f);
    }
}
