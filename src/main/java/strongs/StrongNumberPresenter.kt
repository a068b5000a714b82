/*
 * Attaching shows the first key of the model's state, and lookUp emits a new key and then shows
 * it; both end in show(). show() reads the display options once and then picks one of three row
 * sets. It shows a hint for a null or empty key. It shows a not-found row plus a download offer
 * when the details are not a success. Otherwise it shows the full list, where each later fetch
 * that fails just becomes empty.
 */
package strongs

import app.common.Resource
import app.pages.Chapters
import app.pages.DisplayOptions
import app.repository.SettingsRepository
import app.settings.SettingsStore
import base.BasePresenter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Looks a Strong's number up and shows it in the rows of the list: its meaning and definition,
 * then the verses in which it stands with their text in the current translation.
 */
class StrongNumberPresenter @JvmOverloads constructor(
    private val books: Chapters,
    private val rows: SettingsStore,
    numbers: SettingsRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BasePresenter<SettingsRepository, StrongNumberDialog>(numbers, dispatcher) {

    override fun attachView(view: StrongNumberDialog) {
        super.attachView(view)
        scope.launch { show(view, model.getState().first()) }
    }

    fun lookUp(key: String) {
        model.emitKey(key)
        // The key is emitted even when no view is attached; only the showing is skipped.
        val view = view ?: return
        scope.launch { show(view, key) }
    }

    private suspend fun show(view: StrongNumberDialog, key: String?) {
        // When no options are stored, defaults are used, so the rows always receive options.
        val options = books.flow.first() ?: DisplayOptions()
        if (key.isNullOrEmpty()) {
            rows.show(options, view.createHint())
            return
        }
        // Any result that is not a success, error or otherwise, counts as not found and leads to
        // the download offer.
        val details = (model.fetchDetails(key) as? Resource.Success)?.data
        if (details == null) {
            rows.show(options, view.createNotFound(key))
            view.offerDownload(key)
            return
        }
        val verses = (model.fetchSummaries(key) as? Resource.Success)?.data.orEmpty()
        // This one translation selects both the book names and the verse texts; an empty value is
        // still passed on.
        val translation = (model.fetchToken() as? Resource.Success)?.data.orEmpty()
        val bookNames = (model.fetchRecords(translation) as? Resource.Success)?.data.orEmpty()
        val texts = (model.fetchMapped(translation, verses) as? Resource.Success)?.data.orEmpty()
        rows.show(options, view.createItems(details, verses, bookNames, texts))
    }
}
