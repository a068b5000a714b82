/*
 * A presenter over a SettingsStream model, wired to a SettingsView in attachView. attachView shows
 * the stored switch state and time, then sets listeners on the switch, the time row and the two
 * data buttons. The data buttons start the system's create-document or open-document picker with
 * REQUEST_BACKUP or REQUEST_RESTORE. The activity must pass those results to onDocumentPicked,
 * which streams the file through the model and shows a toast with the outcome.
 */
package settingsscreen

import android.app.Activity
import android.app.TimePickerDialog
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import app.alarm.AlarmScheduler
import app.alarm.DailyVerseKt
import app.di2.Strings
import app.pages.SettingsPrefs
import app.settings.SettingsStream
import app.ui.ToastHelper
import base.BasePresenter
import com.norveza.biblekingjames.settings.SettingsActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LogDispatcher
import java.util.Calendar
import java.util.Date

/**
 * The daily-verse reminder, on or off and its time, and the export and import of the user's
 * bookmarks, highlights, notes and reading progress to and from a file the user picks.
 */
class SettingsPreferences @JvmOverloads constructor(
    private val activity: SettingsActivity,
    source: SettingsStream,
    private val prefs: SettingsPrefs,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
) : BasePresenter<SettingsStream, SettingsView>(source, dispatcher) {

    override fun attachView(view: SettingsView) {
        super.attachView(view)
        // The switch state is set before its listener is attached, so this assignment neither
        // saves preferences nor changes the alarm.
        view.dailyVerse.isChecked = DailyVerseKt.isNotifyEnabled(activity)
        showTime(view)
        view.dailyVerse.setOnCheckedChangeListener { _, checked ->
            prefs.setDailyVerseNotifySet(true)
            prefs.setDailyVerseNotifyEnabled(checked)
            if (checked) AlarmScheduler.INSTANCE.scheduleDaily(activity) else AlarmScheduler.INSTANCE.cancel(activity)
        }
        view.dailyVerseTime.setOnClickListener { pickTime(view) }
        view.backup.setOnClickListener {
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams,
            // which onDocumentPicked needs. FILE_NAME is offered as the new file's name.
            activity.startActivityForResult(Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(MIME_TYPE).putExtra(Intent.EXTRA_TITLE, FILE_NAME), REQUEST_BACKUP)
        }
        view.restore.setOnClickListener {
            activity.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(MIME_TYPE), REQUEST_RESTORE)
        }
    }

    private fun pickTime(view: SettingsView) {
        val stored = Calendar.getInstance().apply { timeInMillis = notifyTime() }
        TimePickerDialog(activity, { _, hour, minute ->
            // Today at the picked time; the alarm takes its next occurrence from now.
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // The returned pair's first part is stored as milliseconds through its time property,
            // and the second part is stored as the label text.
            val (time, text) = DailyVerseKt.buildNotifyTime(calendar, hour, minute)
            prefs.setDailyVerseNotifyTime(time.time)
            prefs.setDailyVerseNotifyTimeText(text)
            // A set alarm moves to the new time.
            if (DailyVerseKt.isNotifyEnabled(activity)) AlarmScheduler.INSTANCE.scheduleDaily(activity)
            showTime(view)
        }, stored.get(Calendar.HOUR_OF_DAY), stored.get(Calendar.MINUTE), DateFormat.is24HourFormat(activity)).show()
    }

    /** The stored time, or 08:00 today while none is stored. */
    private fun notifyTime(): Long = DailyVerseKt.getNotifyTime(activity).takeIf { it != 0L }
        ?: Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 8)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

    /**
     * DateFormat.getTimeFormat follows the device's locale and its 12- or 24-hour setting, so
     * 08:00 may show as 8:00 AM.
     */
    private fun showTime(view: SettingsView) {
        view.dailyVerseTime.text = activity.getString(Strings.settingsDailyVerseTime,
            DateFormat.getTimeFormat(activity).format(Date(notifyTime())))
    }

    /** Writes the export to, or reads the import from, the file picked for [requestCode]. */
    fun onDocumentPicked(requestCode: Int, resultCode: Int, data: Intent?) {
        val uri: Uri = data?.data ?: return
        // Other request codes and results other than RESULT_OK are ignored, so this method can be
        // handed every activity result.
        if (resultCode != Activity.RESULT_OK || (requestCode != REQUEST_BACKUP && requestCode != REQUEST_RESTORE)) return
        val backup = requestCode == REQUEST_BACKUP
        scope.launch {
            val message = try {
                // Only the stream work runs on Dispatchers.IO; the toast then runs on the scope's
                // dispatcher, which is Main by default.
                withContext(Dispatchers.IO) {
                    if (backup) {
                        // use closes the stream even if writeTo throws. A null stream fails at !!
                        // and is caught as an ordinary failure.
                        activity.contentResolver.openOutputStream(uri)!!.use { model.writeTo(it) }
                    } else {
                        activity.contentResolver.openInputStream(uri)!!.use { model.readFrom(it) }
                    }
                }
                if (backup) Strings.settingsBackupDone else Strings.settingsRestoreDone
            } catch (e: Exception) {
                LogDispatcher.instance.warnWithThrowable(tag, "Failed to export or import user data", e)
                if (backup) Strings.settingsBackupFailed else Strings.settingsRestoreFailed
            }
            ToastHelper.instance.showToast(activity, message)
        }
    }

    companion object {
        const val REQUEST_BACKUP = 1
        const val REQUEST_RESTORE = 2
        const val MIME_TYPE = "application/json"
        const val FILE_NAME = "bible-user-data.json"
    }
}
