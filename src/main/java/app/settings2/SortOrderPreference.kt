package app.settings2

import app.api.AnnotationStorage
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
) : AnnotationStorage {

    /** Saves the sort order. */
    override fun saveSortOrder(sortOrder: Int, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) { preferences.put(key, sortOrder.toString()) }
    }

    /** The items of one chapter, by verse. */
    override fun readChapter(bookIndex: Int, chapterIndex: Int, completion: Continuation<List<Item>>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.chapter(bookIndex, chapterIndex) }
    }

    /** The item of a verse, or null. */
    override fun read(index: VerseIndex, completion: Continuation<Item?>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.get(index) }
    }

    /** Saves an item, replacing the one of the same verse. */
    override fun save(item: Item, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.save(listOf(item)) }
    }

    /** Removes the item of a verse. */
    override fun remove(index: VerseIndex, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.remove(index) }
    }

    /** All items in the given sort order. */
    override fun readAll(sortOrder: Int, completion: Continuation<List<Item>>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.all(sortOrder) }
    }

    override fun saveAll(results: List<Item>, completion: Continuation<Unit>) = completion.runSuspend {
        withContext(Dispatchers.IO) { items.save(results) }
    }

    /** The saved sort order, 0 if none. */
    override fun readSortOrder(completion: Continuation<Int>) = completion.runSuspend {
        withContext(Dispatchers.IO) { preferences.get(key)?.toInt() ?: 0 }
    }
}
