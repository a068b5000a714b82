package app.pages

import kotlinx.coroutines.flow.Flow

/** The translations: those downloaded, those available, downloads and removals. */
interface RemoteSource {
    /** The downloaded translations. */
    fun observeDownloaded(): Flow<List<TranslationRecord>>

    /** The translations available for download. */
    fun observeAvailable(): Flow<List<TranslationRecord>>

    fun load(): Flow<List<TranslationRecord>> = observeDownloaded()

    /** Downloads and installs a translation: progress up to 100, then 101 once installed. */
    fun download(record: TranslationRecord): Flow<Int>

    /** Refreshes the list of translations, from the server when forced or stale. */
    suspend fun loadList(forceRefresh: Boolean)

    /** Removes a downloaded translation. */
    suspend fun remove(record: TranslationRecord)
}

/** The name the reading screen knows the translations under. */
interface Session : RemoteSource
