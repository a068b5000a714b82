package app.pages

import kotlinx.coroutines.flow.Flow

/** The Strong's numbers: their download, the numbers of a verse, and the verses of a number. */
interface VerseRanges {
    /** Downloads and installs the dictionary: progress up to 100, then 101 once installed. */
    fun observe(): Flow<Int>

    /** The numbers of a verse with their details. */
    suspend fun refresh(index: VerseIndex): List<StrongNumber>

    /** The details of a number; throws if it is not stored. */
    suspend fun loadDetails(key: String): StrongNumber

    /** The verses in which a number stands. */
    suspend fun loadSummaries(key: String): List<VerseIndex>

    /** Whether the dictionary is installed. */
    suspend fun isInstalled(): Boolean
}

typealias NumberRepository = VerseRanges
typealias RemoteApi = VerseRanges
