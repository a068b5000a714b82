/*
 * Creates the bookmark, sort-order and settings objects for the factories in this package. Each
 * method on the single INSTANCE builds a new object per call. By type, SettingsStore needs no
 * inputs and feeds both SettingsRepository and BookmarkController. SortOrderStore feeds
 * VersesSortPresenter and BookmarkController, and BookmarkManager feeds both the presenter and the
 * controller.
 */
package di.providers;

import com.norveza.biblekingjames.annotated.bookmarks.BookmarksActivity;

import app.pages.Chapters;
import app.pages.PageRepository;
import app.pages.UseCase;

import app.di2.ActivityLauncher;
import app.di2.Strings;

import app.sortorder.SortOrderStore;
import app.sortorder.VersesSortPresenter;

import app.bookmarks.BookmarkController;
import app.bookmarks.BookmarkManager;
import app.bookmarks.BookmarksPresenter;

import app.bookmarkview.BookmarksPresenterImpl;

import app.settings.SettingsRepository;
import app.settings.SettingsStore;

import kotlinx.coroutines.Dispatchers;

public final class ProvidersModule {

    public static final ProvidersModule INSTANCE = new ProvidersModule();

    public final SortOrderStore provideRepository(UseCase settings) {
        // The scheduler takes its default.
        return new SortOrderStore(settings);
    }

    public final BookmarkManager provideBookmarkManager(UseCase settings, PageRepository reader, Chapters page) {
        return new BookmarkManager(settings, reader, page);
    }

    public final BookmarksPresenter provideBookmarksPresenter(BookmarksActivity activity, ActivityLauncher router, BookmarkManager bookmarks) {
        // This is the only method here that picks a dispatcher explicitly: the presenter gets
        // Dispatchers.getMain(), the main coroutine dispatcher. The declared return type is
        // BookmarksPresenter.
        return new BookmarksPresenterImpl(activity, router, bookmarks, Dispatchers.getMain());
    }

    public final BookmarkController provideBookmarkController(Chapters page, SortOrderStore repository, SettingsStore settings, BookmarkManager bookmarks) {
        return new BookmarkController(page, repository, settings, bookmarks);
    }

    public final SettingsStore provideSettingsStore() {
        return new SettingsStore();
    }

    public final SettingsRepository provideSettingsRepository(SettingsStore store) {
        return new SettingsRepository(store);
    }

    public final VersesSortPresenter provideVersesSortPresenter(SortOrderStore settings) {
        // The scheduler takes its default.
        return new VersesSortPresenter(Strings.bookmarksTitle, settings);
    }
}
