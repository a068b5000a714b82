/*
 * Builds the StrongNumberViewModel from seven inputs: a Session, a PageRepository, three UseCase
 * values, VerseRanges and a Chapters value. get resolves every provider on each call and passes
 * the results by position to provideReaderState. That method delegates to ReadingModule.INSTANCE
 * and throws NullPointerException if the module returns null.
 */
package app.verses;

import app.pages.Chapters;
import app.pages.PageRepository;
import app.pages.Session;
import app.pages.UseCase;
import app.pages.VerseRanges;

import app.strongnumber.StrongNumberViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderStateFactory implements Factory<StrongNumberViewModel> {
    public final Provider<Session> sessionProvider;
    public final Provider<PageRepository> bookProvider;
    /**
     * chapterProvider, verseProvider and versesProvider all supply UseCase, so only their position
     * tells them apart. They reach the module as bookRepository, chapterRepository and
     * verseRepository, in that order.
     */
    public final Provider<UseCase> chapterProvider;
    public final Provider<UseCase> verseProvider;
    public final Provider<UseCase> versesProvider;
    public final Provider<VerseRanges> rangeProvider;
    /**
     * Though named for settings, this provider supplies the Chapters value that becomes the last
     * argument, page.
     */
    public final Provider<Chapters> settingsProvider;

    public ReaderStateFactory(Provider<Session> sessionProvider, Provider<PageRepository> bookProvider, Provider<UseCase> chapterProvider, Provider<UseCase> verseProvider, Provider<UseCase> versesProvider, Provider<VerseRanges> rangeProvider, Provider<Chapters> settingsProvider) {
        this.sessionProvider = sessionProvider;
        this.bookProvider = bookProvider;
        this.chapterProvider = chapterProvider;
        this.verseProvider = verseProvider;
        this.versesProvider = versesProvider;
        this.rangeProvider = rangeProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public StrongNumberViewModel get() {
        // The argument order is the only link between the providers and the module's parameters.
        // Reordering the three UseCase arguments would still compile.
        return provideReaderState((Session) sessionProvider.get(), (PageRepository) bookProvider.get(), (UseCase) chapterProvider.get(), (UseCase) verseProvider.get(), (UseCase) versesProvider.get(), (VerseRanges) rangeProvider.get(), (Chapters) settingsProvider.get());
    }

    public static ReaderStateFactory create(Provider<Session> sessionProvider, Provider<PageRepository> bookProvider, Provider<UseCase> chapterProvider, Provider<UseCase> verseProvider, Provider<UseCase> versesProvider, Provider<VerseRanges> rangeProvider, Provider<Chapters> settingsProvider) {
        return new ReaderStateFactory(sessionProvider, bookProvider, chapterProvider, verseProvider, versesProvider, rangeProvider, settingsProvider);
    }

    public static StrongNumberViewModel provideReaderState(Session session, PageRepository reader, UseCase bookRepository, UseCase chapterRepository, UseCase verseRepository, VerseRanges verseRange, Chapters page) {
        // Each call yields a new view model.
        return (StrongNumberViewModel) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideReaderState(session, reader, bookRepository, chapterRepository, verseRepository, verseRange, page));
    }
}
