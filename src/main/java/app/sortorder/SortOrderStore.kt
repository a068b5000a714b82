package app.sortorder

import app.pages.PagedSource
import i8.q0_2
import i8.z_2
import kotlinx.coroutines.flow.first
import u2.BaseStore

class SortOrderStore constructor(
    private val useCase: PagedSource,
    scheduler: z_2 = q0_2.a()
) : BaseStore(scheduler) {

    suspend fun loadSortOrder(): Int {
        // Only the first emitted value is read; a null sort order falls back to 0.
        val result = useCase.observeSortOrder().first() ?: 0
        return result
    }

    suspend fun saveSortOrder(sortOrder: Int) {
        useCase.writeSortOrder(sortOrder)
    }

}
