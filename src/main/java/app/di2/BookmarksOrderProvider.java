/*
 * Builds a new SortOrderManager on each get(), backed by a bookmarks sort order over the
 * AppDatabase that the wrapped provider returns. The work goes through DatabaseModule.INSTANCE,
 * and a null result is rejected.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.SortOrderManager;
import app.db.AppDatabase;

public final class BookmarksOrderProvider implements Factory<SortOrderManager> {
    
    public final Provider provider;
    
    public BookmarksOrderProvider(Provider provider) {
        this.provider = provider;
    }
    
    public static BookmarksOrderProvider create(Provider provider) {
        return new BookmarksOrderProvider(provider);
    }
    
    public static SortOrderManager provideBookmarksOrder(AppDatabase database) {
        // A fresh BookmarksSortOrder wraps the database on every call, so separate get() calls
        // never share one.
        return (SortOrderManager) Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideBookmarksOrder(database));
    }
    
    @Override
    public SortOrderManager get() {
        return provideBookmarksOrder((AppDatabase) provider.get());
    }
}
