package app.di2;

import app.cache.SortOrderManager;
import app.db.AppDatabase;

/**
 * Pulls an AppDatabase on each get() and builds a new bookmarks SortOrderManager over it.
 */
public final class BookmarksOrderProvider implements d7.c_2 {
    
    public final l7.a_2 provider;
    
    public BookmarksOrderProvider(l7.a_2 provider) {
        this.provider = provider;
    }
    
    public static BookmarksOrderProvider create(l7.a_2 provider) {
        return new BookmarksOrderProvider(provider);
    }
    
    public static SortOrderManager provideBookmarksOrder(AppDatabase database) {
        return (SortOrderManager) d7.f_2.e(DatabaseModule.INSTANCE.provideBookmarksOrder(database));
    }
    
    @Override
    public SortOrderManager get() {
        return provideBookmarksOrder((AppDatabase) provider.get());
    }
}
