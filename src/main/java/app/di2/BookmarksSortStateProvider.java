/*
 * Builds a new SortState on each get() from the SortOrderManager that the wrapped provider
 * returns. The work goes through AppModule's static bookmarks method, and checkNotNull rejects a
 * null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.SortOrderManager;
import app.pages.SortState;

public final class BookmarksSortStateProvider implements Factory<SortState> {

    public final Provider provider;

    public BookmarksSortStateProvider(Provider provider) {

        this.provider = provider;
    }

    public static BookmarksSortStateProvider create(Provider provider) {
        return new BookmarksSortStateProvider(provider);
    }

    public static SortState provideBookmarksSortState(SortOrderManager sortManager) {
        return (SortState) Preconditions.checkNotNull(AppModule.provideBookmarksSortState(sortManager));
    }

    @Override
    public SortState get() {
        // The field is a raw Provider, so a provider of any other type throws ClassCastException
        // here, at the first get().
        return provideBookmarksSortState((SortOrderManager) provider.get());
    }
}
