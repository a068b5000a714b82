/*
 * Drives the Strong's number features through the reader. Before the dictionary is installed, the
 * detail panel of Genesis 1:1 offers a download link. A tap on it fetches the dictionary files
 * from StubServer under a progress dialog, after which the panel lists the verse's numbers.
 * Tapping a number starts the number screen, whose list is read back as text, and tapping one of
 * its verses returns to the reader with that verse current. With no server, the download shows a
 * retry dialog that succeeds once the server runs again. The static helpers poll the main looper
 * and walk view trees.
 */
package com.norveza.biblekingjames;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.biblekingjames.reading.ReadingActivity;
import com.norveza.biblekingjames.strongnumber.StrongNumberListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.pages.VerseIndex;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Strong's numbers: the dictionary downloaded from the verse detail panel, and the number screen. */
@RunWith(RobolectricTestRunner.class)
public class StrongsTest {
    /**
     * The panel text expected for Genesis 1:1 once the dictionary is installed: each number
     * followed by its English word, the pairs separated by a comma and a space.
     */
    static final String GENESIS_1_1 = "H7225 beginning, H430 God, H1254 created, H8064 heaven, H853 and, H776 earth";

    /**
     * Stops the server after each test, including the test that stopped it and started it again
     * itself.
     */
    @After
    public void stopServer() {
        StubServer.stop();
    }

    /**
     * Polls up to 200 times, each round running pending main-looper work and then sleeping 50 ms,
     * so background work gets about ten seconds of real time. The final assertTrue checks the
     * condition once more and fails with the label what.
     */
    static void await(String what, Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(what, condition.get());
    }

    /**
     * Collects every view of the given type under view into found, in depth-first order with a
     * parent before its children, and returns that same list.
     */
    static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /**
     * Unlike find, this keeps hidden TextViews too.
     */
    static List<TextView> texts(View view) {
        return views(view, TextView.class, new ArrayList<>());
    }

    /**
     * Returns the first shown TextView, in depth-first order, whose text contains part, or null
     * when none does.
     */
    static TextView find(View root, String part) {
        for (TextView text : texts(root)) {
            if (text.isShown() && text.getText().toString().contains(part)) return text;
        }
        return null;
    }

    /** Taps the link of the text that starts with [label]. */
    static void tapLink(TextView view, String label) {
        // The text must be a Spanned, and label must occur in it with a ClickableSpan over its
        // first character. Otherwise the cast or the [0] index throws. The span's onClick runs
        // directly, without a touch event.
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(label);
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
    }

    /** The reader with the detail panel of Genesis 1:1 open, selected by a tap on its row. */
    static TextView openGenesis11(ReadingActivity reader) throws InterruptedException {
        // Once the verse text shows, the next line looks it up again and clicks the parent of its
        // TextView, which is the verse row.
        await("Genesis 1:1 shown", () -> find(reader.getWindow().getDecorView(), "In the beginning God") != null);
        ((View) find(reader.getWindow().getDecorView(), "In the beginning God").getParent()).performClick();
        TextView numbers = reader.findViewById(R.id.detail_strong_numbers);
        // The panel counts as open once the numbers view is shown.
        await("panel open", numbers::isShown);
        return numbers;
    }

    @Test
    public void genesis11DownloadsTheDictionaryListsItsNumbersAndANumberShowsItsEntryAndVerses() throws Exception {
        StubServer.start(0);
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, StartTest.startApp()).setup().get();
        TextView numbers = openGenesis11(reader);
        // Before the dictionary is installed, the whole panel text is the download link string.
        await("download offered", () -> numbers.getText().toString().equals(reader.getString(R.string.strong_number_download_link)));

