/*
 * Reads and writes an integer sort order through a paged source, offering both a one-shot read and
 * the live flow.
 */
package app.sortorder

import app.pages.PagedSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import app.base.BaseViewModel as BaseStore

class SortOrderStore @JvmOverloads constructor(
    private val useCase: PagedSource,
    scheduler: CoroutineDispatcher = Dispatchers.Default
) : BaseStore(scheduler) {

    suspend fun loadSortOrder(): Int {
        // first() suspends until the flow emits, and a null value becomes 0.
        val result = useCase.observeSortOrder().first() ?: 0
        return result
    }

    fun observeSortOrder() = useCase.observeSortOrder()

    suspend fun saveSortOrder(sortOrder: Int) {
        useCase.writeSortOrder(sortOrder)
    }

}
