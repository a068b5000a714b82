/*
 * Turns the callback-style calls of an AnnotationStorage into suspend functions, and keeps the
 * current sort order in a state flow. On construction, a background coroutine on the given
 * dispatcher loads the stored sort order. Until that load finishes, the flow holds null. If the
 * load throws, the flow is set to 0. setSortOrder waits for the storage to persist the new value
 * before it publishes it to the flow.
 */
package app.cache

import app.api.AnnotationStorage
import app.api.awaitSuspend
import app.pages.Item
import app.pages.VerseIndex
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.LogDispatcher

class SortOrderManager
@JvmOverloads constructor(
    private val repository: AnnotationStorage,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    // Data
    private val sortOrder: MutableStateFlow<Int?> = MutableStateFlow(null)

    init {
        GlobalScope.launch(dispatcher) {
            try {
                sortOrder.value = awaitSuspend { repository.readSortOrder(it) }
            } catch (ex: Exception) {
                // A failed read still leaves the flow holding a usable value, so collectors
                // waiting past null are not stuck.
                LogDispatcher.instance.warnWithThrowable(TAG, "Failed to initialize sort order", ex)
                sortOrder.value = 0
            }
        }
    }

    suspend fun setSortOrder(value: Int) {
        // If the save throws, the next line never runs, and the flow keeps its previous value.
        awaitSuspend<Unit> { repository.saveSortOrder(value, it) }
        sortOrder.value = value
    }

    suspend fun readChapter(
        bookIndex: Int,
        chapterIndex: Int,
    ) = awaitSuspend<List<Item>> { repository.readChapter(bookIndex, chapterIndex, it) }

    // Uses the order passed in, not the one held in the flow.
    suspend fun readAll(sortOrder: Int) = awaitSuspend<List<Item>> { repository.readAll(sortOrder, it) }

    suspend fun read(index: VerseIndex) = awaitSuspend<Item?> { repository.read(index, it) }

    suspend fun removeItem(index: VerseIndex) {
        awaitSuspend<Unit> { repository.remove(index, it) }
    }

    suspend fun save(item: Item) {
        awaitSuspend<Unit> { repository.save(item, it) }
    }

    suspend fun saveItems(items: List<Item>) {
        awaitSuspend<Unit> { repository.saveAll(items, it) }
    }

    // Exposes the mutable state flow only through the read-only Flow type.
    fun getSortOrderFlow(): Flow<Int?> {
        return sortOrder
    }

    companion object {
        private val TAG: String = SortOrderManager::class.java.simpleName
    }
}
