/*
 * Builds a ChapterSelectPresenter around a ChapterDataSource. get asks dataSourceProvider for the
 * source on every call and passes it to provideChapterLoader, which delegates to
 * ReadingModule.INSTANCE.
 */
package app.verses;

import app.chapter.ChapterDataSource;
import app.chapter.ChapterSelectPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChapterLoaderFactory implements Factory<ChapterSelectPresenter> {
    public final Provider<ChapterDataSource> dataSourceProvider;

    public ChapterLoaderFactory(Provider<ChapterDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public ChapterSelectPresenter get() {
        return provideChapterLoader((ChapterDataSource) dataSourceProvider.get());
    }

    public static ChapterLoaderFactory create(Provider<ChapterDataSource> dataSourceProvider) {
        return new ChapterLoaderFactory(dataSourceProvider);
    }

    public static ChapterSelectPresenter provideChapterLoader(ChapterDataSource cache) {
        // The module creates a new presenter on each call, and checkNotNull turns a null result
        // into a NullPointerException instead of passing it on.
        return (ChapterSelectPresenter) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideChapterLoader(cache));
    }
}
