/*
 * Turns bookmarks, highlights, notes and reading progress into one JSON string and back. write
 * builds each list with items and builds the progress array inline. read parses the same keys,
 * using objects to treat a missing array as empty and index to rebuild each VerseIndex.
 */
package app.mapping

import app.pages.Bookmark
import app.pages.Highlight
import app.pages.Item
import app.pages.Note
import app.pages.ReadingProgress
import app.pages.VerseIndex
import org.json.JSONArray
import org.json.JSONObject

/**
 * Writes and reads the user's data as JSON:
 * {"bookmarks": [{"book": 0, "chapter": 0, "verse": 0, "timestamp": 0}, ...],
 *  "highlights": [{..., "color": 1}, ...], "notes": [{..., "note": "..."}, ...],
 *  "readingProgress": [{"book": 0, "chapter": 0, "readCount": 1, "timeSpent": 0, "lastReading": 0}, ...]}
 * Indexes count from 0.
 */
class ItemMapper {

    /**
     * Holds each kind as a plain list; read returns whatever the JSON held, with no sorting or
     * de-duplication.
     */
    class UserData(
        val bookmarks: List<Item>,
        val highlights: List<Item>,
        val notes: List<Item>,
        val progress: ReadingProgress,
    )

    fun write(data: UserData): String = JSONObject()
        .put("bookmarks", items(data.bookmarks))
        .put("highlights", items(data.highlights))
        .put("notes", items(data.notes))
        .put("readingProgress", JSONArray(data.progress.chapters.map {
            /**
             * Time spent and last reading are written as longs and read back with getLong.
             */
            JSONObject().put("book", it.bookIndex).put("chapter", it.chapterIndex).put("readCount", it.readCount)
                .put("timeSpent", it.timeSpentInMillis).put("lastReading", it.lastReadingTimestamp)
        }))
        .toString()

    /**
     * A missing list yields no entries, but a missing field inside an entry makes getInt, getLong
     * or getString throw JSONException.
     */
    fun read(text: String): UserData {
        val json = JSONObject(text)
        val progress = objects(json.optJSONArray("readingProgress")).map {
            ReadingProgress.ChapterProgress(it.getInt("book"), it.getInt("chapter"), it.getInt("readCount"), it.getLong("timeSpent"), it.getLong("lastReading"))
        }
        return UserData(
            objects(json.optJSONArray("bookmarks")).map { Bookmark(index(it), it.getLong("timestamp")) },
            objects(json.optJSONArray("highlights")).map { Highlight(index(it), it.getInt("color"), it.getLong("timestamp")) },
            objects(json.optJSONArray("notes")).map { Note(index(it), it.getString("note"), it.getLong("timestamp")) },
            ReadingProgress(progress),
        )
    }

    private fun items(items: List<Item>) = JSONArray(items.map { item ->
        val json = JSONObject()
            .put("book", item.verseIndex.bookIndex)
            .put("chapter", item.verseIndex.chapterIndex)
            .put("verse", item.verseIndex.verseIndex)
            .put("timestamp", item.timestamp)
        // Entries that are neither Highlight nor Note, such as bookmarks, get only position and
        // timestamp.
        when (item) {
            is Highlight -> json.put("color", item.color)
            is Note -> json.put("note", item.note)
            else -> json
        }
    })

    /**
     * Used for bookmarks, highlights and notes alike; the progress entries carry no verse.
     */
    private fun index(json: JSONObject) = VerseIndex(json.getInt("book"), json.getInt("chapter"), json.getInt("verse"))

    /**
     * getJSONObject throws when an array element is not an object.
     */
    private fun objects(array: JSONArray?): List<JSONObject> =
        if (array == null) emptyList() else List(array.length()) { array.getJSONObject(it) }
}
