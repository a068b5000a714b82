package app.highlights;

import app.pages.VerseIndex;

import m7.Unit;

import y7.Function1;

import z7.j_2;

public final class OpenVerseHandler extends j_2 implements Function1 {
    public OpenVerseHandler(Object obj) {
        // The name and signature strings describe the target method and must stay in step with
        // HighlightsAdapter.openVerse.
        super(1, obj, HighlightsAdapter.class, "openVerse", "openVerse(Lcom/norveza/biblekingjames/core/VerseIndex;)V", 0);
    }

    /**
     * Returns Unit because Function1 must return a value.
     */
    @Override
    public Object invoke(Object obj) {
        openVerse((VerseIndex) obj);
        return Unit.INSTANCE;
    }

    /**
     * The receiver given to the constructor must be a HighlightsAdapter, or the cast fails.
     */
    public final void openVerse(VerseIndex verseIndex) {
        ((HighlightsAdapter) this.n).openVerse(verseIndex);
    }
}
