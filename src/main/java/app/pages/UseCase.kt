package app.pages

import kotlinx.coroutines.flow.Flow

/** The bookmarks, the highlights or the notes, with the sort order of their list. */
interface UseCase {
    /** Saves an item, replacing the one of the same verse. */
    suspend fun save(item: Item)

    suspend operator fun invoke(item: Item) = save(item)

    /** Removes the item of a verse. */
    suspend fun remove(index: VerseIndex)

    suspend fun update(index: VerseIndex) = remove(index)

    /** The item of a verse, or null. */
    suspend fun read(index: VerseIndex): Item?

    /** The items of one chapter, by verse. */
    suspend fun readChapter(bookIndex: Int, chapterIndex: Int): List<Item>

    /** All items in a list's sort order: 0 by position in the Bible, any other by time, newest first. */
    suspend fun loadAll(sortOrder: Int): List<Item>

    fun observeSortOrder(): Flow<Int?>

    suspend fun writeSortOrder(sortOrder: Int)
}

typealias PagedSource = UseCase
typealias NumberUseCase<T> = UseCase
