/*
 * Loads Bible translations from app assets or files: fetchList parses list.json, and download
 * unpacks a zip and parses its JSON entries. Each entry becomes either the book data or one
 * chapter in a map keyed by (book, chapter). Built-in requests read KJV.zip from the assets, and
 * any other request opens "<abbreviation>.zip". Both methods run on the IO dispatcher. While
 * unzipping, download sends a progress step through the channel for every twelve entries.
 */
package app.bible.data

import android.content.Context
import android.util.JsonReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import network.TranslationDownloader
import network.TranslationRequest
import network.TranslationResponse
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.io.StringReader
import java.util.zip.ZipInputStream

open class AssetBibleSource(private val context: Context) : TranslationDownloader {
	override suspend fun fetchList(): List<TranslationRequest> = withContext(Dispatchers.IO) {
		JsonReader(BufferedReader(InputStreamReader(TranslationFiles.open("list.json"), "UTF-8"))).use { reader ->
			BibleJson.readList(reader)
		}
	}

	override suspend fun download(progress: SendChannel<Int>, request: TranslationRequest): TranslationResponse = withContext(Dispatchers.IO) {
		val bible = hashMapOf<Pair<Int, Int>, List<String>>()
		val stream = if (request.isBuiltIn()) context.assets.open("KJV.zip") else TranslationFiles.open("${request.abbreviation}.zip")
		var book: Pair<*, *>? = null
		var processed = -1
		ZipInputStream(BufferedInputStream(stream)).use { zis ->
			val buffer = ByteArray(4096)
			// One output buffer is reused for all entries, and it is reset before each entry is
			// copied into it.
			val baos = ByteArrayOutputStream()
			var i = 0
			// Reads every zip entry until there is none left
			while (zis.nextEntry?.name?.also { name ->
				baos.reset()
				while (true) {
					val len = zis.read(buffer)
					if (len < 0) break
					baos.write(buffer, 0, len)
				}
				// The whole entry is decoded as UTF-8 text before it is parsed.
				val json = JsonReader(StringReader(baos.toString("UTF-8")))
				++i

				if (name == "books.json")
					book = BibleJson.readBooks(json)
				else
				{
					// Entry names look like "<book>-<chapter>.json"
					val ch = name.substring(0, name.length - 5).split("-")

					// For example, "1-3.json" loses its five-character ".json" suffix, becomes
					// "1-3" and is stored under key (1, 3).
					bible[Pair(ch[0].toInt(), ch[1].toInt())] = BibleJson.readChapter(json)
				}

				// Entries 1 to 12 give step 0 and entries 13 to 24 give step 1. trySend never
				// suspends, so a value that does not fit in the channel is dropped.
				val current = (i - 1) / 12
				if (current > processed) {
					processed = current
					progress.trySend(current)
				}

				json.close()
			} != null) {
			}
		}

		// A zip with no books.json entry leaves book null, and this line then throws.
		return@withContext TranslationResponse(request, book!!.first as List<*>, book!!.second as List<*>, bible)
	}
}
