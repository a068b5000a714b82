package app.cache;

import app.api.ReadingProgressStorage;
import app.pages.ReadingProgress;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CacheRepository {

    public final ReadingProgressStorage source;

    public CacheRepository(ReadingProgressStorage source) {
        this.source = source;
    }

    /**
     * Whatever the source returns is passed through untouched, including the suspension marker.
     */
    public final Object readProgress(Continuation<? super ReadingProgress> continuation) {
        return source.readProgress(continuation);
    }

    public final Object saveProgress(
            ReadingProgress progress,
            Continuation<? super Unit> continuation) {

        Object result =
            source.saveProgress(progress, continuation);

        // A suspended call hands back the suspension marker unchanged.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        // On completion the fetched value is dropped and Unit is returned, so callers never get
        // data back from saveProgress or trackReading.
        return Unit.INSTANCE;
    }

    public final Object trackReading(
            int bookIndex,
            int chapterIndex,
            long timeSpent,
            long timestamp,
            Continuation<? super Unit> continuation) {

        Object result =
            source.trackReading(
                bookIndex,
                chapterIndex,
                timeSpent,
                timestamp,
                continuation
            );

        // A suspended call hands back the suspension marker unchanged.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
