/*
 * Keeps at most one verse open in the detail panel. attachView wires the panel's buttons and
 * collects model.uiEvents; each non-null request makes its verse the current one and fills the
 * panel from the model. The bookmark, highlight and note actions all work on the current verse and
 * do nothing after handleBackPressed has cleared it. The bookmarked field holds the open verse's
 * stored state, so a toggle knows whether to add or remove.
 */
package app.strongnumber

import app.di2.ActivityLauncher
import app.pages.Highlight
import app.pages.Note
import app.pages.VerseIndex
import app.verses.VerseDetailRequest
import base.BasePresenter
import com.norveza.biblekingjames.reading.ReadingActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import strongnumber.DetailBinder
import strongs.StrongNumberPanel

/**
 * Drives the verse detail panel: opens it for each detail request, saves and removes the verse's
 * bookmark, highlight and note, and shows its Strong's numbers. A tap on those opens the Strong's
 * screen.
 */
class ReaderScroller @JvmOverloads constructor(
    private val activity: ReadingActivity,
    private val navigator: ActivityLauncher,
    model: StrongNumberViewModel,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BasePresenter<StrongNumberViewModel, DetailBinder>(model, dispatcher) {

    /**
     * Null while no panel is open.
     */
    private var current: VerseIndex? = null
    private var bookmarked = false
    private var strongNumbers: StrongNumberPanel? = null

    override fun attachView(view: DetailBinder) {
        super.attachView(view)
        val detail = view.detailView
        detail.bookmarkButton.setOnClickListener { toggleBookmark() }
        detail.closeButton.setOnClickListener { handleBackPressed() }
        detail.saveNoteButton.setOnClickListener { saveNote(detail.noteEdit.text.toString()) }
        detail.setOnColorSelected { color -> highlight(color) }
        strongNumbers = StrongNumberPanel(activity, navigator, model, scope, detail.strongNumbersView)
        model.uiEvents.onEach { request ->
            request?.let {
                // The event is reset to null before it is shown, so the same request is not shown
                // again when the flow is collected anew; null values are skipped.
                model.emitEvent(null)
                show(it)
            }
        }.launchIn(scope)
    }

    /**
     * Closes the open panel and deselects its verse; false when no panel was open.
     */
    fun handleBackPressed(): Boolean {
        val index = current ?: return false
        current = null
        view?.detailView?.hide()
        model.deselect(index)
        return true
    }

    private suspend fun show(request: VerseDetailRequest) {
        val index = request.verseIndex
        current = index
        // With no current translation the names are loaded for an empty string. For book index 0,
        // chapter index 2 and verse index 4 the title is that book's name plus " 3:5"; an index
        // past the end of the list leaves the name blank.
        val bookNames = model.loadBookNames(model.currentTranslation() ?: "")
        val title = "${bookNames.getOrNull(index.bookIndex) ?: ""} ${index.chapterIndex + 1}:${index.verseIndex + 1}"
        bookmarked = model.loadBookmark(index) != null
        val color = (model.loadHighlight(index) as Highlight?)?.color ?: 0
        val note = (model.loadNote(index) as Note?)?.note ?: ""
        val numbers = strongNumbers?.text(index) ?: ""
        // Content 1 asks for the note to be edited.
        view?.detailView?.show(title, bookmarked, color, note, numbers, request.content == 1)
    }

    private fun toggleBookmark() {
        val index = current ?: return
        scope.launch {
            if (bookmarked) model.removeBookmark(index) else model.addBookmark(index)
            // The flag flips only after the model call returns; if that call throws, it keeps its
            // old value.
            bookmarked = !bookmarked
            view?.detailView?.setBookmarked(bookmarked)
        }
    }

    private fun highlight(color: Int) {
        val index = current ?: return
        scope.launch {
            // Colour 0 means no highlight, so picking it removes the stored one.
            if (color == 0) model.removeHighlight(index) else model.saveHighlight(index, color)
            view?.detailView?.setHighlight(color)
        }
    }

    /**
     * An empty note removes the verse's note.
     */
    private fun saveNote(text: String) {
        val index = current ?: return
        scope.launch {
            // A note of only whitespace counts as empty and removes the stored note.
            if (text.isBlank()) model.removeNote(index) else model.saveNote(index, text)
        }
    }
}
