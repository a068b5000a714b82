/*
 * Keeps the translation screen's list state in a state flow that callers read through
 * getStateFlow. After start, each emission of the page, downloaded or available lists is combined
 * into a TranslationList and published as success. reloadList shows loading around a remote list
 * load, then puts back the earlier state or an error. Downloads, removal and selection go straight
 * to the remote source or the repository.
 */
package app.translation

import app.common.Resource
import app.pages.PageRepository
import app.pages.RemoteSource
import app.pages.FetchState
import app.pages.TranslationRecord
import app.base.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LogDispatcher

class TranslationViewModel2(
    private val repository: PageRepository,
    private val remoteSource: RemoteSource,
    holder: FetchState,
    scheduler: CoroutineDispatcher = Dispatchers.Default,
) : BaseViewModel(holder, scheduler) {

    /**
     * This is null until start's combined flow first emits or reloadList runs.
     */
    private val translationState = MutableStateFlow<Resource<TranslationList>?>(null)

    override fun start() {
        super.start()
        // If the page list is null, the result is success(null), not a TranslationList.
        combine(
            repository.observePages(),
            remoteSource.observeDownloaded(),
            remoteSource.observeAvailable()
        ) { pageList, buildsList, extraList ->
            pageList?.let { TranslationList(it, buildsList, extraList) }
        }.onEach { translationState.value = Resource.success(it) }
            .launchIn(scope)
    }

    fun downloadTranslation(translation: TranslationRecord): Flow<Resource<Int>> {
        // Values up to 100 become progress, for example 42 gives progress(42). Any higher value,
        // such as 101, gives success(-1).
        return remoteSource.download(translation)
            .map { if (it <= 100) Resource.progress(it) else Resource.success(-1) }
            .catch {
                val msg = "Failed to download translation"
                LogDispatcher.instance.warnWithThrowable(logTag, msg, it)
                // The error is emitted as the flow's last item, so collectors get it as a value
                // instead of an exception.
                emit(Resource.error(error = it))
            }
    }

    fun reloadList(forceRefresh: Boolean): Job {
        return scope.launch {
            try {
                // Loading is set before the call. The combined flow from start emits only when a
                // list changed, so an unchanged list gets the shown one back here.
                val shown = translationState.value
                translationState.value = Resource.loading()
                remoteSource.loadList(forceRefresh)
                // The swap happens only if the state still equals a new Resource.loading() by
                // equals. If the combined flow published a list during the load, that list is
                // kept.
                translationState.compareAndSet(Resource.loading(), shown)
            } catch (e: Exception) {
                val msg = "Failed to load translation list"
                LogDispatcher.instance.warnWithThrowable(logTag, msg, e)
                // A failure of loadList replaces the whole state with an error, so the earlier
                // list is not restored.
                translationState.value = Resource.error(error = e)
            }
        }
    }

    suspend fun removeTranslation(translation: TranslationRecord) {
        remoteSource.remove(translation)
    }

    suspend fun selectTranslation(shortName: String) {
        repository.selectTranslation(shortName)
    }

    /**
     * This is exposed as a read-only Flow, so only this class sets the state.
     */
    fun getStateFlow(): Flow<Resource<TranslationList>?> {
        return translationState
    }
}
