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

/**
 * A single shared instance. Each provide method builds a new object per call and nothing is
 * cached.
 */
public final class ProvidersModule {

    public static final ProvidersModule INSTANCE = new ProvidersModule();

    public final SortOrderStore provideRepository(UseCase settings) {
        // The 2 is a bit mask: bit 1 set means the second argument, passed as null, takes its
        // default. The trailing null fills the last parameter slot.
        return new SortOrderStore(settings, null, 2, null);
    }

    public final BookmarkManager provideBookmarkManager(UseCase settings, PageRepository reader, Chapters page) {
        // Mask 8 = 1 << 3, so the fourth argument takes its default.
        return new BookmarkManager(settings, reader, page, null, 8, null);
    }

    public final BookmarksPresenter provideBookmarksPresenter(BookmarksActivity activity, ActivityLauncher router, BookmarkManager bookmarks) {
        return new BookmarksPresenterImpl(activity, router, bookmarks, null, 8, null);
    }

    public final BookmarkController provideBookmarkController(Chapters page, SortOrderStore repository, SettingsStore settings, BookmarkManager bookmarks) {
        // Mask 16 = 1 << 4 defaults the fifth argument.
        return new BookmarkController(page, repository, settings, bookmarks, null, 16, null);
    }

    public final SettingsStore provideSettingsStore() {
        // Mask 1 defaults the first argument.
        return new SettingsStore(null, 1, null);
    }

    public final SettingsRepository provideSettingsRepository(SettingsStore store) {
        return new SettingsRepository(store, null, 2, null);
    }

    public final VersesSortPresenter provideSearchEngine(SortOrderStore settings) {
        // Mask 4 = 1 << 2 defaults the third argument, the null after settings.
        return new VersesSortPresenter(Strings.titleRes, settings, null, 4, null);
    }
}
