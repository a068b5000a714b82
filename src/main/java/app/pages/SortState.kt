/*
 * Adapts one SortOrderManager to the UseCase contract and passes each call straight through. Only
 * the names differ: remove goes to removeItem, loadAll to readAll, and writeSortOrder to
 * setSortOrder.
 */
package app.pages

import app.cache.SortOrderManager

class SortState(private val manager: SortOrderManager) : UseCase {
    override suspend fun save(item: Item) = manager.save(item)

    override suspend fun remove(index: VerseIndex) = manager.removeItem(index)

    override suspend fun read(index: VerseIndex) = manager.read(index)

    override suspend fun readChapter(bookIndex: Int, chapterIndex: Int) = manager.readChapter(bookIndex, chapterIndex)

    override suspend fun loadAll(sortOrder: Int) = manager.readAll(sortOrder)

    override fun observeSortOrder() = manager.getSortOrderFlow()

    override suspend fun writeSortOrder(sortOrder: Int) = manager.setSortOrder(sortOrder)
}
