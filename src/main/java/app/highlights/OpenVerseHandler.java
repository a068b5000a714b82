package app.highlights;

import app.annotated.AnnotatedItemsAdapter;
import app.pages.VerseIndex;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenVerseHandler extends FunctionReferenceImpl implements Function1 {
    public OpenVerseHandler(Object obj) {
        // The name and signature strings describe the target method and must stay in step with
        // AnnotatedItemsAdapter.openVerse.
        super(1, obj, AnnotatedItemsAdapter.class, "openVerse", "openVerse(Lcom/norveza/biblekingjames/core/VerseIndex;)V", 0);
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
     * The receiver given to the constructor must be an AnnotatedItemsAdapter, or the cast fails.
     */
    public final void openVerse(VerseIndex verseIndex) {
        ((AnnotatedItemsAdapter) this.receiver).openVerse(verseIndex);
    }
}
