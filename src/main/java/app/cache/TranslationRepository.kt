/*
 * Keeps a stored list of translations and publishes it as two state flows: records with
 * isDownloaded true go to remoteTranslations, the rest to localTranslations. The init block loads
 * the stored list once, and the getters wait on loaded before they emit. getTranslations and
 * refreshTranslationList decide between the backend list and the stored one, then replace both
 * flows through storeTranslations. downloadFlow and removeTranslation write to storage first, then
 * move a single record between the two lists under lock.
 */
package app.cache

import app.analytics.Analytics
import app.api.TranslationStorage
import app.api.awaitSuspend
import app.pages.TranslationRecord
import app.time.Clock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import logging.LogDispatcher
import network.TranslationDownloader
import network.TranslationRequest
import network.TranslationResponse

class TranslationRepository @JvmOverloads constructor(private val database: TranslationStorage, private val downloader: TranslationDownloader, scheduler: CoroutineDispatcher = Dispatchers.IO) {

    companion object {
        /**
         * The simple class name is used as the tag for every log call in this class.
         */
        private val TAG = TranslationRepository::class.java.simpleName
    }

    // Common
    private val lock: Any = Any()
    /**
     * Holds records whose isDownloaded is false. It is only replaced, never mutated in place, so
     * readers always see a whole list.
     */
    private val localTranslations: MutableStateFlow<List<TranslationRecord>> = MutableStateFlow(emptyList())
    /**
     * Holds records whose isDownloaded is true, built by storeTranslations or by appending in
     * downloadFlow.
     */
    private val remoteTranslations: MutableStateFlow<List<TranslationRecord>> = MutableStateFlow(emptyList())
    // Completed once the stored list is published, so the getters never emit the empty placeholder.
    private val loaded = CompletableDeferred<Unit>()

    init {
        // Runs once per instance on the given dispatcher, so the constructor returns before
        // storage has been read.
        GlobalScope.launch(scheduler) {
            try {
                storeTranslations(loadDatabaseList())
            } catch (e: Exception) {
                LogDispatcher.instance.warnWithThrowable(TAG, "Failed to initialize translations", e)
                // A failed read still publishes empty lists, so loaded is completed on this path
                // too and the getters do not wait forever.
                storeTranslations(emptyList())
            }
            loaded.complete(Unit)
        }
    }

    // Download translation
    suspend fun downloadTranslation(channel: SendChannel<Int>, translationRecord: TranslationRecord) {
        val start: Long = Clock.monotonicMillis()
        LogDispatcher.instance.debug(TAG, "Start downloading translation - ${translationRecord.id}")
        val response: TranslationResponse = downloader.download(channel, TranslationRequest.from(translationRecord))
        LogDispatcher.instance.debug(TAG, "Translation downloaded")
        // Progress 100 is sent once the download has returned and before the save starts, so 100
        // means downloaded but not yet stored.
        channel.send(100)
        val downloadedAt: Long = Clock.monotonicMillis()
        // The record is rebuilt from the response's request with isDownloaded set to true before
        // it is saved.
        awaitSuspend<String> { database.saveTranslation(response.request.toRecord(true), response.bookNames, response.bookShortNames, response.verses, it) }
        LogDispatcher.instance.debug(TAG, "Translation saved to database")
        val installedAt: Long = Clock.monotonicMillis()
        // Both durations come from the monotonic clock. For example, start 1000, downloadedAt 4000
        // and installedAt 4500 give download_time 3000 and install_time 500.
        Analytics.logEvent(
            name = "download_translation",
            params = mapOf("item_id" to translationRecord.id,
                "download_time" to (downloadedAt - start),
                "install_time" to (installedAt - downloadedAt)))
    }

    // Update state flows
    private fun updateStates(latestLocal: List<TranslationRecord>, latestRemote: List<TranslationRecord>) {
        // Local is assigned before remote, so a collector of both flows can briefly see the new
        // local list next to the old remote one.
        localTranslations.value = latestLocal
        remoteTranslations.value = latestRemote
    }

    // Refresh translation list
    suspend fun refreshTranslationList(): List<TranslationRecord> {
        LogDispatcher.instance.debug(TAG, "Start fetching translation list")
        val downloaded: List<TranslationRequest> = downloader.fetchList()
        LogDispatcher.instance.debug(TAG, "Translation list downloaded")
        val local: List<TranslationRecord> = loadDatabaseList()
        val records: List<TranslationRecord> = downloaded.map { request ->
            val isDownloaded: Boolean = local.firstOrNull { it.id == request.id }?.isDownloaded ?: false
            return@map request.toRecord(isDownloaded)
        }
        awaitSuspend<Unit> { database.replaceTranslations(records, it) }
        try {
            // An empty fetch does not save a refresh time, so the stored age keeps counting from
            // the last non-empty refresh.
            if (records.isNotEmpty()) {
                awaitSuspend<Unit> { database.saveRefreshTime(Clock.now(), it) }
            }
        } catch (e: Exception) {
            LogDispatcher.instance.warnWithThrowable(TAG, "Failed to save translation list refresh timestamp", e)
        }
        return records
    }

