package app.api;

import app.pages.Item;
import app.pages.VerseIndex;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend functions seen from Java. Calls typed Unit give no result and report failure only by
 * throwing.
 */
public interface SearchApi {

    Object fetchSuggestion(int bookId, Continuation<? super String> $completion);

    Object searchRange(int bookId, int start, Continuation<? super Unit> $completion);

    Object searchVerse(VerseIndex verseId, Continuation<? super String> $completion);

    Object searchItem(Item item, Continuation<? super Unit> $completion);

    Object findVerse(VerseIndex verseId, Continuation<? super String> $completion);

    Object loadPage(int bookId, Continuation<? super String> $completion);

    /**
     * Elements are untyped; the caller decides what each result holds.
     */
    Object search(List<? extends Object> results, Continuation<? super Unit> $completion);

    Object loadHistory(Continuation<? super String> $completion);
}
