package network

import kotlinx.coroutines.channels.SendChannel

/** Where translations come from: the list of those available, and the text of one. */
interface TranslationDownloader {
    suspend fun fetchList(): List<TranslationRequest>

    /** Reads the whole translation, sending progress steps to [progress] on the way. */
    suspend fun download(progress: SendChannel<Int>, request: TranslationRequest): TranslationResponse
}
