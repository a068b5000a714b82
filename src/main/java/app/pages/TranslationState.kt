/*
 * Implements the translation Session by handing every call to TranslationRepository: the two list
 * flows, the download progress flow, refreshing the list and removing a translation.
 */
package app.pages

import app.cache.TranslationRepository

class TranslationState(private val repository: TranslationRepository) : Session {
    override fun observeDownloaded() = repository.getRemoteTranslations()

    override fun observeAvailable() = repository.getLocalTranslations()

    override fun download(record: TranslationRecord) = repository.downloadFlow(record)

    override suspend fun loadList(forceRefresh: Boolean) = repository.getTranslations(forceRefresh)

    override suspend fun remove(record: TranslationRecord) = repository.removeTranslation(record)
}
