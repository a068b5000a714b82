/*
 * Exercises the translations screen against StubServer. It covers opening the screen from the
 * reader's drawer, a pull that reloads past the stored list, downloading and removing
 * translations, choosing the current one, and marking one to show beside it. open() keeps the
 * reader in the reading field, which dialog() and verse() use afterwards, and openFromDrawer
 * returns only once the server's list is shown. Background work runs on real threads, so checks go
 * through await, which keeps running the main looper until a condition holds. idle alone is enough
 * for dialogs and clicks handled on the main thread.
 */
package com.norveza.biblekingjames;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.norveza.biblekingjames.reading.ReadingActivity;
import com.norveza.biblekingjames.translations.TranslationManagementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.db.AppDatabase;
import app.events.RowViewHolder;
import app.settings2.SourceStore;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The translations screen against the stand-in server (stubs/server). */
@RunWith(RobolectricTestRunner.class)
public class TranslationsTest {
    /**
     * These are the labels as the list rows show them; the reader's toolbar and its dialogs use
     * only the short codes.
     */
    static final String KJV = "Authorized King James (KJV)", WEB = "World English Bible (WEB)", RV = "Reina Valera 1909 (RV1909)";
    /**
     * Set by open(); openFromDrawer, dialog() and verse() read it, so open() must run first.
     */
    ReadingActivity reading;

