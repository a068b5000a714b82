package app.annotated

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import annotations.AnnotatedEditor
import annotations.AnnotatedVerse
import app.di2.ActivityLauncher
import app.list.ListItem
import app.list.TextItem
import app.pages.Item
import app.pages.VerseIndex
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Makes one row per annotated verse, or a row with [emptyText] when there is none. A clicked row
 * makes its verse the current one and opens the reading screen.
 */
abstract class AnnotatedItemsAdapter(
    val activity: AppCompatActivity,
    val navigator: ActivityLauncher,
    private val emptyText: Int,
    private val onChapterSelected: ChapterSelectedListener,
    itemDiffScheduler: CoroutineDispatcher,
) : AnnotatedEditor {

    override fun createItems(verses: List<AnnotatedVerse>, sortOrder: Int): List<ListItem> =
        if (verses.isEmpty()) {
            listOf(TextItem(activity.getString(emptyText)))
        } else {
            verses.map { createItem(it.item!!, it.bookName, it.bookShortName, it.verseText, sortOrder) }
        }

    abstract fun createItem(item: Item, bookName: String, bookShortName: String, verseText: String, sortOrder: Int): ListItem

    fun openVerse(verseIndex: VerseIndex) {
        onChapterSelected.onVerseSelected(verseIndex)
        openReading()
    }

    /** Back to the reading screen under this one, which shows the current verse. */
    open fun openReading() {
        navigator.openMain(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
