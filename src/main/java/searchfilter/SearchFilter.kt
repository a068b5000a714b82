/*
 * Builds rows from search results and handles a tap on one. createItems gives a single no-result
 * text row for an empty list. Otherwise it gives a count header and then one HighlightItem per
 * verse, each with openVerse as its callback. openVerse records the verse through SearchQuery
 * first and then opens the main screen.
 */
package searchfilter

import android.content.Intent
import android.graphics.Color
import annotations.AnnotatedVerse
import app.di2.ActivityLauncher
import app.di2.Strings
import app.highlights.HighlightItem
import app.list.ListItem
import app.list.TextItem
import app.pages.VerseIndex
import base.HolderContract
import com.norveza.biblekingjames.R
import com.norveza.biblekingjames.search.SearchActivity
import searchscreen.SearchQuery

/** Makes the rows of the found verses; a clicked one opens on the reading screen. */
class SearchFilter(
    private val activity: SearchActivity,
    private val navigator: ActivityLauncher,
    private val query: SearchQuery,
) : HolderContract {

    fun createItems(verses: List<AnnotatedVerse>): List<ListItem> =
        if (verses.isEmpty()) {
            listOf(TextItem(activity.getString(Strings.searchNoResult)))
        } else {
            // The count is passed twice: once to choose the plural form and once as its format
            // argument.
            listOf(TextItem(activity.resources.getQuantityString(R.plurals.search_result_count, verses.size, verses.size))) +
                verses.map {
                    HighlightItem(it.verseIndex, it.bookName, it.bookShortName, it.verseText, Color.TRANSPARENT, 1, ::openVerse)
                }
        }

    fun openVerse(verseIndex: VerseIndex) {
        query.onVerseSelected(verseIndex)
        navigator.openMain(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }
}
