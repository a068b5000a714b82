/*
 * Holds the App and creates the app-level objects that the provider classes in this package ask
 * for. The instance methods read the stored App. The static provide methods pass their arguments
 * to one shared Companion, whose create methods call the constructors directly. Every call builds
 * a new object and nothing is cached here, so whether callers share an instance depends on how the
 * providers are wired. ItemManager takes three SortOrderManager values plus a CacheRepository, and
 * the three SortState methods run the same code.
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
import app.mapping.ItemMapper;
import app.pages.AdManager;
import app.pages.FetchState;
import app.pages.ItemManager;
import app.pages.PageRepository;
import app.pages.ProgressTracker;
import app.pages.SettingsPrefs;
import app.pages.ShortcutHelper;
import app.pages.SortState;
import app.pages.StrongNumberState;
import app.pages.TranslationState;

public final class AppModule {
    
    /**
     * Set once in the constructor and final. provideAppSettings and getApplicationContext
     * dereference it, so a module built with a null App fails on the first of those calls.
     */
    public final App app;
    /**
     * This single Companion serves every static provide method. It has no fields, so sharing it
     * carries no state between calls.
     */
    public static final Companion companion = new Companion();
    
    public AppModule(App app) {
        this.app = app;
    }
    
    /**
     * AppProvider wraps this in checkNotNull, so a null App surfaces there as a
     * NullPointerException rather than later in a consumer.
     */
    public App getApp() {
        return app;
    }
    
    // Доступ к контексту приложения
    public Context getApplicationContext() {
        // The App is asked again on each call instead of caching the result. ContextProvider hands
        // this context, not the App itself, to whatever needs a Context.
        return app.getApplicationContext();
    }
    
    /**
     * Creates a separate SettingsPrefs over the application context on every call, so two calls
     * give two instances. Any sharing comes only from how SettingsProvider is used.
     */
    public SettingsPrefs provideAppSettings() {
        return new SettingsPrefs(app.getApplicationContext());
    }
    
    /**
     * Uses the Context passed in rather than the stored App. HandlerProvider supplies it from its
     * own provider, which lets this method stay static.
     */
    public static ShortcutHelper provideShortcutHelper(Context context) {
        return companion.createShortcutHelper(context);
    }
    
    public static AdManager provideAdManager(SettingsPrefs settingsPrefs) {
        return companion.createAdManager(settingsPrefs);
    }
    
    /**
     * AdControllerProvider feeds in the AdManager, and each call gives a new ActivityLauncher tied
     * to that manager.
     */
    public static ActivityLauncher provideActivityLauncher(AdManager adManager) {
        return companion.createActivityLauncher(adManager);
    }
    
    /**
     * The argument order passed to the Companion is source repository first, then cache
     * repository, and it must stay matched to ProgressTracker's constructor.
     */
    public static ProgressTracker provideProgressTracker(
        SourceRepository sourceRepository,
        CacheRepository cacheRepository) {
        return companion.createProgressTracker(sourceRepository, cacheRepository);
    }
    
    public static FetchState provideFetchState(FetchRepository repository) {
        return companion.createFetchState(repository);
    }
    
    public static StrongNumberState provideStrongNumberState(StrongNumberDownloader downloader) {
        return companion.createStrongNumberState(downloader);
    }
    
    public static TranslationState provideTranslationState(TranslationRepository repository) {
        return companion.createTranslationState(repository);
    }
    
    public static PageRepository providePageRepository(
        SourceRepository sourceRepository,
        TranslationRepository translationRepository) {
        return companion.createPageRepository(sourceRepository, translationRepository);
    }
    
    /**
     * The three SortOrderManager parameters share one type, so the compiler cannot catch a swap.
     * The order bookmarks, highlights, notes must match ItemManagerProvider's fields.
     */
    public static ItemManager provideItemManager(
        SortOrderManager bookmarksSort,
        SortOrderManager highlightsSort,
        SortOrderManager notesSort,
        CacheRepository cacheRepository) {
        return companion.createItemManager(bookmarksSort, highlightsSort, notesSort, cacheRepository);
    }
    
    /**
     * Same code as the highlights and notes variants. Which list a SortState serves is decided
     * only by the SortOrderManager passed in.
     */
    public static SortState provideBookmarksSortState(
        SortOrderManager sortManager) {
    	return companion.createBookmarksSortState(sortManager);
    }
    
    public static SortState provideHighlightsSortState(
        SortOrderManager sortManager) {
    	return companion.createHighlightsSortState(sortManager);
    }
    
    public static SortState provideNotesSortState(
        SortOrderManager sortManager) {
    	return companion.createNotesSortState(sortManager);
    }
    
    /**
     * Фабричные методы, которые вызывают статические провайдеры.
     */
    public static final class Companion {
        /**
         * The create methods call constructors with their arguments unchanged and add no checks.
         * The null check happens in the provider classes, through checkNotNull.
         */
        public ShortcutHelper createShortcutHelper(Context context) {
            return new ShortcutHelper(context);
        }
        
        public AdManager createAdManager(SettingsPrefs settingsPrefs) {
            return new AdManager(settingsPrefs);
        }
        
        public ActivityLauncher createActivityLauncher(AdManager adManager) {
            return new ActivityLauncher(adManager);
        }
        
        public ProgressTracker createProgressTracker(
            SourceRepository sourceRepository,
            CacheRepository cacheRepository) {
            return new ProgressTracker(sourceRepository, cacheRepository);
        }
        
        public FetchState createFetchState(FetchRepository repository) {
            return new FetchState(repository);
        }
        
        public StrongNumberState createStrongNumberState(
            StrongNumberDownloader downloader) {
            return new StrongNumberState(downloader);
        }
        
        public TranslationState createTranslationState(
            TranslationRepository repository) {
            return new TranslationState(repository);
        }
        
        public PageRepository createPageRepository(
            SourceRepository sourceRepository,
            TranslationRepository translationRepository) {
            // Only the two repositories vary; every page repository built here runs on the default
            // dispatcher.
            return new PageRepository(sourceRepository, translationRepository);
        }
        
        public ItemManager createItemManager(
            SortOrderManager bookmarksSort,
            SortOrderManager highlightsSort,
            SortOrderManager notesSort,
            CacheRepository cacheRepository) {
            // A new ItemMapper is made for every ItemManager, so two managers never share a
            // mapper. The other four arguments go through in the order received.
            return new ItemManager(
                new ItemMapper(),
                bookmarksSort,
                highlightsSort,
                notesSort,
                cacheRepository
            );
        }
        
        /**
         * Same body as createHighlightsSortState and createNotesSortState. Only the caller's
         * choice of SortOrderManager tells the three results apart.
         */
        public SortState createBookmarksSortState(
            SortOrderManager sortManager) {
            return new SortState(sortManager);
        }
        
        public SortState createHighlightsSortState(
            SortOrderManager sortManager) {
            return new SortState(sortManager);
        }
        
        public SortState createNotesSortState(
            SortOrderManager sortManager) {
            return new SortState(sortManager);
        }
    }
}