    @Before
    public void startServer() throws Exception {
        // The server runs before every test; the server-down test stops it itself.
        StubServer.start(0);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void theDrawerOpensTheListByLanguageAndAPullReloadsItPastTheWeeklyCache() throws Exception {
        TranslationManagementActivity screen = open();
        // Section headers and language headers are rows too. Downloaded translations come first,
        // then available ones grouped by language.
        assertEquals(Arrays.asList("Downloaded", "English", KJV, "Available", "English", WEB, "Spanish", RV), rows(screen));
        // Index 2 of getCompoundDrawables is the right-hand drawable: it is set on the downloaded
        // KJV row and absent on the available WEB row.
        assertNotNull(row(screen, KJV).getCompoundDrawables()[2]);
        assertNull(row(screen, WEB).getCompoundDrawables()[2]);
        // Exactly one fetch of the list has happened so far.
        assertEquals(1, listRequests());

        // Opened again within the week, the stored list is shown; a pull asks the server.
        TranslationManagementActivity again = openFromDrawer();
        // Still one request, so the reopened screen showed the stored list.
        assertEquals(1, listRequests());
        pull(again);
        // Waits for the second request and for the refresh indicator to stop, so the list compared
        // next comes from the reload.
        await(() -> listRequests() == 2 && !refreshLayout(again).isRefreshing());
        assertEquals(Arrays.asList("Downloaded", "English", KJV, "Available", "English", WEB, "Spanish", RV), rows(again));
    }

    @Test
    public void downloadingShowsProgressThenDownloadedAndSelectingItChangesTheReader() throws Exception {
        TranslationManagementActivity screen = open();
        download(screen, RV);
        // The second dialog shown in this test, after the confirmation, is the download's progress
        // dialog, and its bar ended at 100.
        ProgressBar progress = find(ShadowDialog.getShownDialogs().get(1).getWindow().getDecorView(), ProgressBar.class);
        assertEquals(100, progress.getProgress());
        // RV now sits under Downloaded with its own Spanish header, and WEB is the one left under
        // Available.
        assertEquals(Arrays.asList("Downloaded", "English", KJV, "Spanish", RV, "Available", "English", WEB), rows(screen));

        // Tapping a downloaded row selects it and finishes the screen.
        row(screen, RV).performClick();
        await(screen::isFinishing);
        // The toolbar names the translation, and Genesis 1 shows its text.
        await(() -> texts(reading.getWindow().getDecorView()).containsAll(Arrays.asList("RV1909", "1 EN el principio crió Dios los cielos y la tierra.")));
    }

    @Test
    public void aLongPressRemovesADownloadedTranslationButNotTheCurrentOne() throws Exception {
        TranslationManagementActivity screen = open();
        download(screen, WEB);
        SourceStore store = new SourceStore(new AppDatabase(RuntimeEnvironment.getApplication()));
        // The downloaded WEB text is in the database: Genesis 1 (book 0, chapter 0) has 31 verses.
        assertEquals(31, store.verses("WEB", Collections.<String>emptyList(), 0, 0).size());

        // KJV is the current translation, so its long press shows this toast.
        row(screen, KJV).performLongClick();
        idle();
        assertEquals("The current translation cannot be removed", ShadowToast.getTextOfLatestToast());
        // WEB is not current, so its long press asks for confirmation before the removal.
        row(screen, WEB).performLongClick();
        confirm();
        // indexOf returns the first match, so this holds once WEB has moved below the Available
        // header.
        await(() -> rows(screen).indexOf(WEB) > rows(screen).indexOf("Available"));
        assertEquals(Arrays.asList("Downloaded", "English", KJV, "Available", "English", WEB, "Spanish", RV), rows(screen));
        // Its verses are gone from the database as well.
        assertTrue(store.verses("WEB", Collections.<String>emptyList(), 0, 0).isEmpty());
    }

    @Test
    public void aTranslationMarkedOnTheReadersToolbarShowsBesideTheCurrentOneUntilUnmarkedOrMadeCurrent() throws Exception {
        download(open(), WEB);
        String kjv = "In the beginning God created the heaven and the earth.";
        // The expected WEB text comes from the database rows that the download wrote.
        String web = new SourceStore(new AppDatabase(RuntimeEnvironment.getApplication())).verses("WEB", Collections.<String>emptyList(), 0, 0).get(0).getMessage().getText();
        ListView list = dialog(R.id.parallel);
        // The parallel list offers WEB alone. Arrays.asList on that one item builds a one-element
        // list to compare with.
        assertEquals(Collections.singletonList("WEB"), Arrays.asList(list.getItemAtPosition(0)));
        list.performItemClick(null, 0, 0);
        // With a marked translation, the verse row's title is the verse number followed by one
        // line per translation, each labelled with its code.
        await(() -> ("1 KJV: " + kjv + "\nWEB: " + web).equals(verse()));

        list = dialog(R.id.parallel);
        // Reopened, the list shows WEB still checked, and a second click unmarks it.
        assertTrue(list.isItemChecked(0));
        list.performItemClick(null, 0, 0);
        await(() -> ("1 " + kjv).equals(verse()));

        // WEB marked again and then chosen as the current translation is no longer shown beside it.
        dialog(R.id.parallel).performItemClick(null, 0, 0);
        await(() -> ("1 KJV: " + kjv + "\nWEB: " + web).equals(verse()));
        // In the current-translation list, WEB is at position 1.
        list = dialog(R.id.translation);
        assertEquals("WEB", list.getItemAtPosition(1));
        list.performItemClick(null, 1, 0);
        // With WEB current, its text shows alone without labels even though it is marked.
        await(() -> ("1 " + web).equals(verse()));
    }

    /** Opens the list of an item of the reader's toolbar. */
    ListView dialog(int toolbarItem) {
        ((Toolbar) reading.findViewById(R.id.reading_toolbar)).getMenu().performIdentifierAction(toolbarItem, 0);
        // Runs the menu action's work so the list dialog is shown before it is read.
        idle();
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    String verse() {
        // Returns null when ReadingTest.row finds no row, so the equals check in await stays false
        // and polling continues.
        RowViewHolder row = ReadingTest.row(reading, 0, 0, 0);
        return row == null ? null : row.titleView.getText().toString();
    }

    @Test
    public void withTheServerDownARefreshOrADownloadShowsAnErrorAndTheListStays() throws Exception {
        TranslationManagementActivity screen = open();
        // This snapshot is taken after the list has loaded, to show that the failures leave it as
        // it was.
        List<String> shown = rows(screen);
        StubServer.stop();

        pull(screen);
        // A failed reload shows this toast and stops the indicator.
        await(() -> "Failed to load the list of translations".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refreshLayout(screen).isRefreshing());
        assertEquals(shown, rows(screen));

        row(screen, WEB).performClick();
        confirm();
        // Three dialogs have been shown so far: the confirmation, the progress dialog and the
        // error, which must still be showing.
        await(() -> ShadowDialog.getShownDialogs().size() == 3 && ShadowDialog.getLatestDialog().isShowing());
        // The error dialog must hold this exact text.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "Failed to download the translation. Try again?"));
        assertEquals(shown, rows(screen));
    }

    /** Starts the app and opens the translations from the reader's drawer, once its list shows. */
    TranslationManagementActivity open() throws Exception {
        // setup() runs the reader through resume, so its drawer exists.
        reading = Robolectric.buildActivity(ReadingActivity.class, StartTest.startApp()).setup().get();
        return openFromDrawer();
    }

    TranslationManagementActivity openFromDrawer() throws Exception {
        NavigationView drawer = reading.findViewById(R.id.navigation_view);
        // The drawer item is selected by calling the handler directly, without opening the drawer.
        reading.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_screen_3));
        // The shadow hands back the Intent that the reader started, and it is used to build the
        // screen.
        Intent intent = shadowOf(reading).getNextStartedActivity();
        TranslationManagementActivity screen = Robolectric.buildActivity(TranslationManagementActivity.class, intent).setup().get();
        // RV is an available translation, so its row shows that the server's list is on screen.
        await(() -> rows(screen).contains(RV));
        return screen;
    }

