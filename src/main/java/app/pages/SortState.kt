package app.pages

import app.cache.SortOrderManager

class SortState(private val manager: SortOrderManager) : UseCase {
    override suspend fun save(item: Item) = manager.syncItems(item)

    override suspend fun remove(index: VerseIndex) = manager.removeItem(index)

    override suspend fun perform(index: VerseIndex) = manager.addItem(index)

    override suspend fun fetchCount(bookIndex: Int, chapterIndex: Int) = manager.updateSortRange(bookIndex, chapterIndex)

    override suspend fun loadAll(sortOrder: Int) = manager.moveItem(sortOrder)

    override fun observeSortOrder() = manager.getSortOrderFlow()

    override suspend fun writeSortOrder(sortOrder: Int) = manager.setSortOrder(sortOrder)
}
