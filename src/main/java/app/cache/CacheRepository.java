package app.cache;

import app.api.SyncApi;
import app.pages.ReadingProgress;

import m7.n_2;

public final class CacheRepository {

    public final SyncApi source;

    public CacheRepository(SyncApi source) {
        this.source = source;
    }

    /**
     * Whatever the source returns is passed through untouched, including the suspension marker.
     */
    public final Object loadAll(p7.d_2 continuation) {
        return source.fetchAll(continuation);
    }

    public final Object loadText(
            ReadingProgress progress,
            p7.d_2 continuation) {

        Object result =
            source.fetchText(progress, continuation);

        // A suspended call hands back the suspension marker unchanged.
        if (result == q7.c_2.c()) {
            return result;
        }

        // On completion the fetched value is dropped and n_2.a is returned, so callers never get
        // data back from loadText or loadRange.
        return n_2.a;
    }

    public final Object loadRange(
            int fromIndex,
            int toIndex,
            long from,
            long to,
            p7.d_2 continuation) {

        Object result =
            source.fetchRange(
                fromIndex,
                toIndex,
                from,
                to,
                continuation
            );

        // A suspended call hands back the suspension marker unchanged.
        if (result == q7.c_2.c()) {
            return result;
        }

        return n_2.a;
    }
}
