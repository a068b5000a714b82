/*
 * Drives the Genesis 1:1 detail panel through its bookmark button, colour swatches and note field,
 * and checks the verse's row in the reading list after each change. openGenesis1v1 starts the app,
 * taps the first row and waits for the panel. swatch finds a colour button by its tag. assertRow
 * polls until the row's three icons and title spans match. The single test runs these steps across
 * two further starts, so what it checks on the row is what the app stored, not only what the panel
 * holds.
 */
package com.norveza.biblekingjames;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;

import com.norveza.biblekingjames.reading.ReadingActivity;
import com.norveza.biblekingjames.reading.detail.VerseDetailViewLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.events.RowViewHolder;

import static com.norveza.biblekingjames.ReadingTest.openAt;
import static com.norveza.biblekingjames.ReadingTest.panel;
import static com.norveza.biblekingjames.ReadingTest.row;
import static com.norveza.biblekingjames.ReadingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The verse detail panel: bookmark, highlight and note of Genesis 1:1. */
@RunWith(RobolectricTestRunner.class)
public class DetailPanelTest {
    /**
     * The highlight colour these tests pick. assertRow also expects it as the background span
     * colour of the row's title.
     */
    static final int YELLOW = Color.parseColor("#FFFFF176");

    /**
     * Each call builds a new reader from the app's start, so calling it again stands for a
     * restart. It fails unless the panel's title reads Genesis 1:1.
     */
    static ReadingActivity openGenesis1v1() throws Exception {
        ReadingActivity reader = openAt(StartTest.startApp(), 0, 0, 0);
        row(reader, 0, 0, 0).itemView.performClick();
        waitFor("the panel", () -> panel(reader).isOpen());
        assertEquals("Genesis 1:1", panel(reader).titleView.getText().toString());
        return reader;
    }

    /**
     * Scans the panel's colour row and returns the first child whose String tag parses to the
     * given colour. A colour of 0 picks the swatch whose tag parses to 0, which the tests click to
     * take the highlight away. An unmatched colour fails with an AssertionError.
     */
    static View swatch(VerseDetailViewLayout panel, int color) {
        for (int i = 0; i < panel.colorRow.getChildCount(); i++) {
            View swatch = panel.colorRow.getChildAt(i);
            if (Color.parseColor((String) swatch.getTag()) == color) return swatch;
        }
        throw new AssertionError("no swatch " + color);
    }

    /** Whether the row shows the bookmark, the highlight colour and the note. */
    static void assertRow(ReadingActivity reader, boolean bookmark, int color, boolean note) throws Exception {
        String what = "Genesis 1:1 bookmark " + bookmark + ", colour " + color + ", note " + note;
        // Polls through waitFor because the row may not be bound yet (row returns null) and stored
        // changes reach it later. Filters are compared by identity, so each icon must hold the
        // shared redFilter or grayFilter object. Colour 0 must leave no BackgroundColorSpan; any
        // other colour needs exactly one span of that colour.
        waitFor(what, () -> {
            RowViewHolder row = row(reader, 0, 0, 0);
            if (row == null) return false;
            // Collects spans over the whole title text, which the cast takes to be a Spanned.
            BackgroundColorSpan[] spans = ((Spanned) row.titleView.getText()).getSpans(0, row.titleView.length(), BackgroundColorSpan.class);
            return row.lockIcon.getColorFilter() == (bookmark ? RowViewHolder.redFilter : RowViewHolder.grayFilter)
                    && row.countIcon.getColorFilter() == (color != 0 ? RowViewHolder.redFilter : RowViewHolder.grayFilter)
                    && row.pinIcon.getColorFilter() == (note ? RowViewHolder.redFilter : RowViewHolder.grayFilter)
                    && (color == 0 ? spans.length == 0 : spans.length == 1 && spans[0].getBackgroundColor() == color);
        });
    }

    @Test
    public void bookmarkHighlightAndNoteShowOnTheRowStayAfterARestartAndRemovingClearsThem() throws Exception {
        ReadingActivity reader = openGenesis1v1();
        VerseDetailViewLayout panel = panel(reader);
        assertRow(reader, false, 0, false);
        panel.bookmarkButton.performClick();
        assertRow(reader, true, 0, false);
        swatch(panel, YELLOW).performClick();
        assertRow(reader, true, YELLOW, false);
        panel.noteEdit.setText("test note");
        panel.saveNoteButton.performClick();
        assertRow(reader, true, YELLOW, true);
        // The close button closes the panel as back does.
        panel.closeButton.performClick();
        assertFalse(panel.isOpen());

        // A second reader, built anew, must show the stored bookmark, highlight and note both on
        // the row and in the panel's own controls.
        ReadingActivity restarted = openGenesis1v1();
        assertRow(restarted, true, YELLOW, true);
        panel = panel(restarted);
        assertEquals("Remove bookmark", panel.bookmarkButton.getText().toString());
        assertTrue(swatch(panel, YELLOW).isSelected());
        assertEquals("test note", panel.noteEdit.getText().toString());

        // Each removal is checked on its own: first the bookmark goes while the highlight and note
        // stay, then the highlight, then the note.
        panel.bookmarkButton.performClick();
        assertRow(restarted, false, YELLOW, true);
        swatch(panel, 0).performClick();
        assertRow(restarted, false, 0, true);
        // An empty note removes the verse's note.
        panel.noteEdit.setText("");
        panel.saveNoteButton.performClick();
        assertRow(restarted, false, 0, false);
        restarted.onBackPressed();
        assertFalse(panel.isOpen());

        // A third start shows the removals were stored too, with an empty note field.
        ReadingActivity again = openGenesis1v1();
        assertRow(again, false, 0, false);
        assertEquals("", panel(again).noteEdit.getText().toString());
    }
}
