/*
 * Supplies the EventChannelViewModel built from a PageRepository, three UseCase values and a
 * Chapters value. get pulls one instance from each of its five providers and passes them by
 * position to provideContentLoader. That method delegates to ReadingModule.INSTANCE and refuses a
 * null result.
 */
package app.verses;

import app.events.EventChannelViewModel;

import app.pages.Chapters;
import app.pages.PageRepository;
import app.pages.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentLoaderFactory implements Factory<EventChannelViewModel> {
    public final Provider<PageRepository> bookProvider;
    /**
     * The three UseCase providers share one type, so only their position tells them apart.
     * Swapping two of them still compiles but hands the view model the wrong use case.
     */
    public final Provider<UseCase> verseProvider;
    public final Provider<UseCase> chapterProvider;
    public final Provider<UseCase> settingsProvider;
    public final Provider<Chapters> contentProvider;

    public ContentLoaderFactory(Provider<PageRepository> bookProvider, Provider<UseCase> verseProvider, Provider<UseCase> chapterProvider, Provider<UseCase> settingsProvider, Provider<Chapters> contentProvider) {
        this.bookProvider = bookProvider;
        this.verseProvider = verseProvider;
        this.chapterProvider = chapterProvider;
        this.settingsProvider = settingsProvider;
        this.contentProvider = contentProvider;
    }

    @Override
    public EventChannelViewModel get() {
        return provideContentLoader((PageRepository) bookProvider.get(), (UseCase) verseProvider.get(), (UseCase) chapterProvider.get(), (UseCase) settingsProvider.get(), (Chapters) contentProvider.get());
    }

    public static ContentLoaderFactory create(Provider<PageRepository> bookProvider, Provider<UseCase> verseProvider, Provider<UseCase> chapterProvider, Provider<UseCase> settingsProvider, Provider<Chapters> contentProvider) {
        return new ContentLoaderFactory(bookProvider, verseProvider, chapterProvider, settingsProvider, contentProvider);
    }

    /**
     * The parameter names differ from the field names. verseProvider's value arrives as
     * bookRepository, chapterProvider's as chapterRepository and settingsProvider's as
     * verseRepository, matched by position only.
     */
    public static EventChannelViewModel provideContentLoader(PageRepository reader, UseCase bookRepository, UseCase chapterRepository, UseCase verseRepository, Chapters page) {
        return (EventChannelViewModel) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideContentLoader(reader, bookRepository, chapterRepository, verseRepository, page));
    }
}
