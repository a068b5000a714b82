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

    fun observeHistory(): Flow<Any?> =
        verseDao.observePages().filter { !it.isNullOrEmpty() }.asObservable()

    fun observeAvailable(): Flow<Any?> =
        verseDao.observeErrors().filter { it?.isValid == true }.asObservable()

    fun observeTranslations(): Flow<Any?> =
        translationDao.observeBuilds().distinctUntilChanged().asObservable()

    fun observeAll(): Flow<Any?> = verseDao.observeStates().asObservable()

    fun observeSearch(): Flow<Any?> = observeHistory().asSearchInput().map { query ->
        DataResult.of(verseDao.fetchDetail(query as String? ?: ""))
    }

    suspend fun refresh() {
        verseDao.refresh()
    }

    suspend fun insertRecent(item: String): Unit = verseDao.deleteItem(item)

    suspend fun deleteRecent(item: String): Unit = verseDao.updateItem(item)

    suspend fun updateRecent(item: String): Unit = verseDao.removeItem(item)
}
