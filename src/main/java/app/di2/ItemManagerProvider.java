package app.di2;

import app.cache.CacheRepository;
import app.cache.SortOrderManager;
import app.pages.ItemManager;

/**
 * All four dependencies share the l7.a_2 type, so only position sets their meaning: bookmarks,
 * highlights, notes, then cache.
 */
public final class ItemManagerProvider implements d7.c_2 {
    
    public final l7.a_2 bookmarksProvider;
    public final l7.a_2 highlightsProvider;
    public final l7.a_2 notesProvider;
    public final l7.a_2 cacheProvider;
    
    public ItemManagerProvider(
        l7.a_2 bookmarksProvider,
        l7.a_2 highlightsProvider,
        l7.a_2 notesProvider,
        l7.a_2 cacheProvider) {
        this.bookmarksProvider = bookmarksProvider;
        this.highlightsProvider = highlightsProvider;
        this.notesProvider = notesProvider;
        this.cacheProvider = cacheProvider;
    }
    
    public static ItemManagerProvider create(
        l7.a_2 bookmarksProvider,
        l7.a_2 highlightsProvider,
        l7.a_2 notesProvider,
        l7.a_2 cacheProvider) {
        return new ItemManagerProvider(
            bookmarksProvider,
            highlightsProvider,
            notesProvider,
            cacheProvider
        );
    }
    
    public static ItemManager provideItemManager(
        SortOrderManager bookmarksSort,
        SortOrderManager highlightsSort,
        SortOrderManager notesSort,
        CacheRepository cacheRepository) {
        return (ItemManager) d7.f_2.e(AppModule.provideItemManager(
            bookmarksSort,
            highlightsSort,
            notesSort,
            cacheRepository
        ));
    }
    
    @Override
    public ItemManager get() {
        // Each call pulls all four values again, left to right, and builds a new ItemManager; an
        // exception from one provider stops the remaining ones.
        return provideItemManager(
            (SortOrderManager) bookmarksProvider.get(),
            (SortOrderManager) highlightsProvider.get(),
            (SortOrderManager) notesProvider.get(),
            (CacheRepository) cacheProvider.get()
        );
    }
}
