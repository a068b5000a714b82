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
public interface AnnotationStorage {

    Object saveSortOrder(int sortOrder, Continuation<? super Unit> $completion);

    Object readChapter(int bookIndex, int chapterIndex, Continuation<? super List<Item>> $completion);

    Object read(VerseIndex index, Continuation<? super Item> $completion);

    Object save(Item item, Continuation<? super Unit> $completion);

    Object remove(VerseIndex index, Continuation<? super Unit> $completion);

    Object readAll(int sortOrder, Continuation<? super List<Item>> $completion);

    /**
     * Saves all the given items.
     */
    Object saveAll(List<Item> items, Continuation<? super Unit> $completion);

    Object readSortOrder(Continuation<? super Integer> $completion);
}
