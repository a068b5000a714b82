/*
 * On every attachView, one coroutine in the presenter's scope reads the first display options from
 * books.flow, or the default options when that value is null. It then asks the model for book
 * names and progress and has the attached dialog turn them into rows. A load failure is logged and
 * replaced by the dialog's error rows.
 */
package readingprogress

import app.pages.Chapters
import app.pages.DisplayOptions
import app.settings.SettingsStore
import base.BasePresenter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.LogDispatcher

/**
 * Loads the reading progress into the rows of the list each time a view is attached, so what was
 * read meanwhile shows.
 */
class ProgressRecord @JvmOverloads constructor(
    private val books: Chapters,
    private val rows: SettingsStore,
    progress: ProgressRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BasePresenter<ProgressRepository, ProgressDialog>(progress, dispatcher) {

    override fun attachView(view: ProgressDialog) {
        super.attachView(view)
        scope.launch {
            val options = books.flow.first() ?: DisplayOptions()
            val items = try {
                val (bookNames, progress) = model.loadProgress()
                view.createItems(bookNames, progress)
            } catch (e: Exception) {
                LogDispatcher.instance.warnWithThrowable(logTag, "Failed to load reading progress", e)
                view.createError()
            }
            // This runs after both branches of the try, so the list is refilled even when loading
            // failed.
            rows.show(options, items)
        }
    }
}
