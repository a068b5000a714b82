package app.bible.data

import java.io.InputStream
import java.net.URL

/**
 * Opens the files of the translation server: list.json and <abbreviation>.zip. The server's base
 * URL is the system property biblekingjames.translations.url.
 */
object TranslationFiles {
    val baseUrl: String
        get() = System.getProperty("biblekingjames.translations.url", "http://127.0.0.1:8765/translations/")

    fun open(name: String): InputStream = URL(baseUrl + name).openStream()
}
