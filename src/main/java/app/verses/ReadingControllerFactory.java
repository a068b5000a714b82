/*
 * Assembles the VerseViewModel from seven dependencies: a PageRepository, a ProgressTracker, a
 * Chapters value, a BibleRepository, a ChapterDataSource, an EventChannelViewModel and a
 * StrongNumberViewModel. get resolves each provider on every call and passes the values in order
 * to provideReadingController. That method delegates to ReadingModule.INSTANCE and rejects a null
 * result.
 */
package app.verses;

import app.chapter.ChapterDataSource;

import app.events.EventChannelViewModel;

import app.pages.Chapters;
import app.pages.PageRepository;
import app.pages.ProgressTracker;

import app.strongnumber.StrongNumberViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import repository.BibleRepository;

public final class ReadingControllerFactory implements Factory<VerseViewModel> {
    public final Provider<PageRepository> bookProvider;
    /**
     * Named for settings, but it holds the ProgressTracker provider, whose value is passed second
     * as pageSettings.
     */
    public final Provider<ProgressTracker> settingsProvider;
    public final Provider<Chapters> pageProvider;
    /**
     * Holds the BibleRepository provider, whose value reaches the module as verses.
     */
    public final Provider<BibleRepository> chapterProvider;
    /**
     * Holds the ChapterDataSource provider, the same type BookCacheFactory supplies. Its value
     * reaches the module as chapters.
     */
    public final Provider<ChapterDataSource> cacheProvider;
    public final Provider<EventChannelViewModel> contentProvider;
    /**
     * Holds the StrongNumberViewModel provider, the type ReaderStateFactory builds. Its value is
     * passed last as readerScroller.
     */
    public final Provider<StrongNumberViewModel> scrollProvider;

    public ReadingControllerFactory(Provider<PageRepository> bookProvider, Provider<ProgressTracker> settingsProvider, Provider<Chapters> pageProvider, Provider<BibleRepository> chapterProvider, Provider<ChapterDataSource> cacheProvider, Provider<EventChannelViewModel> contentProvider, Provider<StrongNumberViewModel> scrollProvider) {
        this.bookProvider = bookProvider;
        this.settingsProvider = settingsProvider;
        this.pageProvider = pageProvider;
        this.chapterProvider = chapterProvider;
        this.cacheProvider = cacheProvider;
        this.contentProvider = contentProvider;
        this.scrollProvider = scrollProvider;
    }

    @Override
    public VerseViewModel get() {
        // Every provider is asked for a value on each call, so the dependencies are fetched anew
        // each time a view model is requested.
        return provideReadingController((PageRepository) bookProvider.get(), (ProgressTracker) settingsProvider.get(), (Chapters) pageProvider.get(), (BibleRepository) chapterProvider.get(), (ChapterDataSource) cacheProvider.get(), (EventChannelViewModel) contentProvider.get(), (StrongNumberViewModel) scrollProvider.get());
    }

    public static ReadingControllerFactory create(Provider<PageRepository> bookProvider, Provider<ProgressTracker> settingsProvider, Provider<Chapters> pageProvider, Provider<BibleRepository> chapterProvider, Provider<ChapterDataSource> cacheProvider, Provider<EventChannelViewModel> contentProvider, Provider<StrongNumberViewModel> scrollProvider) {
        return new ReadingControllerFactory(bookProvider, settingsProvider, pageProvider, chapterProvider, cacheProvider, contentProvider, scrollProvider);
    }

    public static VerseViewModel provideReadingController(PageRepository reader, ProgressTracker pageSettings, Chapters page, BibleRepository verses, ChapterDataSource chapters, EventChannelViewModel pageLoader, StrongNumberViewModel readerScroller) {
        // The module constructs a new VerseViewModel on each call, and checkNotNull throws
        // NullPointerException on a null result.
        return (VerseViewModel) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideReadingController(reader, pageSettings, page, verses, chapters, pageLoader, readerScroller));
    }
}
