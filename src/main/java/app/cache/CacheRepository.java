package app.cache;

import app.api.SyncApi;
import app.pages.ReadingProgress;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CacheRepository {

    public final SyncApi source;

    public CacheRepository(SyncApi source) {
        this.source = source;
    }

    /**
     * Whatever the source returns is passed through untouched, including the suspension marker.
     */
    public final Object loadAll(Continuation<? super ReadingProgress> continuation) {
        return source.fetchRemote(continuation);
    }

    public final Object loadText(
            ReadingProgress progress,
            Continuation<? super Unit> continuation) {

        Object result =
            source.saveProgress(progress, continuation);

        // A suspended call hands back the suspension marker unchanged.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        // On completion the fetched value is dropped and Unit is returned, so callers never get
        // data back from loadText or loadRange.
        return Unit.INSTANCE;
    }

    public final Object loadRange(
            int fromIndex,
            int toIndex,
            long from,
            long to,
            Continuation<? super Unit> continuation) {

        Object result =
            source.uploadProgress(
                fromIndex,
                toIndex,
                from,
                to,
                continuation
            );

        // A suspended call hands back the suspension marker unchanged.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }

        return Unit.INSTANCE;
    }
}
