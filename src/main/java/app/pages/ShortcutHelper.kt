package app.pages

import android.content.Context
import com.norveza.biblekingjames.R
import java.util.Calendar

/**
 * The daily verse list: references "book:chapter:verse" (counted from 1) in the app's resources,
 * taken in turn by the day of the year.
 */
class ShortcutHelper(private val context: Context) {
    fun verseOfDay(calendar: Calendar = Calendar.getInstance()): VerseIndex {
        val references = context.resources.getStringArray(R.array.daily_verses)
        val (book, chapter, verse) = references[(calendar.get(Calendar.DAY_OF_YEAR) - 1) % references.size]
            .split(':').map { it.trim().toInt() - 1 }
        return VerseIndex(book, chapter, verse)
    }
}
