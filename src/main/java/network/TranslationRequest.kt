package network

import app.pages.TranslationRecord

/** A translation as listed in list.json. */
data class TranslationRequest(val abbreviation: String, val name: String, val language: String, val size: Long) {
    val id: String get() = toRecord(false).id

    /** The KJV ships with the app as assets/KJV.zip. */
    fun isBuiltIn(): Boolean = abbreviation == "KJV"

    fun toRecord(isDownloaded: Boolean) = TranslationRecord(abbreviation, name, language, size, isDownloaded)

    companion object {
        fun from(record: TranslationRecord) = TranslationRequest(record.abbreviation, record.name, record.language, record.remoteSize)
    }
}
