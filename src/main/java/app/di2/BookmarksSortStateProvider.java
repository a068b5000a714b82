package app.di2;

import app.cache.SortOrderManager;
import app.pages.SortState;

/**
 * The wrapped provider must yield the bookmarks SortOrderManager; nothing here checks which of the
 * three managers it is.
 */
public final class BookmarksSortStateProvider implements d7.c_2 {

    public final l7.a_2 provider;

    public BookmarksSortStateProvider(l7.a_2 provider) {

        this.provider = provider;
    }

    public static BookmarksSortStateProvider create(l7.a_2 provider) {
        return new BookmarksSortStateProvider(provider);
    }

    public static SortState provideBookmarksSortState(SortOrderManager sortManager) {
        return (SortState) d7.f_2.e(AppModule.provideBookmarksSortState(sortManager));
    }

    @Override
    public SortState get() {
        return provideBookmarksSortState((SortOrderManager) provider.get());
    }
}
