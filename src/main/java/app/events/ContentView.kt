/*
 * Connects the reading pager to the view model. Flows of display options, translations, current
 * verse and row events update the PageAdapter, and page changes go back through saveIndex to
 * model.saveRecord. The adapter asks for a chapter through its click listener; loadChapter then
 * loads verses and marks in a coroutine and hands the rows back with updateHolder. current holds
 * the verse last shown or saved, and position changes are compared against it so that showing and
 * saving do not trigger each other.
 */
package app.events

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.viewpager.widget.ViewPager
import app.di2.Strings
import app.pages.Bookmark
import app.pages.Diagnostic
import app.pages.Highlight
import app.pages.Note
import app.pages.VerseIndex
import app.ui.ToastHelper
import app.verses.RowEvent
import app.verses.VerseDetailRequest
import base.BasePresenter
import com.norveza.biblekingjames.reading.ReadingActivity
import events.PagerBinder
import app.ui.ViewUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Drives the verse pager: one page per chapter, showing the current translation (with the
 * parallel ones) at the current verse. Turning a page or scrolling saves the new position, a tap
 * on a verse or its icons opens the detail panel, and a long press copies the verse.
 */
class ContentView @JvmOverloads constructor(
    private val activity: ReadingActivity,
    model: EventChannelViewModel,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BasePresenter<EventChannelViewModel, PagerBinder>(model, dispatcher) {

    private val adapter = PageAdapter(activity)
    /**
     * Empty until the first valid translation arrives; loadChapter reads whatever value it holds
     * when called.
     */
    private var translation = ""
    private var parallels: List<String> = emptyList()
    private var bookNames: List<String> = emptyList()
    /**
     * The verse last shown or saved; the page handler and the verse flow compare against it.
     */
    private var current = VerseIndex.empty()

    override fun attachView(view: PagerBinder) {
        super.attachView(view)
        // The adapter calls this with the book and chapter whose rows it needs; its arguments are
        // untyped, hence the casts.
        adapter.setClickListener { bookIndex, chapterIndex -> loadChapter(bookIndex as Int, chapterIndex as Int) }
        adapter.setLongClickListener { index -> saveIndex(index as VerseIndex) }
        view.pager.adapter = adapter
        view.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val bookIndex = RowUtils.toBookIndex(position)
                val chapterIndex = RowUtils.toChapterIndex(position)
                // Skips the save when the page already shows current's chapter, so a page set by
                // the verse flow below does not reset the verse to 0.
                if (bookIndex != current.bookIndex || chapterIndex != current.chapterIndex) {
                    saveIndex(VerseIndex(bookIndex, chapterIndex, 0))
                }
            }
        })

        model.displayOptions.onEach { options ->
            options?.let {
                adapter.setDisplayOptions(it)
                view.pager.setBackgroundColor(ViewUtils.backgroundColorFor(it, view.pager.resources))
            }
        }.launchIn(scope)
        // combine emits only once all three flows have a value, then again on each change of any
        // of them.
        combine(model.currentTranslation, model.parallelTranslations, model.currentVerse) { translation, parallels, index ->
            Triple(translation, parallels, index)
        }.onEach { (translation, parallels, index) ->
            if (translation.isNullOrEmpty() || index == null || !index.isValid) return@onEach
            // Compared before this.translation is overwritten, so book names reload only when the
            // translation changes.
            if (translation != this.translation) bookNames = model.loadBookNames(translation)
            // Taken before current is set; after saveIndex has already set current to the same
            // verse, no scroll follows.
            val moved = index != current
            this.translation = translation
            this.parallels = parallels
            current = index
            adapter.update(index, translation, parallels)
            val position = RowUtils.toPosition(index.bookIndex, index.chapterIndex)
            // current is already set, so the onPageSelected this may fire sees the same chapter
            // and saves nothing.
            if (view.pager.currentItem != position) view.pager.setCurrentItem(position, false)
            if (moved) adapter.onStateChanged(index)
        }.launchIn(scope)
        model.events.onEach { event ->
            event?.let {
                adapter.onEventChanged(it)
                // Clearing the event after use keeps it from being applied again.
                model.emitEvent(null)
            }
        }.launchIn(scope)
    }

    /** Loads the rows of the pages shown again, so marks changed meanwhile (an import) show. */
    fun reload() = adapter.holders.filter { it.isInUse }.forEach { loadChapter(it.bookIndex, it.chapterIndex) }

    private fun saveIndex(index: VerseIndex) {
        // The scrolled-to verse is taken as current first, so the save does not scroll back.
        current = index
        scope.launch { model.saveRecord(index) }
    }

    private fun loadChapter(bookIndex: Int, chapterIndex: Int) {
        // Copied before launching so the coroutine uses the translations current at call time.
        val translation = translation
        val parallels = parallels
        scope.launch {
            val verses = if (parallels.isEmpty()) model.loadVerses(translation, bookIndex, chapterIndex)
            else model.loadVersesWithParallels(translation, parallels, bookIndex, chapterIndex)
            // An unknown book index gives an empty book name. The fourth callback opens the panel
            // at the note (content 1), and the second copies the verse.
            val rows = DiagnosticFormat.buildItems(
                verses,
                bookNames.getOrNull(bookIndex) ?: "",
                model.loadBookmarks(bookIndex, chapterIndex).filterIsInstance<Bookmark>(),
                model.loadHighlights(bookIndex, chapterIndex).filterIsInstance<Highlight>(),
                model.loadNotes(bookIndex, chapterIndex).filterIsInstance<Note>(),
                { diagnostic -> openDetail((diagnostic as Diagnostic).index, 0) },
                { diagnostic -> copy(diagnostic as Diagnostic) },
                { index, _ -> openDetail(index as VerseIndex, 0) },
                { index, _ -> openDetail(index as VerseIndex, 1) },
                { index -> openDetail(index as VerseIndex, 0) }
            )
            adapter.updateHolder(bookIndex, chapterIndex, rows)
        }
    }

    /**
     * Selects the verse and asks for its detail panel; content 1 opens it at the note.
     */
    private fun openDetail(index: VerseIndex, content: Int) {
        // The row is told of the selection before the panel request is emitted.
        adapter.onEventChanged(RowEvent(index, 1))
        model.emitState(VerseDetailRequest(index, content))
    }

    private fun copy(diagnostic: Diagnostic) {
        val text = DiagnosticFormat.format(diagnostic, bookNames.getOrNull(diagnostic.index.bookIndex) ?: "")
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text serves as both the clip label and its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        ToastHelper.instance.showToast(activity, Strings.verse_copied)
    }
}
