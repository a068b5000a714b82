/*
 * Builds an ItemManager on each get() from four inner providers. It pulls three SortOrderManager
 * values and one CacheRepository and passes them to AppModule, whose Companion adds a new
 * ItemMapper. The result is checked for null before it is returned.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.CacheRepository;
import app.cache.SortOrderManager;
import app.pages.ItemManager;

/**
 * All four dependencies share the Provider type, so only position sets their meaning: bookmarks,
 * highlights, notes, then cache.
 */
public final class ItemManagerProvider implements Factory<ItemManager> {
    
    /**
     * These are raw Provider fields, so nothing checks what they yield until get() casts the
     * values. A provider of the wrong type fails only at that first call, with ClassCastException.
     */
    public final Provider bookmarksProvider;
    public final Provider highlightsProvider;
    public final Provider notesProvider;
    public final Provider cacheProvider;
    
    public ItemManagerProvider(
        Provider bookmarksProvider,
        Provider highlightsProvider,
        Provider notesProvider,
        Provider cacheProvider) {
        this.bookmarksProvider = bookmarksProvider;
        this.highlightsProvider = highlightsProvider;
        this.notesProvider = notesProvider;
        this.cacheProvider = cacheProvider;
    }
    
    public static ItemManagerProvider create(
        Provider bookmarksProvider,
        Provider highlightsProvider,
        Provider notesProvider,
        Provider cacheProvider) {
        return new ItemManagerProvider(
            bookmarksProvider,
            highlightsProvider,
            notesProvider,
            cacheProvider
        );
    }
    
    /**
     * Passes the four arguments on in the order received. checkNotNull turns a null ItemManager
     * into a NullPointerException.
     */
    public static ItemManager provideItemManager(
        SortOrderManager bookmarksSort,
        SortOrderManager highlightsSort,
        SortOrderManager notesSort,
        CacheRepository cacheRepository) {
        return (ItemManager) Preconditions.checkNotNull(AppModule.provideItemManager(
            bookmarksSort,
            highlightsSort,
            notesSort,
            cacheRepository
        ));
    }
    
    @Override
    public ItemManager get() {
        // Calls the four providers in declaration order on every get(). Whether the managers and
        // repository are fresh or shared depends on those providers, not on this class.
        return provideItemManager(
            (SortOrderManager) bookmarksProvider.get(),
            (SortOrderManager) highlightsProvider.get(),
            (SortOrderManager) notesProvider.get(),
            (CacheRepository) cacheProvider.get()
        );
    }
}
