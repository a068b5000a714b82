/*
 * Turns the daily alarm into a notification. onReceive ignores any other action and does nothing
 * while the reminder is off. Otherwise it keeps the broadcast alive with goAsync, loads the
 * verse's reference and text on the IO dispatcher from two repositories taken from the app
 * component, and passes them to post. post builds the channel, the tap intent and the
 * notification.
 */
package com.norveza.biblekingjames.core.alarms

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.alarm.DailyVerseKt
import app.pages.PageRepository
import app.pages.ShortcutHelper
import com.norveza.biblekingjames.App
import com.norveza.biblekingjames.DaggerAppComponent
import com.norveza.biblekingjames.R
import com.norveza.biblekingjames.dailyverse.DailyVerseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.LogDispatcher
import verseoftheday.DailyVerseViewModel

/**
 * Receives the daily alarm set by AlarmScheduler and, while the reminder is on, posts a
 * notification with the day's verse (reference and text from the database); tapping it opens
 * DailyVerseActivity.
 */
class AlarmReceiver : BroadcastReceiver() {
    companion object {
        const val ACTION_DAILY_VERSE = "intent.action.alarm.biblekingjames.DAILY_VERSE"
        private const val CHANNEL_ID = "daily_verse"
        private const val NOTIFICATION_ID = 1
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Both checks come before goAsync, so an ignored broadcast returns at once without holding
        // the receiver open.
        if (intent.action != ACTION_DAILY_VERSE || !DailyVerseKt.isNotifyEnabled(context)) return

        // The app component is cast to its implementation class to reach the repository providers,
        // which the interface does not expose.
        val graph = (context.applicationContext as App).appComponent as DaggerAppComponent.AppComponentImpl
        // goAsync lets the broadcast outlive onReceive's return until finish is called, so the
        // coroutine below can do database work.
        val result = goAsync()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val (reference, text) = DailyVerseViewModel.load(graph.dailyVerseRepositoryProvider.get() as ShortcutHelper, graph.verseRepositoryProvider.get() as PageRepository)
                post(context, reference, text)
            } catch (e: Exception) {
                LogDispatcher.instance.warnWithThrowable("AlarmReceiver", "Failed to post the daily verse", e)
            } finally {
                // This is in finally so the pending result is released on success and on failure
                // alike; otherwise the system would keep the broadcast pending.
                result.finish()
            }
        }
    }

    private fun post(context: Context, reference: String, text: String) {
        // Notification channels exist only from API 26. Creating one that already exists leaves
        // its importance unchanged, so calling this on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.daily_verse_title), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. FLAG_IMMUTABLE sets
        // the mutability that Android 12 and later require.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, DailyVerseActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_daily_verse)
            .setContentTitle(context.getString(R.string.daily_verse_title))
            .setContentText("$reference $text")
            .setStyle(NotificationCompat.BigTextStyle().bigText("$reference\n$text"))
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The fixed ID 1 makes each day's notification replace the previous one rather than stack.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification)
    }
}
