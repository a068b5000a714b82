/*
 * Provides a BookmarkController made from a Chapters value, a SortOrderStore, a SettingsStore and
 * a BookmarkManager. get resolves the four providers on each call and hands them to
 * provideBookmarkController. That method delegates to ProvidersModule.INSTANCE and throws
 * NullPointerException if the module returns null.
 */
package di.providers;

import app.pages.Chapters;

import app.sortorder.SortOrderStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.settings.SettingsStore;

import app.bookmarks.BookmarkController;
import app.bookmarks.BookmarkManager;

public final class BookmarkControllerFactory implements Factory<BookmarkController> {
    /**
     * Supplies the Chapters value, which is passed first and called page inside the module.
     */
    public final Provider<Chapters> readerProvider;
    /**
     * Supplies the SortOrderStore, the same type ReaderRepositoryFactory produces.
     */
    public final Provider<SortOrderStore> repositoryProvider;
    /**
     * Supplies the SettingsStore, the type SettingsStoreFactory produces.
     */
    public final Provider<SettingsStore> settingsProvider;
    /**
     * Supplies the BookmarkManager, the type BookmarkManagerFactory produces.
     */
    public final Provider<BookmarkManager> managerProvider;

    public BookmarkControllerFactory(Provider<Chapters> readerProvider, Provider<SortOrderStore> repositoryProvider, Provider<SettingsStore> settingsProvider, Provider<BookmarkManager> managerProvider) {
        this.readerProvider = readerProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public BookmarkController get() {
        return provideBookmarkController((Chapters) readerProvider.get(), (SortOrderStore) repositoryProvider.get(), (SettingsStore) settingsProvider.get(), (BookmarkManager) managerProvider.get());
    }

    public static BookmarkControllerFactory create(Provider<Chapters> readerProvider, Provider<SortOrderStore> repositoryProvider, Provider<SettingsStore> settingsProvider, Provider<BookmarkManager> managerProvider) {
        return new BookmarkControllerFactory(readerProvider, repositoryProvider, settingsProvider, managerProvider);
    }

    public static BookmarkController provideBookmarkController(Chapters reader, SortOrderStore repository, SettingsStore settings, BookmarkManager manager) {
        // Each call builds a new controller in the module.
        return (BookmarkController) Preconditions.checkNotNull(
                ProvidersModule.INSTANCE.provideBookmarkController(reader, repository, settings, manager));
    }
}
