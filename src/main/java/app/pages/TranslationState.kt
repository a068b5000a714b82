package app.pages

import app.cache.TranslationRepository

class TranslationState(private val repository: TranslationRepository) : Session {
    override fun observeBuilds() = repository.getRemoteTranslations()

    override fun observeExtras() = repository.getLocalTranslations()

    override fun download(record: TranslationRecord) = repository.downloadFlow(record)

    override suspend fun loadList(forceRefresh: Boolean) = repository.getTranslations(forceRefresh)

    override suspend fun update(record: TranslationRecord) = repository.removeTranslation(record)
}
