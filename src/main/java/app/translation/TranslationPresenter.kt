/*
 * Turns each successful list state of the model into rows: a downloaded header with its rows, then
 * an available header with its rows. Other states leave the shown list as it is. Taps go to
 * onClicked and long presses to onLongClicked, which either act at once or ask for confirmation
 * first. A download reports progress into a dialog, cancelling that dialog cancels the collecting
 * job, and a failure offers to try again.
 */
package app.translation

import app.common.Resource
import app.list.ListItem
import app.list.TitleItem
import app.pages.TranslationRecord
import app.ui.AlertDialogHelper
import app.ui.ProgressDialogWrapper
import app.ui.ToastHelper
import base.BasePresenter
import com.norveza.biblekingjames.R
import com.norveza.biblekingjames.translations.TranslationManagementActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.LogDispatcher

/**
 * Shows the downloaded and the available translations and acts on them: a tap selects a
 * downloaded translation or offers to download an available one, a long press offers to remove a
 * downloaded one other than the current.
 */
class TranslationPresenter @JvmOverloads constructor(
    private val activity: TranslationManagementActivity,
    translations: TranslationViewModel2,
    scheduler: CoroutineDispatcher = Dispatchers.Main,
) : BasePresenter<TranslationViewModel2, RefreshHolder>(translations, scheduler) {

    override fun attachView(view: RefreshHolder) {
        super.attachView(view)
        model.getStateFlow()
            .onEach { resource ->
                val list = (resource as? Resource.Success)?.data ?: return@onEach
                view.adapter.setItems(buildRows(list))
            }.launchIn(scope)
    }

    @Suppress("UNCHECKED_CAST")
    private fun buildRows(list: TranslationList): List<ListItem> {
        // Sorted by id, so grouped by language as the row builder expects.
        val (downloaded, available) = (list.availableTranslations + list.downloadedTranslations)
            .map { it as TranslationRecord }.sortedBy { it.id }.partition { it.isDownloaded }
        val rows = ArrayList<Any?>()
        rows.add(TitleItem(activity.getString(R.string.translations_downloaded), false))
        rows.addAll(TranslationItemBuilder.buildRows(downloaded, list.currentTranslation, ::onClicked, ::onLongClicked))
        rows.add(TitleItem(activity.getString(R.string.translations_available), false))
        rows.addAll(TranslationItemBuilder.buildRows(available, list.currentTranslation, ::onClicked, ::onLongClicked))
        return rows as List<ListItem>
    }

    private fun onClicked(translation: TranslationRecord) {
        if (translation.isDownloaded) {
            scope.launch {
                model.selectTranslation(translation.shortName)
                // The screen closes only after selectTranslation returns; if it throws, the screen
                // stays open.
                activity.finish()
            }
        } else {
            AlertDialogHelper.instance.showYesNoDialog(activity, true, R.string.translation_download_confirm, { _, _ -> download(translation) }, null)
        }
    }

    private fun onLongClicked(translation: TranslationRecord, current: Boolean) {
        // A long press on a translation that is not downloaded does nothing.
        if (!translation.isDownloaded) return
        // The current translation cannot be removed; the user gets a toast instead.
        if (current) {
            ToastHelper.instance.showToast(activity, R.string.translation_remove_current)
        } else {
            AlertDialogHelper.instance.showYesNoDialog(activity, true, R.string.translation_remove_confirm, { _, _ -> remove(translation) }, null)
        }
    }

    private fun remove(translation: TranslationRecord) {
        scope.launch {
            // A failed removal is logged with its exception and shown as a toast, so it does not
            // fail the scope.
            try {
                model.removeTranslation(translation)
            } catch (e: Exception) {
                LogDispatcher.instance.warnWithThrowable(logTag, "Failed to remove translation", e)
                ToastHelper.instance.showToast(activity, R.string.translation_remove_failed)
            }
        }
    }

    private fun download(translation: TranslationRecord) {
        // The job is declared before the dialog so the cancel callback can reach it once assigned;
        // a cancel before that finds null and does nothing.
        var download: Job? = null
        // Cancelling the dialog cancels the download.
        val dialog = ProgressDialogWrapper.Companion().showProgress(activity, R.string.translation_downloading, 100) { download?.cancel() }
        // This is the job returned by launchIn, so cancelling it stops collecting the download
        // flow.
        download = model.downloadTranslation(translation)
            .onEach { resource ->
                when (resource) {
                    is Resource.Progress -> dialog.setProgress(resource.percent)
                    is Resource.Success -> {
                        dialog.dismiss()
                        ToastHelper.instance.showToast(activity, R.string.translation_downloaded)
                    }
                    is Resource.Error -> {
                        dialog.dismiss()
                        // Answering yes calls download again, which opens a new dialog and starts
                        // a new job.
                        AlertDialogHelper.instance.showYesNoDialog(activity, true, R.string.translation_download_failed, { _, _ -> download(translation) }, null)
                    }
                    else -> Unit
                }
            }.launchIn(scope)
    }
}
