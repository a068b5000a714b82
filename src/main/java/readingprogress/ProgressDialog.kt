package readingprogress

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.di2.ActivityLauncher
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
 * book of the current translation; a book tapped shows which of its chapters were read.
 */
class ProgressDialog(
    private val activity: ReadingProgressActivity,
    private val navigator: ActivityLauncher,
    private val progress: ProgressRepository,
) : HolderContract {

    fun createItems(bookNames: List<String>, readingProgress: ReadingProgress): List<ListItem> {
        val chapters = readingProgress.chapters
        val totalChapters = bookNames.indices.sumOf { BookCatalog.chapterCount(it) }
        val items = ArrayList<ListItem>()
        items.add(TitleItem(activity.getString(R.string.progress_total, chapters.size, totalChapters, minutes(chapters)), true))
        val byBook = chapters.groupBy { it.bookIndex }
        bookNames.forEachIndexed { book, name ->
            val read = byBook[book].orEmpty()
            val summary = activity.getString(R.string.progress_book, read.size, BookCatalog.chapterCount(book), minutes(read))
            items.add(ProgressItem("$name\n$summary") { showChapters(name, book, read) })
        }
        return items
    }

    /** The book's chapters, each read or not; a chapter tapped opens it in the reading screen. */
    private fun showChapters(name: String, book: Int, read: List<ReadingProgress.ChapterProgress>) {
        val rows = Array<CharSequence>(BookCatalog.chapterCount(book)) { chapter ->
            val progress = read.find { it.chapterIndex == chapter }
            if (progress == null) activity.getString(R.string.progress_chapter_unread, chapter + 1)
            else activity.getString(R.string.progress_chapter_read, chapter + 1, progress.readCount, progress.timeSpentInMillis / 60000)
        }
        AlertDialog.Builder(activity).setTitle(name)
            .setItems(rows) { _, chapter -> openChapter(VerseIndex(book, chapter, 0)) }
            .show()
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
