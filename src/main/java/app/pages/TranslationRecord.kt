package app.pages

/**
 * A translation known to the app; [isDownloaded] tells whether its text is in the database.
 */
data class TranslationRecord(
    val abbreviation: String,
    val name: String,
    val language: String,
    val remoteSize: Long,
    val isDownloaded: Boolean,
    val isSelected: Boolean = false,
) {
    /** Language first, so that "en_gb_KJV" groups under its language prefix. */
    val id: String get() = language + "_" + abbreviation
    val shortName: String get() = abbreviation
    val displayName: String get() = "$name ($abbreviation)"
    val languageTag: String get() = language
    val sortKey: String get() = abbreviation
}
