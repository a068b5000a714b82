/*
 * Specializes AnnotatedItemsAdapter for the notes list. The constructor passes Strings.noNotes to
 * the base along with its own four arguments. createItem turns each note into a HighlightItem row,
 * and openReading opens the reading screen through the navigator.
 */
package note;

import android.graphics.Color;

import com.norveza.biblekingjames.annotated.notes.NotesActivity;
import com.norveza.biblekingjames.reading.ReadingActivity;

import app.annotated.AnnotatedItemsAdapter;
import app.annotated.ChapterSelectedListener;
import app.di2.ActivityLauncher;
import app.di2.Strings;
import app.highlights.HighlightItem;
import app.highlights.OpenVerseHandler;
import app.list.ListItem;
import app.pages.Item;
import app.pages.Note;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A note shows under its verse reference, without colour; a clicked note opens on the reading
 * screen.
 */
public final class NotesAdapter extends AnnotatedItemsAdapter {

    public NotesAdapter(NotesActivity activity, ActivityLauncher navigator,
                        ChapterSelectedListener onChapterSelected, CoroutineDispatcher itemDiffScheduler) {
        super(activity, navigator, Strings.noNotes, onChapterSelected, itemDiffScheduler);
    }

    @Override
    public ListItem createItem(Item item, String bookName, String bookShortName, String verseText, int sortOrder) {
        // The item is cast to Note, so any other item passed here throws a ClassCastException. The
        // row carries the note's text and an OpenVerseHandler bound to this adapter.
        return new HighlightItem(item.getVerseIndex(), bookName, bookShortName, ((Note) item).getNote(),
                Color.TRANSPARENT, sortOrder, new OpenVerseHandler(this));
    }

    @Override
    public void openReading() {
        // SCREEN_READING picks the target screen, and the extras are built anew on each call.
        getNavigator().open(getActivity(), ActivityLauncher.SCREEN_READING,
                ReadingActivity.Companion.createOpenNoteExtras());
    }
}
