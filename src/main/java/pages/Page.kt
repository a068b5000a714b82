package pages

import java.io.Serializable

/**
 * The audio of one chapter: [key] is "book.chapter" (both one-based), [title] the text shown while
 * it plays and [url] where the audio is fetched from. Serializable so it can travel in an Intent.
 */
data class Page(
    val key: String,
    val title: String,
    val url: String,
    val bookIndex: Int,
    val chapterIndex: Int
) : Serializable
