/*
 * Provides reading-state streams and translation commands on top of PageRepository and Session,
 * and returns each stream as Flow<Any?> through asObservable. The page and current-verse streams
 * drop empty or invalid emissions. The downloaded-translations stream drops consecutive repeats.
 * Each suspend command passes straight to the verse dao.
 */
package repository

import app.base.BaseViewModel as BaseRepository
import app.common.Resource as DataResult
import base.asObservable
import base.asSearchInput
import app.pages.PageRepository
import app.pages.Session
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class BibleRepository @JvmOverloads constructor(
    private val verseDao: PageRepository,
    private val translationDao: Session,
    scheduler: CoroutineDispatcher = Dispatchers.Default,
) : BaseRepository(scheduler) {

    /**
     * Drops null and empty page lists, so collectors see only loaded pages.
     */
    fun observeCurrentTranslation(): Flow<Any?> =
        verseDao.observePages().filter { !it.isNullOrEmpty() }.asObservable()

    /**
     * A null verse counts as invalid and is dropped.
     */
    fun observeCurrentVerse(): Flow<Any?> =
        verseDao.observeCurrentVerse().filter { it?.isValid == true }.asObservable()

    /**
     * Consecutive equal emissions are suppressed, so re-emitting the same downloaded list reaches
     * no one.
     */
    fun observeTranslations(): Flow<Any?> =
        translationDao.observeDownloaded().distinctUntilChanged().asObservable()

    fun observeParallelTranslations(): Flow<Any?> = verseDao.observeParallelTranslations().asObservable()

    /**
     * Each query from asSearchInput is cast to String?, a null query becomes an empty string
     * before fetchDetail, and each lookup is wrapped with DataResult.of.
     */
    fun observeBookShortNames(): Flow<Any?> = observeCurrentTranslation().asSearchInput().map { query ->
        DataResult.of(verseDao.fetchDetail(query as String? ?: ""))
    }

    suspend fun refresh() {
        verseDao.refresh()
    }

    suspend fun addParallelTranslation(item: String): Unit = verseDao.addParallelTranslation(item)

    suspend fun removeParallelTranslation(item: String): Unit = verseDao.removeParallelTranslation(item)

    suspend fun selectTranslation(item: String): Unit = verseDao.selectTranslation(item)
}
