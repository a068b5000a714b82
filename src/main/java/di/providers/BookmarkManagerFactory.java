/*
 * Supplies a BookmarkManager built from a UseCase, a PageRepository and a Chapters value. get
 * resolves each provider on every call, in that order, and forwards them to
 * provideBookmarkManager, which delegates to ProvidersModule.INSTANCE.
 */
package di.providers;

import app.pages.Chapters;
import app.pages.PageRepository;
import app.pages.UseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.bookmarks.BookmarkManager;

public final class BookmarkManagerFactory implements Factory<BookmarkManager> {
    /**
     * This is a UseCase provider, and its value becomes the manager's first argument.
     */
    public final Provider<UseCase> settingsProvider;
    public final Provider<PageRepository> readerProvider;
    public final Provider<Chapters> pageProvider;

    public BookmarkManagerFactory(Provider<UseCase> settingsProvider, Provider<PageRepository> readerProvider, Provider<Chapters> pageProvider) {
        this.settingsProvider = settingsProvider;
        this.readerProvider = readerProvider;
        this.pageProvider = pageProvider;
    }

    @Override
    public BookmarkManager get() {
        // The argument order is use case, then repository, then chapters, matching the module.
        return provideBookmarkManager((UseCase) settingsProvider.get(), (PageRepository) readerProvider.get(), (Chapters) pageProvider.get());
    }

    public static BookmarkManagerFactory create(Provider<UseCase> settingsProvider, Provider<PageRepository> readerProvider, Provider<Chapters> pageProvider) {
        return new BookmarkManagerFactory(settingsProvider, readerProvider, pageProvider);
    }

    public static BookmarkManager provideBookmarkManager(UseCase settings, PageRepository reader, Chapters page) {
        // A new BookmarkManager comes back from the module on each call, and checkNotNull throws
        // NullPointerException on null.
        return (BookmarkManager) Preconditions.checkNotNull(
                ProvidersModule.INSTANCE.provideBookmarkManager(settings, reader, page));
    }
}