    suspend fun getTranslations(forceRefresh: Boolean) {
        // Forced or stale goes to the backend. A non-forced failure falls back to storage, while a
        // forced failure is rethrown.
        val translations: List<TranslationRecord> = if (forceRefresh || isCacheStale()) {
            try {
                refreshTranslationList()
            } catch (e: Exception) {
                LogDispatcher.instance.warnWithThrowable(TAG, "Failed to read translation list from backend", e)
                // A refresh the user asked for reports the failure; the shown list stays.
                if (forceRefresh) throw e
                loadDatabaseList()
            }
        } else {
            val local: List<TranslationRecord> = loadDatabaseList()
            // The cache can be fresh yet empty. Refresh errors on this path are not caught and
            // reach the caller.
            if (local.isEmpty()) {
                LogDispatcher.instance.info(TAG, "Have fresh but empty local translation list")
                refreshTranslationList()
            } else local
        }
        if (translations.isEmpty()) {
            // An empty result leaves both flows as they were.
            throw IllegalStateException("Empty translation list")
        } else {
            storeTranslations(translations)
        }
    }

    // Remove translation
    suspend fun removeTranslation(translation: TranslationRecord) {
        LogDispatcher.instance.debug(TAG, "Start removing translation - ${translation.id}")
        awaitSuspend<String> { database.removeTranslation(translation, it) }
        LogDispatcher.instance.debug(TAG, "Translation removed")
        val (latestLocal, latestRemote) = synchronized(lock) {
            val remote: MutableList<TranslationRecord> = remoteTranslations.value.toMutableList()
            // removeAll drops every remote record with this id. The record is added to the local
            // list only if at least one was found.
            val removed: Boolean = remote.removeAll { it.id == translation.id }
            val local: MutableList<TranslationRecord> = localTranslations.value.toMutableList()
            if (removed) {
                local.add(translation.copy(isDownloaded = false))
            }
            return@synchronized Pair(local, remote)
        }
        updateStates(latestLocal, latestRemote)
    }

    suspend fun isCacheStale(): Boolean {
        // One week in milliseconds
        val cacheValidity = 604800000L
        val now = Clock.now()
        val storedHeaderMillis = awaitSuspend<Long> { database.readRefreshTime(it) }
        val age: Long = now - storedHeaderMillis
        return age >= cacheValidity
    }

    fun storeTranslations(translations: List<TranslationRecord>) {
        val (local, remote) = synchronized(lock) {
            // mutableMapOf keeps insertion order. A duplicate id keeps its first position, but the
            // last record with that id wins.
            val localMap = mutableMapOf<String, TranslationRecord>()
            val remoteMap = mutableMapOf<String, TranslationRecord>()
            for (translation in translations) {
                if (translation.isDownloaded) {
                    remoteMap[translation.id] = translation
                } else {
                    localMap[translation.id] = translation
                }
            }
            return@synchronized Pair(localMap, remoteMap)
        }
        updateStates(local.values.toList(), remote.values.toList())
    }

    // Getters
    fun getLocalTranslations(): Flow<List<TranslationRecord>> = flow { loaded.await(); emitAll(localTranslations) }

    /**
     * The flow waits for the initial load, then follows the state flow. It never completes on its
     * own, and equal consecutive lists are not re-emitted.
     */
    fun getRemoteTranslations(): Flow<List<TranslationRecord>> = flow { loaded.await(); emitAll(remoteTranslations) }

    // Download progress flow
    fun downloadFlow(translationRecord: TranslationRecord): Flow<Int> {
        return channelFlow {
            // A conflated channel keeps only the latest progress value, so a slow collector skips
            // intermediate percentages.
            val channel: Channel<Int> = Channel<Int>(Channel.CONFLATED)
            launch { channel.consumeEach { trySend(it) } }
            downloadTranslation(channel, translationRecord)
            // Closing the channel ends consumeEach in the forwarding coroutine. Without it,
            // channelFlow would never complete.
            channel.close()
            val (latestLocal, latestRemote) = synchronized(lock) {
                val local: MutableList<TranslationRecord> = localTranslations.value.toMutableList()
                local.removeAll { it.id == translationRecord.id }
                val remote: MutableList<TranslationRecord> = remoteTranslations.value.toMutableList()
                // The record is appended without checking for an existing id in remote. If the
                // download throws, neither list changes.
                remote.add(translationRecord.copy(isDownloaded = true))
                return@synchronized Pair(local, remote)
            }
            updateStates(latestLocal, latestRemote)
            // 101 signals that the translation is installed
            trySend(101)
        }
    }

    // Helpers
    suspend fun loadDatabaseList(): List<TranslationRecord> = awaitSuspend { database.readTranslations(it) }

}
