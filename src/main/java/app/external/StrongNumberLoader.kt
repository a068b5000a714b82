/*
 * Fetches two JSON files over HTTP and parses them into maps. fetchSummarySet and fetchDetailSet
 * both go through read, which opens the URL on the IO dispatcher. read counts the bytes as
 * JsonReader consumes them and sends percentages to the caller's channel. readMap and readStrings
 * walk the JSON objects and arrays that hold each file's values.
 */
package app.external

import android.util.JsonReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.withContext
import java.io.FilterInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URL

/**
 * Downloads the Strong's dictionary from the server whose base URL is the system property
 * biblekingjames.strongs.url:
 * - summary.json: {"verses": {"1-1-1": ["H7225", ...], ...}, "meanings": {"H7225": "beginning", ...}},
 *   verse keys being "book-chapter-verse" counted from 1;
 * - details.json: {"H7225": ["line", ...], ...}, the lines of each number's definition.
 */
class StrongNumberLoader {

    class SummarySet(val verseNumbers: Map<String, List<String>>, val meanings: Map<String, String>)

    class DetailSet(val details: Map<String, List<String>>)

    /**
     * Read on each access, so a property set later changes the next download; the built-in default
     * applies when the property is unset.
     */
    private val baseUrl: String
        get() = System.getProperty("biblekingjames.strongs.url", "http://127.0.0.1:8765/strongs/")

    suspend fun fetchSummarySet(progress: SendChannel<Int>): SummarySet = read("summary.json", progress) { reader ->
        var verses: Map<String, List<String>> = emptyMap()
        var meanings: Map<String, String> = emptyMap()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a missing key leaves its map empty.
            when (reader.nextName()) {
                "verses" -> verses = readMap(reader) { readStrings(it) }
                "meanings" -> meanings = readMap(reader) { it.nextString() }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        SummarySet(verses, meanings)
    }

    suspend fun fetchDetailSet(progress: SendChannel<Int>): DetailSet =
        read("details.json", progress) { reader -> DetailSet(readMap(reader) { readStrings(it) }) }

    /** Reads one file, sending the percentage read to [progress]. */
    private suspend fun <T> read(name: String, progress: SendChannel<Int>, parse: (JsonReader) -> T): T = withContext(Dispatchers.IO) {
        val connection = URL(baseUrl + name).openConnection()
        // This is -1 when the server sends no length; then report sends nothing, and only the
        // final 100 goes out.
        val length = connection.contentLengthLong
        val stream = object : FilterInputStream(connection.getInputStream()) {
            var count = 0L

            override fun read(): Int = super.read().also { if (it >= 0) report(1) }

            // End of stream (-1) and zero-byte reads add nothing to count.
            override fun read(b: ByteArray, off: Int, len: Int): Int = super.read(b, off, len).also { if (it > 0) report(it) }

            private fun report(bytes: Int) {
                count += bytes
                // For example, 500 of 2000 bytes gives 25. trySend never suspends, so a full or
                // closed channel drops the value.
                if (length > 0) progress.trySend((count * 100 / length).toInt())
            }
        }
        // use closes the reader and the connection stream even when parsing throws; 100 is sent
        // only after a parse that returns.
        JsonReader(InputStreamReader(stream as InputStream, "UTF-8")).use { parse(it) }.also { progress.trySend(100) }
    }

    private fun <V> readMap(reader: JsonReader, value: (JsonReader) -> V): Map<String, V> {
        val map = HashMap<String, V>()
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value.
            map[reader.nextName()] = value(reader)
        }
        reader.endObject()
        return map
    }

    private fun readStrings(reader: JsonReader): List<String> {
        val strings = ArrayList<String>()
        reader.beginArray()
        while (reader.hasNext()) {
            strings.add(reader.nextString())
        }
        reader.endArray()
        return strings
    }
}
