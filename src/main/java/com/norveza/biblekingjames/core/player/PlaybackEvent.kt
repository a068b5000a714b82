package com.norveza.biblekingjames.core.player

/**
 * What the audio player is doing; posted by [AudioService.getEvents].
 */
sealed class PlaybackEvent {
    object PlayingEvent : PlaybackEvent()

    object PausedEvent : PlaybackEvent()

    /** Playback ended or failed; the screen tears its audio controls down. */
    object CancelledEvent : PlaybackEvent()
}
