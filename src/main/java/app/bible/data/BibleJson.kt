package app.bible.data

import android.util.JsonReader
import network.TranslationRequest

/**
 * The JSON files of translations:
 * - list.json: [{"abbreviation": "KJV", "name": "...", "language": "en_gb", "size": 1861134}, ...]
 * - books.json in a translation's zip: [{"name": "Genesis", "abbreviation": "Gen"}, ...], the 66
 *   books in order;
 * - <book>-<chapter>.json in the zip, both counted from 1: ["verse 1", "verse 2", ...].
 */
object BibleJson {
    fun readList(reader: JsonReader): List<TranslationRequest> {
        val list = ArrayList<TranslationRequest>()
        reader.beginArray()
        while (reader.hasNext()) {
            var abbreviation = ""
            var name = ""
            var language = ""
            var size = 0L
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "abbreviation" -> abbreviation = reader.nextString()
                    "name" -> name = reader.nextString()
                    "language" -> language = reader.nextString()
                    "size" -> size = reader.nextLong()
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            list.add(TranslationRequest(abbreviation, name, language, size))
        }
        reader.endArray()
        return list
    }

    /** The book names and the book short names. */
    fun readBooks(reader: JsonReader): Pair<List<String>, List<String>> {
        val names = ArrayList<String>()
        val shortNames = ArrayList<String>()
        reader.beginArray()
        while (reader.hasNext()) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "name" -> names.add(reader.nextString())
                    "abbreviation" -> shortNames.add(reader.nextString())
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }
        reader.endArray()
        return Pair(names, shortNames)
    }

    /** The verses of a chapter. */
    fun readChapter(reader: JsonReader): List<String> {
        val verses = ArrayList<String>()
        reader.beginArray()
        while (reader.hasNext()) {
            verses.add(reader.nextString())
        }
        reader.endArray()
        return verses
    }
}
