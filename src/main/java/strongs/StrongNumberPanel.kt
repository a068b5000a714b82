package strongs

import android.app.Activity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.common.Resource
import app.di2.ActivityLauncher
import app.pages.VerseIndex
import app.strongnumber.StrongNumberViewModel
import app.ui.AlertDialogHelper
import app.ui.ProgressDialogWrapper
import com.norveza.biblekingjames.R
import com.norveza.biblekingjames.strongnumber.StrongNumberListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Strong's part of the verse detail panel: the numbers of the verse with their short meaning,
 * each opening the Strong's screen at that number. Until the dictionary is installed it offers
 * the download instead, shows its progress, and then the numbers; a failed download can be retried.
 */
class StrongNumberPanel(
    private val activity: Activity,
    private val navigator: ActivityLauncher,
    private val model: StrongNumberViewModel,
    private val scope: CoroutineScope,
    private val view: TextView,
) {
    private var index: VerseIndex? = null

    init {
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    /** The text of the numbers of the verse, with a link on each. */
    suspend fun text(index: VerseIndex): CharSequence {
        this.index = index
        val numbers = model.loadStrongNumbers(index)
        val text = SpannableStringBuilder()
        if (numbers.isEmpty()) {
            if (model.isStrongNumberInstalled()) return activity.getString(R.string.strong_number_none)
            return link(text, activity.getString(R.string.strong_number_download_link)) { download() }
        }
        numbers.forEach { number ->
            if (text.isNotEmpty()) text.append(", ")
            link(text, "${number.number} ${number.meaning}") { open(number.number) }
        }
        return text
    }

    private fun link(text: SpannableStringBuilder, label: String, onClick: () -> Unit): SpannableStringBuilder {
        val start = text.length
        text.append(label)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    private fun open(number: String) {
        val extras = Bundle()
        extras.putString(StrongNumberListActivity.KEY_STRONG_NUMBER, number)
        navigator.open(activity, ActivityLauncher.SCREEN_STRONG_NUMBERS, extras)
    }

    /** Downloads and installs the dictionary; the numbers of the verse shown are then listed. */
    private fun download() {
        var download: Job? = null
        // Cancelling the dialog cancels the download.
        val dialog = ProgressDialogWrapper.Companion().showProgress(activity, R.string.strong_number_downloading, 100) { download?.cancel() }
        download = scope.launch {
            model.buildErrorAwareFlow().collect { result ->
                when (result) {
                    is Resource.Progress -> dialog.setProgress(result.percent)
                    is Resource.Success -> {
                        dialog.dismiss()
                        index?.let { view.text = text(it) }
                    }
                    is Resource.Error -> {
                        dialog.dismiss()
                        AlertDialogHelper.instance.showYesNoDialog(activity, true, R.string.strong_number_download_retry, { _, _ -> download() }, null)
                    }
                    else -> Unit
                }
            }
        }
    }
}
