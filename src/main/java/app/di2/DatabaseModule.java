/*
 * Creates the database and the repositories and sort-order managers built on it. Each method wraps
 * the AppDatabase in a store class before passing it to the repository constructor. The provider
 * classes reach these methods through the single INSTANCE. Every call builds new objects, so one
 * AppDatabase given to several methods ends up behind several separate stores.
 * provideTranslationRepository is the only method that also takes a Context.
 * StrongNumberDownloader and TranslationRepository each pair their store with a loader.
 */
package app.di2;

import android.content.Context;

import com.norveza.biblekingjames.App;

import app.cache.CacheRepository;
import app.cache.FetchRepository;
import app.cache.SortOrderManager;
import app.cache.SourceRepository;
import app.cache.StrongNumberDownloader;
import app.cache.TranslationRepository;
import app.db.AppDatabase;
import app.external.StrongNumberLoader;
import app.external.TranslationLoader;
import app.settings2.BookmarksSortOrder;
import app.settings2.HighlightsSortOrder;
import app.settings2.NotesSortOrder;
import app.settings2.SourceStore;

/**
 * Модуль для работы с базой данных и репозиториями
 */
public final class DatabaseModule {
    
    // единственный экземпляр модуля
    public static final DatabaseModule INSTANCE = new DatabaseModule();
    
    /**
     * Creates a new AppDatabase from the App on each call. DatabaseProvider is the caller, so the
     * number of databases equals the number of times its get() runs.
     */
    public final AppDatabase provideDatabase(App app) {
        return new AppDatabase(app);
    }
    
    public final SourceRepository provideSourceRepository(
        AppDatabase database) {
        return new SourceRepository(
            new SourceStore(database)
        );
    }
    
    /**
     * The bookmarks, highlights and notes methods differ only in the sort-order class around the
     * database. Given the same AppDatabase, all three managers sit on it.
     */
    public final SortOrderManager provideBookmarksOrder(
        AppDatabase database) {
        return new SortOrderManager(
            new BookmarksSortOrder(database)
        );
    }
    
    public final SortOrderManager provideHighlightsOrder(
        AppDatabase database) {
        return new SortOrderManager(
            new HighlightsSortOrder(database)
        );
    }
    
    public final SortOrderManager provideNotesOrder(
        AppDatabase database) {
        return new SortOrderManager(
            new NotesSortOrder(database)
        );
    }
    
    /**
     * CacheRepository and StrongNumberDownloader take no dispatcher; the other repositories here
     * run on their default one.
     */
    public final CacheRepository provideCacheRepository(
        AppDatabase database) {
        return new CacheRepository(
            new app.settings2.CacheStore(database)
        );
    }
    
    public final FetchRepository provideFetchRepository(
        AppDatabase database) {
        return new FetchRepository(
            new app.settings2.FetchStore(database)
        );
    }
    
    public final StrongNumberDownloader provideStrongNumberDownloader(
        AppDatabase database) {
        // A new StrongNumberLoader is built per downloader with no arguments, unlike
        // TranslationLoader below, which needs the Context.
        return new StrongNumberDownloader(
            new app.settings2.StrongNumberStore(database),
            new StrongNumberLoader()
        );
    }
    
    public final TranslationRepository provideTranslationRepository(
        Context context,
        AppDatabase database) {
        // Context goes to the loader and the database goes to the store, so both parameters must
        // be supplied.
        return new TranslationRepository(
            new app.settings2.TranslationStore(database),
            new TranslationLoader(context)
        );
    }
}
