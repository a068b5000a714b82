package app.settings2

import app.api.SearchApi
import app.api.runSuspend
import app.db.ItemTable
import app.db.KeyValueTable
import app.pages.Item
import app.pages.VerseIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The store behind app.cache.SortOrderManager: the sort order of one list, kept under [key], and
 * the items of that list.
 */
open class SortOrderPreference(
    private val items: ItemTable,
    private val preferences: KeyValueTable,
    private val key: String,
) : SearchApi {

    /** Saves the sort order. */
    override fun fetchSuggestion(bookId: Int, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) { preferences.put(key, bookId.toString()) }
    }

    /** The items of one chapter, by verse. */
    override fun searchRange(bookId: Int, start: Int, completion: Continuation<List<Item>>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.chapter(bookId, start) }
    }

    /** The item of a verse, or null. */
    override fun searchVerse(verseId: VerseIndex, completion: Continuation<Item?>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.get(verseId) }
    }

    /** Saves an item, replacing the one of the same verse. */
    override fun searchItem(item: Item, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.save(listOf(item)) }
    }

    /** Removes the item of a verse. */
    override fun findVerse(verseId: VerseIndex, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.remove(verseId) }
    }

    /** All items in the given sort order. */
    override fun loadPage(bookId: Int, completion: Continuation<List<Item>>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.all(bookId) }
    }

    override fun search(results: List<Item>, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.save(results) }
    }

    /** The saved sort order, 0 if none. */
    override fun loadHistory(completion: Continuation<Int>) = completion.runSuspend {
        withContext(Dispatchers.IO) { preferences.get(key)?.toInt() ?: 0 }
    }
}
