/*
 * Supplies a BibleRepository built from a PageRepository and a Session. get resolves both
 * providers and forwards them to provideVerseList, which delegates to ReadingModule.INSTANCE.
 */
package app.verses;

import app.pages.PageRepository;
import app.pages.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import repository.BibleRepository;

public final class VerseListFactory implements Factory<BibleRepository> {
    public final Provider<PageRepository> bookProvider;
    /**
     * Named for chapters, but it provides the Session, which is passed second.
     */
    public final Provider<Session> chapterProvider;

    public VerseListFactory(Provider<PageRepository> bookProvider, Provider<Session> chapterProvider) {
        this.bookProvider = bookProvider;
        this.chapterProvider = chapterProvider;
    }

    @Override
    public BibleRepository get() {
        return provideVerseList((PageRepository) bookProvider.get(), (Session) chapterProvider.get());
    }

    public static VerseListFactory create(Provider<PageRepository> bookProvider, Provider<Session> chapterProvider) {
        return new VerseListFactory(bookProvider, chapterProvider);
    }

    public static BibleRepository provideVerseList(PageRepository reader, Session session) {
        // The module returns a new repository on each call, and checkNotNull throws
        // NullPointerException if it is null.
        return (BibleRepository) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideVerseList(reader, session));
    }
}
