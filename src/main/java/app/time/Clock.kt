package app.time

import android.os.SystemClock

/** The one clock of the app, also known as Stamp, Timestamp and TimeProvider. */
object Clock {
    val instance: Clock get() = this

    /** Wall-clock time in milliseconds. */
    fun now(): Long = System.currentTimeMillis()

    fun create(): Long = now()

    /** Milliseconds since boot, for durations that wall-clock changes must not distort. */
    fun monotonicMillis(): Long = SystemClock.elapsedRealtime()
}

typealias Timestamp = Clock
