/*
 * Produces ChapterTitles from a Chapters value. get reads pageProvider and forwards the value to
 * provideChapterTitles, which delegates to ReadingModule.INSTANCE.
 */
package app.verses;

import app.pages.Chapters;

import app.chaptertitles.ChapterTitles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChapterTitlesFactory implements Factory<ChapterTitles> {
    public final Provider<Chapters> pageProvider;

    public ChapterTitlesFactory(Provider<Chapters> pageProvider) {
        this.pageProvider = pageProvider;
    }

    @Override
    public ChapterTitles get() {
        return provideChapterTitles((Chapters) pageProvider.get());
    }

    public static ChapterTitlesFactory create(Provider<Chapters> pageProvider) {
        return new ChapterTitlesFactory(pageProvider);
    }

    public static ChapterTitles provideChapterTitles(Chapters page) {
        // The static form lets callers build titles without a factory instance. A null result from
        // the module fails here with NullPointerException.
        return (ChapterTitles) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideChapterTitles(page));
    }
}
