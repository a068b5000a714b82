/*
 * Wraps calls to a remote API and a local page repository, turning each fetch result or thrown
 * Exception into an Outcome success or failure so the fetch methods hand errors back as values. A
 * separate key is held in a state flow that emitKey writes and getState exposes. submitUpdate and
 * download pass straight through without that wrapping.
 */
package app.repository

import app.base.BaseViewModel as BaseRepository
import app.pages.Diagnostic
import app.pages.StrongNumber
import app.pages.PageRepository
import app.pages.PageState
import app.pages.RemoteApi
import app.pages.VerseIndex
import app.common.Resource as Outcome
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class SettingsRepository @JvmOverloads constructor(
    private val remote: RemoteApi,
    private val local: PageRepository,
    pageState: PageState,
    scheduler: CoroutineDispatcher = Dispatchers.Default
) : BaseRepository(pageState, scheduler) {

    /**
     * Starts as null until emitKey is first called; as a StateFlow it does not re-emit when the
     * same key is set twice.
     */
    private val state = MutableStateFlow<String?>(null)

    /**
     * Any Exception from fetchPage becomes a failure carrying it, so callers branch on the Outcome
     * instead of catching.
     */
    suspend fun fetchRecords(key: String): Outcome<List<String>> = try {
        Outcome.success(local.fetchPage(key))
    } catch (e: Exception) {
        Outcome.failure(exception = e)
    }

    suspend fun fetchItems(key: String): Outcome<List<String>> = try {
        Outcome.success(local.fetchDetail(key))
    } catch (e: Exception) {
        Outcome.failure(exception = e)
    }

    // An absent token is reported as an empty string
    suspend fun fetchToken(): Outcome<String> = try {
        // first() suspends until observePages emits and then stops collecting; if the flow
        // completes without emitting, the NoSuchElementException also ends up as a failure.
        Outcome.success(local.observePages().first().orEmpty())
    } catch (e: Exception) {
        Outcome.failure(exception = e)
    }

    suspend fun fetchDetails(key: String): Outcome<StrongNumber> = try {
        Outcome.success(remote.loadDetails(key))
    } catch (e: Exception) {
        Outcome.failure(exception = e)
    }

    suspend fun fetchSummaries(key: String): Outcome<List<VerseIndex>> = try {
        Outcome.success(remote.loadSummaries(key))
    } catch (e: Exception) {
        Outcome.failure(exception = e)
    }

    /**
     * The map returned by syncList for the given key and items is passed through unchanged.
     */
    suspend fun fetchMapped(key: String, items: List<VerseIndex>): Outcome<Map<VerseIndex, Diagnostic>> = try {
        Outcome.success(local.syncList(key, items))
    } catch (e: Exception) {
        Outcome.failure(exception = e)
    }

    fun emitKey(key: String) {
        state.value = key
    }

    /**
     * Unlike the fetch methods, exceptions from saveRecord propagate to the caller.
     */
    suspend fun submitUpdate(record: VerseIndex) {
        local.saveRecord(record)
    }

    /**
     * Typed as Flow, so holders of this reference can collect the key but not assign it.
     */
    fun getState(): Flow<String?> = state

    /** Downloads and installs the Strong's dictionary: progress up to 100, then 101 once installed. */
    fun download(): Flow<Int> = remote.observe()
}
