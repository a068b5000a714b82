package com.norveza.biblekingjames.core.alarms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.alarm.AlarmScheduler
import app.alarm.DailyVerseKt

/**
 * Alarms do not survive a reboot: this re-schedules the daily verse reminder. AlarmScheduler
 * enables this receiver only while an alarm is set.
 */
class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED && DailyVerseKt.isNotifyEnabled(context)) {
            AlarmScheduler.INSTANCE.scheduleDaily(context)
        }
    }
}
