package app.annotated;

import app.listener.ChapterSelectListener;
import app.pages.VerseIndex;

/**
 * The same listener as ChapterSelectListener, under the name the annotated screens use.
 */
public interface ChapterSelectedListener extends ChapterSelectListener {
    /** Makes the verse the current one, as the reading screen opens it. */
    void onVerseSelected(VerseIndex verseIndex);
}
