package app.pages

import app.api.awaitSuspend
import app.cache.CacheRepository
import app.cache.SortOrderManager
import app.mapping.ItemMapper

/** Exports the user's data as text, or imports it. */
interface PageExporter {
    suspend fun exportText(): String

    /** Adds the imported items, replacing those of the same verses, and replaces the reading progress. */
    suspend fun importText(text: String)
}

class ItemManager(
    private val mapper: ItemMapper,
    private val bookmarks: SortOrderManager,
    private val highlights: SortOrderManager,
    private val notes: SortOrderManager,
    private val progress: CacheRepository,
) : PageExporter {

    override suspend fun exportText(): String = mapper.write(
        ItemMapper.UserData(bookmarks.readAll(0), highlights.readAll(0), notes.readAll(0), awaitSuspend { progress.readProgress(it) })
    )

    override suspend fun importText(text: String) {
        val data = mapper.read(text)
        bookmarks.saveItems(data.bookmarks)
        highlights.saveItems(data.highlights)
        notes.saveItems(data.notes)
        awaitSuspend<Unit> { progress.saveProgress(data.progress, it) }
    }
}