        tapLink(numbers, "Strong");
        // Read right after the tap, the latest dialog is the one the download shows. It is kept so
        // its progress bar can be checked after it closes.
        Dialog progress = ShadowDialog.getLatestDialog();
        await("installed", () -> numbers.getText().toString().equals(GENESIS_1_1));
        assertEquals(100, views(progress.getWindow().getDecorView(), ProgressBar.class, new ArrayList<>()).get(0).getProgress());
        assertFalse(progress.isShowing());
        // Both dictionary files must have been requested.
        assertTrue(StubServer.requests().contains("/strongs/summary.json"));
        assertTrue(StubServer.requests().contains("/strongs/details.json"));

        // The number screen: its entry, then the sample verses that carry it in the current translation.
        tapLink(numbers, "H430");
        // Tapping a number starts the number screen, and its Intent carries the number under
        // KEY_STRONG_NUMBER.
        Intent intent = AppLauncher.awaitStarted(reader, 10_000);
        assertEquals("H430", intent.getStringExtra(StrongNumberListActivity.KEY_STRONG_NUMBER));
        StrongNumberListActivity screen = Robolectric.buildActivity(StrongNumberListActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.strong_number_list);
        List<String> rows = new ArrayList<>();
        await("entry shown", () -> {
            // The list is measured and laid out by hand so that RecyclerView binds its rows. The
            // raw ints, used as measure specs, carry the UNSPECIFIED mode with sizes 1000 and
            // 4000.
            list.measure(1000, 4000);
            list.layout(0, 0, 1000, 4000);
            // Cleared each round so rows holds only the latest pass. The seven rows are three for
            // the entry, the count heading and three verses.
            rows.clear();
            for (TextView text : texts(list)) rows.add(text.getText().toString());
            return rows.size() == 7;
        });
        assertEquals("H430 God", rows.get(0));
        assertTrue(rows.get(1), rows.get(1).startsWith("אלהים 'ĕlôhîym (el-o-heem')"));
        assertTrue(rows.get(2), rows.get(2).startsWith("Plural of H433; gods in the ordinary sense"));
        // The heading formats the count 3, which matches the three verse rows at indexes 4 to 6.
        assertEquals(screen.getString(R.string.strong_number_verses, 3), rows.get(3));
        assertEquals("Genesis 1:1\nIn the beginning God created the heaven and the earth.", rows.get(4));
        assertTrue(rows.get(6), rows.get(6).startsWith("Genesis 1:3\nAnd God said, Let there be light"));

        // A tap on a verse makes it the current one and opens the reader.
        texts(list).get(6).performClick();
        Intent back = AppLauncher.awaitStarted(screen, 10_000);
        assertEquals(ReadingActivity.class.getName(), back.getComponent().getClassName());
        // Runs runBlocking from Java: the suspend lambda takes the first value that the
        // current-verse flow emits, with c as its continuation.
        Object current = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> FlowKt.first(reader.detailController.getModel().observeCurrentVerse(), c));
        // Zero-based (0, 0, 2) is Genesis 1:3, the verse in row 6 that was tapped.
        assertEquals(new VerseIndex(0, 0, 2), current);
    }

    @Test
    public void withTheServerDownTheDownloadShowsAnErrorAndCanBeRetried() throws Exception {
        // The server is started and stopped at once, so the download finds no server.
        StubServer.start(0);
        StubServer.stop();
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, StartTest.startApp()).setup().get();
        TextView numbers = openGenesis11(reader);
        await("download offered", () -> numbers.getText().toString().equals(reader.getString(R.string.strong_number_download_link)));

        tapLink(numbers, "Strong");
        // The error counts as shown when the latest dialog is an AlertDialog that is showing and
        // contains the retry text.
        await("error shown", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), reader.getString(R.string.strong_number_download_retry)) != null);
        // A failed download leaves the panel offering the link again.
        assertEquals(reader.getString(R.string.strong_number_download_link), numbers.getText().toString());

        // The server runs again before the positive button retries the download.
        StubServer.start(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("installed on retry", () -> numbers.getText().toString().equals(GENESIS_1_1));
    }
}
