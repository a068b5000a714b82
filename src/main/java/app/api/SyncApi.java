package app.api;

import app.pages.ReadingProgress;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend functions seen from Java: each returns its result or a suspension marker.
 */
public interface SyncApi {

    /**
     * Resumes with the stored progress.
     */
    Object fetchRemote(Continuation<? super ReadingProgress> $completion);

    Object saveProgress(ReadingProgress progress, Continuation<? super Unit> $completion);

    Object uploadProgress(int bookId, int chapter, long userId, long contentId, Continuation<? super Unit> $completion);
}
