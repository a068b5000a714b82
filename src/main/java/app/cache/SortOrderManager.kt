package app.cache

import app.api.SearchApi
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
    private val repository: SearchApi,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    // Data
    private val sortOrder: MutableStateFlow<Int?> = MutableStateFlow(null)

    init {
        // The flow stays null until this load finishes, and falls back to 0 so a failed load does
        // not leave it null.
        GlobalScope.launch(dispatcher) {
            try {
                sortOrder.value = awaitSuspend { repository.loadHistory(it) }
            } catch (ex: Exception) {
                LogDispatcher.instance.warnWithThrowable(TAG, "Failed to initialize sort order", ex)
                sortOrder.value = 0
            }
        }
    }

    suspend fun setSortOrder(value: Int) {
        // Saved before publishing, so if saving throws the flow keeps the old value.
        awaitSuspend<Unit> { repository.fetchSuggestion(value, it) }
        sortOrder.value = value
    }

    suspend fun updateSortRange(
        increment: Int,
        rangeFixedBound: Int,
    ) = awaitSuspend<List<Item>> { repository.searchRange(increment, rangeFixedBound, it) }

    suspend fun moveItem(index: Int) = awaitSuspend<List<Item>> { repository.loadPage(index, it) }

    suspend fun addItem(index: VerseIndex) = awaitSuspend<Item?> { repository.searchVerse(index, it) }

    suspend fun removeItem(index: VerseIndex) {
        awaitSuspend<Unit> { repository.findVerse(index, it) }
    }

    suspend fun syncItems(item: Item) {
        awaitSuspend<Unit> { repository.searchItem(item, it) }
    }

    suspend fun saveItems(items: List<Item>) {
        awaitSuspend<Unit> { repository.search(items, it) }
    }

    // As a StateFlow, new collectors get the current value first, and equal values are not
    // re-emitted.
    fun getSortOrderFlow(): Flow<Int?> {
        return sortOrder
    }

    companion object {
        private val TAG: String = SortOrderManager::class.java.simpleName
    }
}