    /** Taps a translation that isn't downloaded, confirms, and waits for "downloaded". */
    void download(TranslationManagementActivity screen, String translation) throws Exception {
        // A tap on a row that is not downloaded asks for confirmation first.
        row(screen, translation).performClick();
        confirm();
        // The download ends on this toast with the progress dialog closed.
        await(() -> "Translation downloaded".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    void confirm() {
        // Idling first lets the confirmation show; idling after runs what its positive button
        // started.
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    void pull(TranslationManagementActivity screen) throws Exception {
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling onRefresh
        // on it acts as a swipe would, and getDeclaredField throws NoSuchFieldException if the
        // library lacks that field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout(screen))).onRefresh();
        idle();
    }

    static SwipeRefreshLayout refreshLayout(TranslationManagementActivity screen) {
        return screen.findViewById(R.id.refresh_layout);
    }

    static long listRequests() {
        // Counts each recorded request whose path ends with the list file, repeats included.
        return StubServer.requests().stream().filter(path -> path.endsWith("/translations/list.json")).count();
    }

    static List<String> rows(TranslationManagementActivity screen) {
        // Returns only shown rows, headers included, in list order.
        return texts(screen.findViewById(R.id.refresh_list));
    }

    static TextView row(TranslationManagementActivity screen, String text) {
        // Matches the text exactly; unlike rows, hidden views can match too.
        return find(screen.findViewById(R.id.refresh_list), TextView.class, text);
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown also requires every ancestor to be visible, so TextViews inside hidden parents
        // are left out.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // With no text given, returns the first view of the type in depth-first order.
        return find(view, type, null);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type, String text) {
        // The cast to TextView runs only when text is given, so a text filter needs a TextView
        // type. Children are searched in order and the first match is returned.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() {
        // Runs the main-looper tasks that are already due.
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds (background work needs real time). */
    static void await(Callable<Boolean> condition) throws Exception {
        // Checks for up to 30 seconds of wall time, idling the looper before each check and
        // sleeping 50 ms between checks. It throws AssertionError when time runs out, and an
        // exception from condition ends the wait at once.
        for (long end = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle();
            if (condition.call()) return;
        }
        throw new AssertionError("timed out");
    }
}
