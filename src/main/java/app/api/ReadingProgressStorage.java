/*
 * Suspend-style contract for reading and saving a ReadingProgress, and for recording one reading
 * event by book index, chapter index, time spent and timestamp.
 */
package app.api;

import app.pages.ReadingProgress;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReadingProgressStorage {

    Object readProgress(Continuation<? super ReadingProgress> $completion);

    Object saveProgress(ReadingProgress progress, Continuation<? super Unit> $completion);

    Object trackReading(int bookIndex, int chapterIndex, long timeSpent, long timestamp, Continuation<? super Unit> $completion);
}
