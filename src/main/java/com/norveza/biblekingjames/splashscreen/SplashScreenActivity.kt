/*
 * Startup screen that makes sure a translation is stored locally, sets up a default daily
 * reminder, and then opens the main screen. onCreate shows the layout and starts one main-thread
 * coroutine. If the repository lists no databases, that coroutine suspends until the default
 * translation's download flow reports completion, then schedules the reminder and navigates. Any
 * exception in that chain is shown as a long toast, and the screen stays open. The three lateinit
 * dependencies must be assigned before onCreate runs, because reading one unassigned throws.
 */
package com.norveza.biblekingjames.splashscreen

import android.os.Bundle
import android.widget.Toast
import ads.InterstitialAdHolder
import app.alarm.AlarmScheduler
import app.alarm.DailyVerseKt.buildNotifyTime
import app.alarm.DailyVerseKt.nextOccurrence
import app.di2.Layouts
import app.di2.ActivityLauncher
import app.pages.SettingsPrefs
import app.pages.TranslationRecord
import app.cache.TranslationRepository
import display.SystemBars
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SplashScreenActivity : InterstitialAdHolder(), CoroutineScope {
    lateinit var translationRepository: TranslationRepository
    lateinit var preferences: SettingsPrefs
    lateinit var navigator: ActivityLauncher

    /**
     * Coroutines launched from this activity run on the main thread under this single job.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(Layouts.splashScreen)
        SystemBars.apply(this)

        initializeData()
    }

    private fun initializeData() {
        launch {
            // The catch is inside the coroutine, where loading and scheduling throw.
            try {
                // An empty list means no database is stored yet, so the download runs only in that
                // case.
                if (translationRepository.loadDatabaseList().isEmpty()) {
                    // The returned Boolean is ignored; the call only serves as a wait point.
                    awaitImport()
                }
                scheduleReminder()
                navigateToMain()
            } catch (error: Throwable) {
                Toast.makeText(this@SplashScreenActivity, error.localizedMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    /** Waits until the import progress of the default translation passes 100. */
    private suspend fun awaitImport(): Boolean = suspendCoroutine { cont ->
        GlobalScope.launch {
            // Collection runs in GlobalScope, outside this activity's job, and resumes the
            // suspended caller from there.
            translationRepository.downloadFlow(createDefaultTranslation())
                .collect { progress ->
                    if (progress > 100) cont.resume(true)
                }
        }
    }

    /** Schedules the default 08:00 daily verse reminder unless one is already set. */
    private fun scheduleReminder() {
        // The stored flag makes the default reminder a one-time setup.
        if (preferences.isDailyVerseNotifySet()) return
        // The calendar is set to today at 08:00:00 before it is handed to buildNotifyTime.
        val now = Calendar.getInstance()
        now.set(Calendar.HOUR_OF_DAY, 8)
        now.set(Calendar.MINUTE, 0)
        now.set(Calendar.SECOND, 0)
        // Returns a pair: the time of its first element goes through nextOccurrence, and its
        // second element is stored as the reminder text.
        val notify = buildNotifyTime(now, 8, 0)
        preferences.setDailyVerseNotifyEnabled(true)
        preferences.setDailyVerseNotifySet(true)
        preferences.setDailyVerseNotifyTime(nextOccurrence(notify.first.time))
        preferences.setDailyVerseNotifyTimeText(notify.second)
        // The alarm uses the value read back from preferences, so the alarm and the stored time
        // match.
        AlarmScheduler.INSTANCE.schedule(this, preferences.getDailyVerseNotifyTime())
    }

    /** Releases the interstitial ads and opens the main screen. */
    private fun navigateToMain() {
        interstitialAds().release()
        navigator.openMain(this, 0)
        // Closes this activity and the ones below it in the task, so Back does not return to the
        // splash screen.
        finishAffinity()
    }

    /** Creates the default KJV translation record. */
    private fun createDefaultTranslation(): TranslationRecord {
        // The record is marked selected and not yet downloaded.
        return TranslationRecord(
            abbreviation = "KJV",
            name = "Authorized King James",
            language = "en_gb",
            remoteSize = 1_861_134L,
            isDownloaded = false,
            isSelected = true,
        )
    }
}
