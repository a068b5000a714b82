/*
 * Acts as the view of StrongNumberPresenter, which chooses between a hint, a not-found row with a
 * download offer, and the full list. A download streams its progress into a dialog and, on
 * success, asks the activity to look the same key up again. Tapping a verse row submits that verse
 * on the repository's scope and then brings the reading screen forward.
 */
package strongs

import android.content.Intent
import android.graphics.Color
import app.di2.ActivityLauncher
import app.highlights.HighlightItem
import app.list.ListItem
import app.list.TextItem
import app.list.TitleItem
import app.pages.Diagnostic
import app.pages.StrongNumber
import app.pages.VerseIndex
import app.repository.SettingsRepository
import app.ui.AlertDialogHelper
import app.ui.ProgressDialogWrapper
import app.ui.ToastHelper
import base.HolderContract
import com.norveza.biblekingjames.R
import com.norveza.biblekingjames.strongnumber.StrongNumberListActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.LogDispatcher

/**
 * Makes the rows of the Strong's screen, opens a verse tapped in them in the reading screen, and
 * offers to download the Strong's dictionary when a number is not found.
 */
class StrongNumberDialog(
    private val activity: StrongNumberListActivity,
    private val navigator: ActivityLauncher,
    private val numbers: SettingsRepository,
) : HolderContract {

    fun createHint(): List<ListItem> = listOf(TextItem(activity.getString(R.string.strong_number_hint)))

    fun createNotFound(key: String): List<ListItem> = listOf(TextItem(activity.getString(R.string.strong_number_not_found, key)))

    fun createItems(details: StrongNumber, verses: List<VerseIndex>, bookNames: List<String>, texts: Map<VerseIndex, Diagnostic>): List<ListItem> {
        val items = ArrayList<ListItem>()
        items.add(TitleItem("${details.number} ${details.meaning}", true))
        details.details.mapTo(items) { TextItem(it) }
        // The heading counts every verse passed in, including verses whose text comes back empty.
        items.add(TitleItem(activity.getString(R.string.strong_number_verses, verses.size), false))
        // A book index past the end of bookNames gives an empty name, and a verse missing from
        // texts gives empty text, so partial lookups still produce a row for every verse.
        verses.mapTo(items) { verse ->
            HighlightItem(verse, bookNames.getOrElse(verse.bookIndex) { "" }, "", texts[verse]?.message?.text.orEmpty(),
                Color.TRANSPARENT, 0) { index: Any? -> openVerse(index as VerseIndex) }
        }
        return items
    }

    /** The verse becomes the current one, and the reading screen under this one shows it. */
    private fun openVerse(verse: VerseIndex) {
        numbers.scope.launch(Dispatchers.Main) {
            // The verse is submitted before navigating, so the update is issued before the reading
            // screen is brought forward.
            numbers.submitUpdate(verse)
            // CLEAR_TOP together with SINGLE_TOP brings an existing reading screen to the front
            // and removes the screens above it, including this one, instead of starting a new
            // instance.
            navigator.openMain(activity, Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
    }

    fun offerDownload(key: String) {
        // Only the yes answer starts the download; no action is given for no.
        AlertDialogHelper.instance.showYesNoDialog(activity, true, R.string.strong_number_download_confirm, { _, _ -> download(key) }, null)
    }

    /** Once the dictionary is installed the number is looked up again. */
    private fun download(key: String) {
        // Declared before the dialog so that the dialog's cancel callback can reach the job. It
        // stays null until launch returns, so a cancel in that gap has nothing to cancel.
        var download: Job? = null
        // Cancelling the dialog cancels the download.
        val dialog = ProgressDialogWrapper.Companion().showProgress(activity, R.string.strong_number_downloading, 100) { download?.cancel() }
        download = numbers.scope.launch(Dispatchers.Main) {
            try {
                // The dialog's maximum is 100, so progress values above 100 are skipped rather
                // than shown.
                numbers.download().collect { percent -> if (percent <= 100) dialog.setProgress(percent) }
                dialog.dismiss()
                // The dialog is dismissed first, then the same key is looked up again now that the
                // dictionary is installed.
                activity.lookUp(key)
            } catch (e: Exception) {
                dialog.dismiss()
                // Cancellation is rethrown after the dismiss, so the coroutine ends as cancelled
                // and no failure is logged or shown.
                if (e is CancellationException) throw e
                LogDispatcher.instance.warnWithThrowable(numbers.logTag, "Failed to download Strong's numbers", e)
                ToastHelper.instance.showToast(activity, R.string.strong_number_download_failed)
            }
        }
    }
}
