package readingprogress

import android.content.Intent
import android.graphics.Color
import app.di2.ActivityLauncher
import app.highlights.HighlightItem
import app.list.ListItem
import app.list.TextItem
import app.list.TitleItem
import app.pages.BookCatalog
import app.pages.ReadingProgress
import app.pages.VerseIndex
import base.HolderContract
import com.norveza.biblekingjames.R
import com.norveza.biblekingjames.progress.ReadingProgressActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Makes the rows of the reading progress: the chapters read and the time spent, in all and per
 * book; a book tapped opens its chapter read last in the reading screen.
 */
class ProgressDialog(
    private val activity: ReadingProgressActivity,
    private val navigator: ActivityLauncher,
    private val progress: ProgressRepository,
) : HolderContract {

    fun createItems(bookNames: List<String>, readingProgress: ReadingProgress): List<ListItem> {
        val chapters = readingProgress.chapters
        if (chapters.isEmpty()) return listOf(TextItem(activity.getString(R.string.progress_empty)))
        val totalChapters = (0 until BookCatalog.BOOK_COUNT).sumOf { BookCatalog.chapterCount(it) }
        val items = ArrayList<ListItem>()
        items.add(TitleItem(activity.getString(R.string.progress_total, chapters.size, totalChapters, minutes(chapters)), true))
        chapters.groupBy { it.bookIndex }.toSortedMap().forEach { (book, read) ->
            val last = VerseIndex(book, read.maxByOrNull { it.lastReadingTimestamp }!!.chapterIndex, 0)
            val summary = activity.getString(R.string.progress_book, read.size, BookCatalog.chapterCount(book), minutes(read))
            items.add(HighlightItem(last, bookNames.getOrElse(book) { "" }, "", summary, Color.TRANSPARENT, 0) { index: Any? ->
                openChapter(index as VerseIndex)
            })
        }
        return items
    }

    fun createError(): List<ListItem> = listOf(TextItem(activity.getString(R.string.progress_failed)))

    private fun minutes(chapters: List<ReadingProgress.ChapterProgress>) = chapters.sumOf { it.timeSpentInMillis } / 60000

    /** The chapter becomes the current one, and the reading screen under this one shows it. */
    private fun openChapter(index: VerseIndex) {
        progress.scope.launch(Dispatchers.Main) {
            progress.openChapter(index)
            navigator.openMain(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }
}
