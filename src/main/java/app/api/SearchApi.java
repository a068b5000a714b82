package app.api;

import app.pages.Item;
import app.pages.VerseIndex;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The sort order and the items of one list (bookmarks, highlights or notes), in compiled-suspend
 * form. Calls typed Unit give no result and report failure only by throwing.
 */
public interface SearchApi {

    Object fetchSuggestion(int bookId, Continuation<? super Unit> $completion);

    Object searchRange(int bookId, int start, Continuation<? super List<Item>> $completion);

    Object searchVerse(VerseIndex verseId, Continuation<? super Item> $completion);

    Object searchItem(Item item, Continuation<? super Unit> $completion);

    Object findVerse(VerseIndex verseId, Continuation<? super Unit> $completion);

    Object loadPage(int bookId, Continuation<? super List<Item>> $completion);

    /**
     * Saves all the given items.
     */
    Object search(List<Item> results, Continuation<? super Unit> $completion);

    Object loadHistory(Continuation<? super Integer> $completion);
}
