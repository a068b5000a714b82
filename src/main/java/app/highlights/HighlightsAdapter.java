/*
 * Highlights list adapter that gives the shared annotated-items base its no-highlights message and
 * turns each Highlight it receives into a HighlightItem.
 */
package app.highlights;

import com.norveza.biblekingjames.annotated.highlights.HighlightsActivity;

import app.annotated.AnnotatedItemsAdapter;
import app.annotated.ChapterSelectedListener;
import app.di2.ActivityLauncher;
import app.di2.Strings;
import app.list.ListItem;
import app.pages.Highlight;
import app.pages.Item;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HighlightsAdapter extends AnnotatedItemsAdapter {

    public HighlightsAdapter(HighlightsActivity activity, ActivityLauncher navigator,
                             ChapterSelectedListener onChapterSelected, CoroutineDispatcher itemDiffScheduler){
            super(activity, navigator, Strings.noHighlights, onChapterSelected, itemDiffScheduler);
    }

    @Override
    public ListItem createItem(Item item, String bookName, String bookShortName, String verseText, int sortOrder) {

        // The cast assumes only Highlight items reach this adapter; any other Item type throws
        // ClassCastException.
        return createHighlightItem((Highlight) item, bookName, bookShortName, verseText, sortOrder);
    }

    public ListItem createHighlightItem(Highlight highlight, String bookName, String bookShortName,
                                        String verseText, int sortOrder) {
        // The callback is an OpenVerseHandler bound to this adapter, so tapping a row calls this
        // adapter's openVerse with the highlight's verse index.
        return new HighlightItem(highlight.getVerseIndex(), bookName, bookShortName, verseText,
                highlight.getColor(), sortOrder, new OpenVerseHandler(this));
    }

}
