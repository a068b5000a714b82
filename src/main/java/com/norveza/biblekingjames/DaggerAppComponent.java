/*
 * Builds the app's object graph from one AppModule. A Builder checks the module and creates
 * AppComponentImpl, whose initialize wires lazily memoized app-wide providers: the database, its
 * DAOs, the repositories over them, and shared services that activities receive as AdManager or
 * ActivityLauncher. inject(App) gives the App a DispatchingAndroidInjector keyed by thirteen
 * activity classes, each mapped to a provider of a small subcomponent factory. When an activity is
 * injected, its factory null-checks the activity and builds a fresh subcomponent, which wires
 * per-activity providers over the app-wide ones and pushes the results into the activity through
 * static setter helpers. App-wide objects live as long as the AppComponentImpl, and per-activity
 * objects live as long as the subcomponent built for that one activity.
 */
package com.norveza.biblekingjames;

import com.norveza.biblekingjames.aboutus.AboutUsActivity;
import com.norveza.biblekingjames.annotated.bookmarks.BookmarksActivity;
import com.norveza.biblekingjames.annotated.highlights.HighlightsActivity;
import com.norveza.biblekingjames.annotated.notes.NotesActivity;
import com.norveza.biblekingjames.chapterlist.ChapterListActivity;
import com.norveza.biblekingjames.dailyverse.DailyVerseActivity;
import com.norveza.biblekingjames.progress.ReadingProgressActivity;
import com.norveza.biblekingjames.reading.ReadingActivity;
import com.norveza.biblekingjames.search.SearchActivity;
import com.norveza.biblekingjames.search.toolbar.SearchToolbarPresenter;
import com.norveza.biblekingjames.settings.SettingsActivity;
import com.norveza.biblekingjames.splashscreen.SplashScreenActivity;
import com.norveza.biblekingjames.strongnumber.StrongNumberListActivity;
import com.norveza.biblekingjames.translations.TranslationManagementActivity;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

import annotations.AnnotatedActivityBinder;
import annotations.AnnotatedEditor;
import annotations.AnnotatedPresenter;

import base.AdActivityInjector;
import base.AdManagerInjector;

import di.providers.BookmarkControllerFactory;
import di.providers.SettingsRepositoryFactory;
import di.providers.SettingsStoreFactory;
import di.providers.BookmarkManagerFactory;
import di.providers.ThemeStoreFactory;
import di.providers.BookmarksPresenterFactory;
import di.providers.ReaderRepositoryFactory;

import app.chapter.ChapterSelectPresenter;
import chapterpicker.ChapterListActivityBinder;
import app.chaptertitles.ChapterView;
import app.events.ContentView;

import app.pages.AdManager;
import app.cache.TranslationRepository;
import app.pages.SettingsPrefs;

import di.AppComponent;
import di.AppMembersInjector;
import app.di2.AppModule;
import app.di2.ActivityLauncher;
import app.di2.AdControllerProvider;
import app.di2.AppProvider;
import di.BookDaoFactory;
import di.BookRepositoryFactory;
import app.di2.BookmarksOrderProvider;
import app.di2.BookmarksSortStateProvider;
import app.di2.HandlerProvider;
import app.di2.DatabaseProvider;
import di.HighlightDaoFactory;
import app.di2.HighlightsSortStateProvider;
import di.NoteDaoFactory;
import app.di2.NotesSortStateProvider;
import di.PageRepositoryFactory;
import app.di2.AdManagerProvider;
import di.ReadingProgressDaoFactory;
import di.ReadingProgressRepositoryFactory;
import app.di2.ContextProvider;
import di.SearchRepositoryFactory;
import app.di2.SettingsProvider;
import di.StrongNumberDaoFactory;
import di.StrongNumberRepositoryFactory;
import app.di2.ItemManagerProvider;
import app.di2.SourceRepositoryProvider;
import app.di2.PageRepositoryProvider;

import files.FileSource;

import highlight.HighlightColorProvider;
import highlight.HighlightControllerFactory;
import highlight.HighlightManagerFactory;
import highlight.HighlightSelectorFactory;
import highlight.HighlightSourceFactory;
import highlight.HighlightStorageFactory;
import highlight.HighlightsPresenterFactory;

import note.NoteCategoryProvider;
import note.NoteEditorFactory;
import note.NoteFileFactory;
import note.NoteListFactory;
import note.NotePresenterProvider;
import note.NoteSortPresenterFactory;
import note.NoteSourceFactory;

import app.verses.BookCacheFactory;
import app.verses.ChapterLoaderFactory;
import app.verses.ChapterTitlesFactory;
import app.verses.ChapterViewFactory;
import app.verses.ContentLoaderFactory;
import app.verses.ContentViewFactory;
import app.verses.ReaderPresenterFactory;
import app.verses.ReaderScrollerFactory;
import app.verses.ReaderStateFactory;
import app.verses.ReadingActivityInjector;
import app.verses.ReadingControllerFactory;
import app.verses.VerseViewModel;
import app.verses.VerseListFactory;

import readingprogress.ProgressDialog;
import readingprogress.ProgressDialogProvider;
import readingprogress.ProgressRecord;
import readingprogress.ProgressRecordProvider;
import readingprogress.ProgressRepositoryProvider;
import readingprogress.ReadingProgressActivityBinder;

import app.strongnumber.ReaderScroller;

import searchfilter.SearchFilter;

import searchscreen.SearchActivityBinder;
import searchscreen.SearchCacheProvider;
import searchscreen.SearchFilterProvider;
import searchscreen.SearchHistoryProvider;
import searchscreen.SearchPresenter;
import searchscreen.SearchPresenterProvider;
import searchscreen.SearchQueryProvider;
import searchscreen.SearchResultsProvider;
import searchscreen.SearchToolbarProvider;

import settingsscreen.SettingsActivityBinder;
import settingsscreen.SettingsPreferences;
import settingsscreen.SettingsPreferencesProvider;
import settingsscreen.SettingsPresenter;
import settingsscreen.SettingsPresenterProvider;
import settingsscreen.SettingsSourceProvider;

import app.sortorder.VersesSortPresenter;

import splash.SplashScreenActivityBinder;

import strongs.StrongNumberDialog;
import strongs.StrongNumberDialogProvider;
import strongs.StrongNumberListActivityBinder;
import strongs.StrongNumberListRepositoryProvider;
import strongs.StrongNumberPresenter;
import strongs.StrongNumberPresenterProvider;

import app.translation.TranslationActivityBinder;
import app.translation.TranslationController;
import app.translation.TranslationControllerProvider;
import app.translation.TranslationPresenter;
import app.translation.TranslationPresenterFactory;
import app.translation.TranslationRefreshBinder;
import app.translation.TranslationPresenterProvider;
import app.translation.TranslationRepositoryProvider;
import app.translation.TranslationViewModelProvider;

import repository.ReaderPresenter;

import verseoftheday.DailyVerseActivityInjector;
import verseoftheday.DailyVerseViewModel;
import verseoftheday.DailyVerseViewModelProvider;

import viewmodel.ViewModelFactory;

/**
 * Holds no state of its own. Callers start from builder(), and the nested classes carry every
 * provider and all wiring.
 */
public abstract class DaggerAppComponent {

  /**
   * Returns a new Builder on each call, so separate builders never share a module or the
   * components they produce.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module. build() can be called more than once, and each call yields a
   * component with its own full set of singletons, so two components never share a database object
   * or a repository.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called, and build() refuses to proceed while it is null.
     */
    public AppModule appModule;

    public Builder() {}

    /**
     * Throws IllegalStateException from Dagger's checkBuilderRequirement when appModule was never
     * set, before any provider exists. On success the module goes to AppComponentImpl, whose
     * DoubleCheck wrappers defer every object until its first get().
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule);
    }

    /**
     * Rejects null at once with a NullPointerException rather than waiting for build(). A second
     * call replaces the module set earlier. Returning this lets calls chain, as in
     * builder().appModule(m).build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Owns every app-wide singleton: each DoubleCheck field creates its object on the first get()
   * and returns that same object on every later call while this component lives. The subcomponent
   * classes keep a reference to this instance and read its provider fields in their own
   * initialize, which only runs after this constructor has finished.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * The thirteen activity-factory providers are plain anonymous providers, not DoubleCheck, so
     * each get() returns a new factory object that holds nothing but this component.
     */
    public Provider splashScreenActivitySubcomponentFactoryProvider;

    public Provider chapterListActivitySubcomponentFactoryProvider;

    public Provider bookmarksActivitySubcomponentFactoryProvider;

    public Provider highlightsActivitySubcomponentFactoryProvider;

    public Provider notesActivitySubcomponentFactoryProvider;

    public Provider readingProgressActivitySubcomponentFactoryProvider;

    public Provider readingActivitySubcomponentFactoryProvider;

    public Provider searchActivitySubcomponentFactoryProvider;

    public Provider settingsActivitySubcomponentFactoryProvider;

    public Provider strongNumberListActivitySubcomponentFactoryProvider;

    public Provider translationManagementActivitySubcomponentFactoryProvider;

    public Provider dailyVerseActivitySubcomponentFactoryProvider;

    public Provider aboutUsActivitySubcomponentFactoryProvider;

    /**
     * From here on, each field is a DoubleCheck over a factory and yields one object per
     * component. The fields use the raw Provider type, so callers cast what get() returns, and a
     * provider of the wrong type fails with ClassCastException at the cast.
     */
    public Provider settingsPrefsProvider;

    /**
     * Every one of the thirteen activity injections casts this provider's object to AdManager, so
     * all activities receive the same instance.
     */
    public Provider providePreferencesProvider;

    /**
     * Feeds both the search repository and the daily-verse repository, so those two share one
     * object from it.
     */
    public Provider provideResourcesProvider;

    /**
     * Its only consumer is provideDatabaseProvider.
     */
    public Provider applicationProvider;

    /**
     * Input to the search repository and to all seven DAO providers. Because it is memoized, the
     * database object is made once however many of them ask for it.
     */
    public Provider provideDatabaseProvider;

    /**
     * Shared by the page repository and the verse repository, and handed to the splash screen cast
     * to TranslationRepository, so all three see one instance.
     */
    public Provider searchRepositoryProvider;

    public Provider pageRepositoryProvider;

    /**
     * Cast to ActivityLauncher for the daily-verse, reading and splash screens. Several
     * per-activity dialog and editor providers also take it, so all of them share one object.
     */
    public Provider appSettingsProvider;

    public Provider verseDaoProvider;

    /**
     * Ten of the thirteen subcomponents read this provider, so most screens work against the one
     * verse repository instance.
     */
    public Provider verseRepositoryProvider;

    public Provider bookDaoProvider;

    public Provider bookRepositoryProvider;

    public Provider bookmarkDaoProvider;

    public Provider bookmarkRepositoryProvider;

    public Provider highlightDaoProvider;

    public Provider highlightRepositoryProvider;

    public Provider noteDaoProvider;

    public Provider noteRepositoryProvider;

    public Provider readingProgressDaoProvider;

    public Provider readingProgressRepositoryProvider;

    public Provider strongNumberDaoProvider;

    public Provider strongNumberRepositoryProvider;

    /**
     * Built over four DAO providers and read only by the settings screen.
     */
    public Provider userDataRepositoryProvider;

    /**
     * Read only by the daily-verse screen.
     */
    public Provider dailyVerseRepositoryProvider;

    /**
     * Field initializers run before the constructor body, so this is already set when initialize
     * builds the anonymous providers that pass it to each subcomponent factory.
     */
    public final AppComponentImpl appComponentImpl = this;

    /**
     * Only wires providers. No app-wide object exists until some provider's get() is first called.
     */
    public AppComponentImpl(AppModule appModule) {
      initialize(appModule);
    }

    /**
     * Each DoubleCheck provider below captures the provider objects passed to it at the moment it
     * is built. A field must therefore be assigned before any line that passes it on. If the
     * database line moved above the application line, DatabaseProvider would receive a null
     * provider and fail on first use. The same holds for the preferences line, which needs
     * settingsPrefsProvider, and for every DAO, which needs provideDatabaseProvider.
     */
    public final void initialize(AppModule appModule) {
      // These anonymous providers capture appComponentImpl itself, not individual fields, so
      // unlike the DoubleCheck lines their place in this method does not matter. The fields they
      // need are read when a subcomponent is constructed, and that happens after the constructor
      // has returned.
      this.splashScreenActivitySubcomponentFactoryProvider = new Provider<SplashScreenActivitySubcomponent.Factory>() {
        @Override
        public SplashScreenActivitySubcomponent.Factory get() {
          // Builds a new factory per get(). The factory only stores the component, so this costs
          // one small allocation per injection request.
          return new SplashScreenActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.chapterListActivitySubcomponentFactoryProvider = new Provider<ChapterListActivitySubcomponent.Factory>() {
        @Override
        public ChapterListActivitySubcomponent.Factory get() {
          return new ChapterListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.bookmarksActivitySubcomponentFactoryProvider = new Provider<BookmarksActivitySubcomponent.Factory>() {
        @Override
        public BookmarksActivitySubcomponent.Factory get() {
          return new BookmarksActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.highlightsActivitySubcomponentFactoryProvider = new Provider<HighlightsActivitySubcomponent.Factory>() {
        @Override
        public HighlightsActivitySubcomponent.Factory get() {
          return new HighlightsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.notesActivitySubcomponentFactoryProvider = new Provider<NotesActivitySubcomponent.Factory>() {
        @Override
        public NotesActivitySubcomponent.Factory get() {
          return new NotesActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.readingProgressActivitySubcomponentFactoryProvider = new Provider<ReadingProgressActivitySubcomponent.Factory>() {
        @Override
        public ReadingProgressActivitySubcomponent.Factory get() {
          return new ReadingProgressActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.readingActivitySubcomponentFactoryProvider = new Provider<ReadingActivitySubcomponent.Factory>() {
        @Override
        public ReadingActivitySubcomponent.Factory get() {
          // The reading factory is the one whose subcomponent does the most work at creation,
          // because its initialize builds eleven providers.
          return new ReadingActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.searchActivitySubcomponentFactoryProvider = new Provider<SearchActivitySubcomponent.Factory>() {
        @Override
        public SearchActivitySubcomponent.Factory get() {
          return new SearchActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.settingsActivitySubcomponentFactoryProvider = new Provider<SettingsActivitySubcomponent.Factory>() {
        @Override
        public SettingsActivitySubcomponent.Factory get() {
          return new SettingsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.strongNumberListActivitySubcomponentFactoryProvider = new Provider<StrongNumberListActivitySubcomponent.Factory>() {
        @Override
        public StrongNumberListActivitySubcomponent.Factory get() {
          return new StrongNumberListActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.translationManagementActivitySubcomponentFactoryProvider = new Provider<TranslationManagementActivitySubcomponent.Factory>() {
        @Override
        public TranslationManagementActivitySubcomponent.Factory get() {
          return new TranslationManagementActivitySubcomponentFactory(appComponentImpl);
        }
      };
      this.dailyVerseActivitySubcomponentFactoryProvider = new Provider<DailyVerseActivitySubcomponent.Factory>() {
        @Override
        public DailyVerseActivitySubcomponent.Factory get() {
          return new DailyVerseActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // The last factory provider. A new activity type needs a provider here and a matching put in
      // activityInjectorFactories, or the dispatcher has no factory to find.
      this.aboutUsActivitySubcomponentFactoryProvider = new Provider<AboutUsActivitySubcomponent.Factory>() {
        @Override
        public AboutUsActivitySubcomponent.Factory get() {
          return new AboutUsActivitySubcomponentFactory(appComponentImpl);
        }
      };
      // Built straight from the module. The same memoized instance later reaches
      // providePreferencesProvider, the settings screen's preferences provider and the splash
      // screen.
      this.settingsPrefsProvider = DoubleCheck.provider(SettingsProvider.create(appModule));
      // Takes settingsPrefsProvider, so it must come after that line. Because both are memoized,
      // the single object cast to AdManager is always built over the one settings instance.
      this.providePreferencesProvider = DoubleCheck.provider(AdManagerProvider.create(settingsPrefsProvider));
      // Depends only on the module and can be requested independently of the database chain.
      this.provideResourcesProvider = DoubleCheck.provider(ContextProvider.create(appModule));
      // Like the line above, this comes straight from the module. Its memoized result is the sole
      // input of the database provider on the next line.
      this.applicationProvider = DoubleCheck.provider(AppProvider.create(appModule));
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseProvider.create(applicationProvider));
      // Needs both resources and database, so both fields must already be assigned. Its result is
      // then shared by the page repository, the verse repository and the splash screen.
      this.searchRepositoryProvider = DoubleCheck.provider(SearchRepositoryFactory.create(provideResourcesProvider, provideDatabaseProvider));
      this.pageRepositoryProvider = DoubleCheck.provider(PageRepositoryFactory.create(searchRepositoryProvider));
      // Built over providePreferencesProvider. Every activity that casts it to ActivityLauncher,
      // and every dialog or editor provider that takes it, shares this one object.
      this.appSettingsProvider = DoubleCheck.provider(AdControllerProvider.create(providePreferencesProvider));
      this.verseDaoProvider = DoubleCheck.provider(SourceRepositoryProvider.create(provideDatabaseProvider));
      // Combines the verse DAO with the search repository. Both inner providers are memoized, so
      // this repository and the search path work against the same underlying objects.
      this.verseRepositoryProvider = DoubleCheck.provider(PageRepositoryProvider.create(verseDaoProvider, searchRepositoryProvider));
      this.bookDaoProvider = DoubleCheck.provider(BookDaoFactory.create(provideDatabaseProvider));
      // Each repository line that follows its DAO line takes only that memoized DAO provider, so
      // every consumer of a repository reaches the same DAO object.
      this.bookRepositoryProvider = DoubleCheck.provider(BookRepositoryFactory.create(bookDaoProvider));
      this.bookmarkDaoProvider = DoubleCheck.provider(BookmarksOrderProvider.create(provideDatabaseProvider));
      // The bookmark, highlight and note repositories each wrap their own DAO, and the reading
      // screen's content loader and navigator read all three.
      this.bookmarkRepositoryProvider = DoubleCheck.provider(BookmarksSortStateProvider.create(bookmarkDaoProvider));
      this.highlightDaoProvider = DoubleCheck.provider(HighlightDaoFactory.create(provideDatabaseProvider));
      this.highlightRepositoryProvider = DoubleCheck.provider(HighlightsSortStateProvider.create(highlightDaoProvider));
      this.noteDaoProvider = DoubleCheck.provider(NoteDaoFactory.create(provideDatabaseProvider));
      this.noteRepositoryProvider = DoubleCheck.provider(NotesSortStateProvider.create(noteDaoProvider));
      this.readingProgressDaoProvider = DoubleCheck.provider(ReadingProgressDaoFactory.create(provideDatabaseProvider));
      // Reads the verse DAO as well as its own, so reading progress and the verse repository see
      // the one verse DAO object.
      this.readingProgressRepositoryProvider = DoubleCheck.provider(ReadingProgressRepositoryFactory.create(verseDaoProvider, readingProgressDaoProvider));
      this.strongNumberDaoProvider = DoubleCheck.provider(StrongNumberDaoFactory.create(provideDatabaseProvider));
      // Read by the strong-number screen and by the reading screen's navigator, so both use one
      // repository instance.
      this.strongNumberRepositoryProvider = DoubleCheck.provider(StrongNumberRepositoryFactory.create(strongNumberDaoProvider));
      // Takes the same bookmark, highlight, note and reading-progress DAO providers as the
      // individual repositories, so work done through it and through them reaches the same DAO
      // objects.
      this.userDataRepositoryProvider = DoubleCheck.provider(ItemManagerProvider.create(bookmarkDaoProvider, highlightDaoProvider, noteDaoProvider, readingProgressDaoProvider));
      // Depends only on resources, not on the database chain, so fetching it does not itself ask
      // for the database provider.
      this.dailyVerseRepositoryProvider = DoubleCheck.provider(HandlerProvider.create(provideResourcesProvider));
    }

    /**
     * Entry point for the App. All the work happens in injectApp.
     */
    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * Builds a new dispatcher on every call, each over a freshly built factory map. The empty
     * second map leaves class keys as the only way to look up a factory.
     */
    public final DispatchingAndroidInjector dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(activityInjectorFactories(), Collections.emptyMap());
    }

    /**
     * Sets the dispatcher on the App through AppMembersInjector and returns the same App. Calling
     * it again installs a new dispatcher over the same app-wide provider fields, so no singleton
     * is recreated.
     */
    public final App injectApp(App app) {
      AppMembersInjector.injectActivityInjector(app, dispatchingAndroidInjector());
      return app;
    }

    // Maps each activity class to the provider of its subcomponent factory.
    public final Map activityInjectorFactories() {
      // Presized for thirteen entries, one per activity class. The values are the factory
      // providers themselves, so no factory is made until an activity of that class is injected,
      // and an activity class missing here cannot be injected through this dispatcher.
      return MapBuilder.newMapBuilder(13).put(SplashScreenActivity.class, splashScreenActivitySubcomponentFactoryProvider)
          .put(ChapterListActivity.class, chapterListActivitySubcomponentFactoryProvider)
          .put(BookmarksActivity.class, bookmarksActivitySubcomponentFactoryProvider)
          .put(HighlightsActivity.class, highlightsActivitySubcomponentFactoryProvider)
          .put(NotesActivity.class, notesActivitySubcomponentFactoryProvider)
          .put(ReadingProgressActivity.class, readingProgressActivitySubcomponentFactoryProvider)
          .put(ReadingActivity.class, readingActivitySubcomponentFactoryProvider)
          .put(SearchActivity.class, searchActivitySubcomponentFactoryProvider)
          .put(SettingsActivity.class, settingsActivitySubcomponentFactoryProvider)
          .put(StrongNumberListActivity.class, strongNumberListActivitySubcomponentFactoryProvider)
          .put(TranslationManagementActivity.class, translationManagementActivitySubcomponentFactoryProvider)
          .put(DailyVerseActivity.class, dailyVerseActivitySubcomponentFactoryProvider)
          .put(AboutUsActivity.class, aboutUsActivitySubcomponentFactoryProvider).build();
    }
  }

  /**
   * Builds nothing per activity. The activity passed in is not stored, and the one member it sets
   * comes from an app-wide provider.
   */
  public static final class AboutUsActivitySubcomponentImpl implements AboutUsActivitySubcomponent {
    public final AboutUsActivitySubcomponentImpl aboutUsActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * Keeps only the parent component; there is no initialize step here.
     */
    public AboutUsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, AboutUsActivity aboutUsActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(AboutUsActivity aboutUsActivity) {
      injectAboutUsActivity(aboutUsActivity);
    }

    /**
     * Sets a single member through AdManagerInjector. The object is the app-wide one, so every
     * about-us activity gets the same instance.
     */
    public final AboutUsActivity injectAboutUsActivity(AboutUsActivity instance) {
      AdManagerInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Per-activity graph for the daily-verse screen. initialize builds one view-model provider over
   * three app-wide repositories, and injection hands the activity a ViewModelFactory keyed by
   * DailyVerseViewModel.class.
   */
  public static final class DailyVerseActivitySubcomponentImpl implements DailyVerseActivitySubcomponent {
    /**
     * Not wrapped in DoubleCheck, so this subcomponent caches nothing it returns. Set once in
     * initialize and read by each map built in mapOfClassOfAndProviderOfViewModel.
     */
    public Provider dailyVerseViewModelProvider;
    public final DailyVerseActivitySubcomponentImpl dailyVerseActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * Sets three members in turn: the AdManager object, the app-wide navigator and a view-model
     * factory. Only the last is specific to this subcomponent.
     */
    public final DailyVerseActivity injectDailyVerseActivity(DailyVerseActivity instance) {
      AdManagerInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      // appSettingsProvider is app-wide, so this activity receives the same navigator instance
      // as every other activity injected by this component.
      DailyVerseActivityInjector.injectNavigator(instance, (ActivityLauncher) appComponentImpl.appSettingsProvider.get());
      // Each call builds a new ViewModelFactory, but every such factory wraps the same
      // dailyVerseViewModelProvider.
      DailyVerseActivityInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * initialize runs before the object is returned, so injection can rely on
     * dailyVerseViewModelProvider already being set.
     */
    public DailyVerseActivitySubcomponentImpl(AppComponentImpl appComponentImpl, DailyVerseActivity dailyVerseActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(dailyVerseActivity);
    }

    @Override
    public void inject(DailyVerseActivity dailyVerseActivity) {
      injectDailyVerseActivity(dailyVerseActivity);
    }

    public final void initialize(DailyVerseActivity dailyVerseActivity) {
      // Takes the daily-verse, verse and book repositories from the parent, so the view models it
      // yields share those app-wide singletons.
      this.dailyVerseViewModelProvider = DailyVerseViewModelProvider.create(appComponentImpl.dailyVerseRepositoryProvider, appComponentImpl.verseRepositoryProvider, appComponentImpl.bookRepositoryProvider);
    }

    /**
     * An immutable one-entry map, built anew per call. A lookup for any class other than
     * DailyVerseViewModel finds no provider in it.
     */
    public final Map mapOfClassOfAndProviderOfViewModel() {
      return Collections.singletonMap(DailyVerseViewModel.class, dailyVerseViewModelProvider);
    }

    public final ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }
  }

  /**
   * Per-activity graph for translation management. Its six providers are memoized per
   * subcomponent, so each activity instance gets its own set and the instances inside one set are
   * shared.
   */
  public static final class TranslationManagementActivitySubcomponentImpl implements TranslationManagementActivitySubcomponent {
    public Provider translationViewModelProvider;
    public Provider translationRepositoryProvider;
    public Provider translationPresenterProvider;
    public Provider translationAdapterProvider;
    public Provider translationManagementActivityProvider;
    public Provider translationDialogProvider;
    public final TranslationManagementActivitySubcomponentImpl translationManagementActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * translationViewModelProvider feeds both the provider cast to TranslationController and the
     * one cast to TranslationRefreshBinder, so those two share one object.
     * translationRepositoryProvider is likewise shared by the controller and the dialog provider.
     */
    public final void initialize(TranslationManagementActivity translationManagementActivity) {
      // Created with no dependencies. Being memoized here, it lives exactly as long as this
      // activity's graph.
      this.translationViewModelProvider = DoubleCheck.provider(TranslationViewModelProvider.create());
      // Built over three app-wide repositories, so per-activity code here still reaches the shared
      // verse, page and book repositories.
      this.translationRepositoryProvider = DoubleCheck.provider(TranslationRepositoryProvider.create(appComponentImpl.verseRepositoryProvider, appComponentImpl.pageRepositoryProvider, appComponentImpl.bookRepositoryProvider));
      this.translationPresenterProvider = DoubleCheck.provider(TranslationControllerProvider.create(appComponentImpl.bookRepositoryProvider, translationViewModelProvider, translationRepositoryProvider));
      this.translationAdapterProvider = DoubleCheck.provider(TranslationPresenterProvider.create(translationViewModelProvider));
      // InstanceFactory returns the same activity object on every get(). It is assigned before the
      // dialog provider that takes it, which captures the field's value at that moment.
      this.translationManagementActivityProvider = InstanceFactory.create(translationManagementActivity);
      this.translationDialogProvider = DoubleCheck.provider(TranslationPresenterFactory.create(translationManagementActivityProvider, translationRepositoryProvider));
    }

    /**
     * The cast types differ from the provider field names: translationPresenterProvider yields the
     * TranslationController set as view model, and translationDialogProvider yields the
     * TranslationPresenter. Pair setters with providers by the casts.
     */
    public final TranslationManagementActivity injectTranslationManagementActivity(TranslationManagementActivity instance) {
      AdActivityInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      TranslationActivityBinder.setViewModel(instance, (TranslationController) translationPresenterProvider.get());
      TranslationActivityBinder.setAdapter(instance, (TranslationRefreshBinder) translationAdapterProvider.get());
      TranslationActivityBinder.setPresenter(instance, (TranslationPresenter) translationDialogProvider.get());
      return instance;
    }

    /**
     * Runs initialize immediately, so all six providers exist before the injection method is
     * reached.
     */
    public TranslationManagementActivitySubcomponentImpl(AppComponentImpl appComponentImpl, TranslationManagementActivity translationManagementActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(translationManagementActivity);
    }

    @Override
    public void inject(TranslationManagementActivity translationManagementActivity) {
      injectTranslationManagementActivity(translationManagementActivity);
    }
  }

  /**
   * Per-activity graph for the strong-number list. Six memoized providers mix this activity's own
   * instances with app-wide repositories and the shared navigator.
   */
  public static final class StrongNumberListActivitySubcomponentImpl implements StrongNumberListActivitySubcomponent {
    public Provider dictionarySourceProvider;
    public Provider strongNumberListRepositoryProvider;
    public Provider strongNumberPresenterProvider;
    public Provider strongNumberFileProvider;
    public Provider strongNumberListActivityProvider;
    public Provider strongNumberDialogProvider;
    public final StrongNumberListActivitySubcomponentImpl strongNumberListActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * dictionarySourceProvider is shared by the presenter and by the provider cast to FileSource.
     * strongNumberListRepositoryProvider is shared by the presenter and the dialog, so within one
     * activity each pair sees the same object.
     */
    public final void initialize(StrongNumberListActivity strongNumberListActivity) {
      // Takes no dependencies. The same factory class also backs one provider each in the
      // reading-progress and bookmarks graphs, and each of those is a separate memoized instance.
      this.dictionarySourceProvider = DoubleCheck.provider(SettingsStoreFactory.create());
      // Reads the app-wide strong-number, verse and book repositories, so lookups here work
      // against the same instances the reading screen uses.
      this.strongNumberListRepositoryProvider = DoubleCheck.provider(StrongNumberListRepositoryProvider.create(appComponentImpl.strongNumberRepositoryProvider, appComponentImpl.verseRepositoryProvider, appComponentImpl.bookRepositoryProvider));
      this.strongNumberPresenterProvider = DoubleCheck.provider(StrongNumberPresenterProvider.create(appComponentImpl.bookRepositoryProvider, dictionarySourceProvider, strongNumberListRepositoryProvider));
      this.strongNumberFileProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(dictionarySourceProvider));
      // Assigned before the dialog provider, which needs the activity.
      this.strongNumberListActivityProvider = InstanceFactory.create(strongNumberListActivity);
      // Combines the activity, the app-wide navigator and this subcomponent's list repository.
      this.strongNumberDialogProvider = DoubleCheck.provider(StrongNumberDialogProvider.create(strongNumberListActivityProvider, appComponentImpl.appSettingsProvider, strongNumberListRepositoryProvider));
    }

    /**
     * Sets four members. The first get() on the presenter also creates the dictionary source and
     * list repository it depends on, and later gets reuse them.
     */
    public final StrongNumberListActivity injectStrongNumberListActivity(StrongNumberListActivity instance) {
      AdActivityInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      StrongNumberListActivityBinder.setPresenter(instance, (StrongNumberPresenter) strongNumberPresenterProvider.get());
      StrongNumberListActivityBinder.setFileSource(instance, (FileSource) strongNumberFileProvider.get());
      StrongNumberListActivityBinder.setDialog(instance, (StrongNumberDialog) strongNumberDialogProvider.get());
      return instance;
    }

    public StrongNumberListActivitySubcomponentImpl(AppComponentImpl appComponentImpl, StrongNumberListActivity strongNumberListActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(strongNumberListActivity);
    }

    @Override
    public void inject(StrongNumberListActivity strongNumberListActivity) {
      injectStrongNumberListActivity(strongNumberListActivity);
    }
  }

  /**
   * Per-activity graph for settings, with four memoized providers over the book repository, the
   * combined user-data repository and the app-wide settings object.
   */
  public static final class SettingsActivitySubcomponentImpl implements SettingsActivitySubcomponent {
    public Provider settingsSourceProvider;
    public Provider settingsPresenterProvider;
    public Provider settingsActivityProvider;
    public Provider settingsPreferencesProvider;
    public final SettingsActivitySubcomponentImpl settingsActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * settingsSourceProvider feeds both the presenter and the preferences provider, so the two
     * share one source. The preferences provider also receives the app-wide settings object that
     * the splash screen receives.
     */
    public final void initialize(SettingsActivity settingsActivity) {
      this.settingsSourceProvider = DoubleCheck.provider(SettingsSourceProvider.create(appComponentImpl.bookRepositoryProvider, appComponentImpl.userDataRepositoryProvider));
      this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenterProvider.create(settingsSourceProvider));
      // Assigned before the preferences provider, which is the only consumer of the activity in
      // this graph.
      this.settingsActivityProvider = InstanceFactory.create(settingsActivity);
      this.settingsPreferencesProvider = DoubleCheck.provider(SettingsPreferencesProvider.create(settingsActivityProvider, settingsSourceProvider, appComponentImpl.settingsPrefsProvider));
    }

    /**
     * Unlike most screens, settings gets its AdManager last and through SettingsActivityBinder
     * rather than through one of the ad injector helpers. The object is still the shared app-wide
     * one.
     */
    public final SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivityBinder.setPresenter(instance, (SettingsPresenter) settingsPresenterProvider.get());
      SettingsActivityBinder.setPreferences(instance, (SettingsPreferences) settingsPreferencesProvider.get());
      SettingsActivityBinder.setAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      return instance;
    }

    /**
     * Runs initialize first, so injection finds all four providers set.
     */
    public SettingsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SettingsActivity settingsActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(settingsActivity);
    }

    @Override
    public void inject(SettingsActivity settingsActivity) {
      injectSettingsActivity(settingsActivity);
    }
  }

  /**
   * Per-activity graph for search. Eight memoized providers wire the history, cache and query
   * objects into the presenter, toolbar, results and filter.
   */
  public static final class SearchActivitySubcomponentImpl implements SearchActivitySubcomponent {
    public Provider searchHistoryProvider;
    public Provider searchCacheProvider;
    public Provider searchQueryProvider;
    public Provider searchPresenterProvider;
    public Provider searchActivityProvider;
    public Provider searchToolbarPresenterProvider;
    public Provider searchResultsProvider;
    public Provider searchFilterProvider;
    public final SearchActivitySubcomponentImpl searchActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * Three objects are shared within one activity: history by the presenter and toolbar, cache by
     * the presenter and results, and query by the presenter and filter. A search typed through the
     * toolbar and one run by the presenter therefore see the same history object.
     */
    public final void initialize(SearchActivity searchActivity) {
      this.searchHistoryProvider = DoubleCheck.provider(SearchHistoryProvider.create());
      this.searchCacheProvider = DoubleCheck.provider(SearchCacheProvider.create());
      // Built over the app-wide verse and book repositories, so searches read the shared verse
      // repository.
      this.searchQueryProvider = DoubleCheck.provider(SearchQueryProvider.create(appComponentImpl.verseRepositoryProvider, appComponentImpl.bookRepositoryProvider));
      this.searchPresenterProvider = DoubleCheck.provider(SearchPresenterProvider.create(appComponentImpl.bookRepositoryProvider, searchHistoryProvider, searchCacheProvider, searchQueryProvider));
      // Must be set before the toolbar and filter providers, which both take the activity.
      this.searchActivityProvider = InstanceFactory.create(searchActivity);
      this.searchToolbarPresenterProvider = DoubleCheck.provider(SearchToolbarProvider.create(searchActivityProvider, searchHistoryProvider));
      this.searchResultsProvider = DoubleCheck.provider(SearchResultsProvider.create(searchCacheProvider));
      this.searchFilterProvider = DoubleCheck.provider(SearchFilterProvider.create(searchActivityProvider, appComponentImpl.appSettingsProvider, searchQueryProvider));
    }

    /**
     * Sets the AdManager object and then four search members. The results object is cast to
     * FileSource, and a provider yielding any other type would fail at that cast.
     */
    public final SearchActivity injectSearchActivity(SearchActivity instance) {
      AdActivityInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      SearchActivityBinder.setPresenter(instance, (SearchPresenter) searchPresenterProvider.get());
      SearchActivityBinder.setToolbar(instance, (SearchToolbarPresenter) searchToolbarPresenterProvider.get());
      SearchActivityBinder.setFileSource(instance, (FileSource) searchResultsProvider.get());
      SearchActivityBinder.setFilter(instance, (SearchFilter) searchFilterProvider.get());
      return instance;
    }

    /**
     * Runs initialize, so every provider exists before injection.
     */
    public SearchActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SearchActivity searchActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(searchActivity);
    }

    @Override
    public void inject(SearchActivity searchActivity) {
      injectSearchActivity(searchActivity);
    }
  }

  /**
   * Per-activity graph for reading, the largest here with eleven memoized providers. Four
   * intermediate objects feed the presenter and are also shared with the view-side controllers.
   */
  public static final class ReadingActivitySubcomponentImpl implements ReadingActivitySubcomponent {
    public Provider readerStateProvider;
    public Provider bookCacheProvider;
    public Provider contentLoaderProvider;
    public Provider readingNavigatorProvider;
    public Provider readingPresenterProvider;
    public Provider readingActivityProvider;
    public Provider contentViewProvider;
    public Provider chapterTitlesProvider;
    public Provider chapterViewProvider;
    public Provider verseListViewProvider;
    public Provider verseScrollerProvider;
    public final ReadingActivitySubcomponentImpl readingActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * readerStateProvider is shared by the presenter and the toolbar controller,
     * contentLoaderProvider by the presenter and the pager controller, and
     * readingNavigatorProvider by the presenter and the detail controller. Each pair therefore
     * sees one object within the activity.
     */
    public final void initialize(ReadingActivity readingActivity) {
      // Built over the app-wide verse and page repositories.
      this.readerStateProvider = DoubleCheck.provider(VerseListFactory.create(appComponentImpl.verseRepositoryProvider, appComponentImpl.pageRepositoryProvider));
      // A new memoized provider per reading activity. The chapter list builds its own from the
      // same factory, so the two screens never share a book cache object.
      this.bookCacheProvider = DoubleCheck.provider(BookCacheFactory.create(appComponentImpl.verseRepositoryProvider));
      // Reads five app-wide repositories: verses, bookmarks, highlights, notes and books.
      this.contentLoaderProvider = DoubleCheck.provider(ContentLoaderFactory.create(appComponentImpl.verseRepositoryProvider, appComponentImpl.bookmarkRepositoryProvider, appComponentImpl.highlightRepositoryProvider, appComponentImpl.noteRepositoryProvider, appComponentImpl.bookRepositoryProvider));
      // Reads seven app-wide repositories, the widest set of any provider in this file, including
      // strong numbers.
      this.readingNavigatorProvider = DoubleCheck.provider(ReaderStateFactory.create(appComponentImpl.pageRepositoryProvider, appComponentImpl.verseRepositoryProvider, appComponentImpl.bookmarkRepositoryProvider, appComponentImpl.highlightRepositoryProvider, appComponentImpl.noteRepositoryProvider, appComponentImpl.strongNumberRepositoryProvider, appComponentImpl.bookRepositoryProvider));
      // Takes three app-wide and four per-activity providers. Its first get() creates those four
      // objects if they do not exist yet, and later gets by the controllers reuse them.
      this.readingPresenterProvider = DoubleCheck.provider(ReadingControllerFactory.create(appComponentImpl.verseRepositoryProvider, appComponentImpl.readingProgressRepositoryProvider, appComponentImpl.bookRepositoryProvider, readerStateProvider, bookCacheProvider, contentLoaderProvider, readingNavigatorProvider));
      // Set before the four view-side providers that take the activity.
      this.readingActivityProvider = InstanceFactory.create(readingActivity);
      this.contentViewProvider = DoubleCheck.provider(ReaderPresenterFactory.create(readingActivityProvider, appComponentImpl.appSettingsProvider, readerStateProvider));
      // Depends only on the app-wide book repository, and its sole consumer is
      // chapterViewProvider.
      this.chapterTitlesProvider = DoubleCheck.provider(ChapterTitlesFactory.create(appComponentImpl.bookRepositoryProvider));
      this.chapterViewProvider = DoubleCheck.provider(ChapterViewFactory.create(readingActivityProvider, appComponentImpl.appSettingsProvider, chapterTitlesProvider));
      this.verseListViewProvider = DoubleCheck.provider(ContentViewFactory.create(readingActivityProvider, contentLoaderProvider));
      // Combines the activity, the app-wide navigator and the shared navigator provider.
      this.verseScrollerProvider = DoubleCheck.provider(ReaderScrollerFactory.create(readingActivityProvider, appComponentImpl.appSettingsProvider, readingNavigatorProvider));
    }

    /**
     * Provider field names do not match the setter names: contentViewProvider goes to the toolbar
     * controller, chapterViewProvider to the screen-on controller, verseListViewProvider to the
     * pager controller, and verseScrollerProvider to the detail controller. Match them by the
     * casts when editing.
     */
    public final ReadingActivity injectReadingActivity(ReadingActivity instance) {
      AdActivityInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      ReadingActivityInjector.injectReadingViewModel(instance, (VerseViewModel) readingPresenterProvider.get());
      ReadingActivityInjector.injectToolbarController(instance, (ReaderPresenter) contentViewProvider.get());
      ReadingActivityInjector.injectScreenOnController(instance, (ChapterView) chapterViewProvider.get());
      ReadingActivityInjector.injectPagerController(instance, (ContentView) verseListViewProvider.get());
      ReadingActivityInjector.injectDetailController(instance, (ReaderScroller) verseScrollerProvider.get());
      ReadingActivityInjector.injectActivityLauncher(instance, (ActivityLauncher) appComponentImpl.appSettingsProvider.get());
      return instance;
    }

    /**
     * Runs initialize before returning, so all eleven providers are in place when injection
     * starts.
     */
    public ReadingActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ReadingActivity readingActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(readingActivity);
    }

    @Override
    public void inject(ReadingActivity readingActivity) {
      injectReadingActivity(readingActivity);
    }
  }

  /**
   * Per-activity graph for reading progress. Six memoized providers mix this activity's objects
   * with the app-wide reading-progress, verse and book repositories.
   */
  public static final class ReadingProgressActivitySubcomponentImpl implements ReadingProgressActivitySubcomponent {
    public Provider progressPresenterProvider;
    public Provider progressRepositoryProvider;
    public Provider progressRecordProvider;
    public Provider progressSourceProvider;
    public Provider readingProgressActivityProvider;
    public Provider progressDialogProvider;
    public final ReadingProgressActivitySubcomponentImpl readingProgressActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * progressPresenterProvider feeds both the record and the provider cast to FileSource, and
     * progressRepositoryProvider feeds both the record and the dialog, so each pair shares one
     * object.
     */
    public final void initialize(ReadingProgressActivity readingProgressActivity) {
      this.progressPresenterProvider = DoubleCheck.provider(SettingsStoreFactory.create());
      // Reads the app-wide reading-progress repository, which uses the same verse DAO as the verse
      // repository.
      this.progressRepositoryProvider = DoubleCheck.provider(ProgressRepositoryProvider.create(appComponentImpl.readingProgressRepositoryProvider, appComponentImpl.verseRepositoryProvider, appComponentImpl.bookRepositoryProvider));
      this.progressRecordProvider = DoubleCheck.provider(ProgressRecordProvider.create(appComponentImpl.bookRepositoryProvider, progressPresenterProvider, progressRepositoryProvider));
      this.progressSourceProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(progressPresenterProvider));
      this.readingProgressActivityProvider = InstanceFactory.create(readingProgressActivity);
      // Combines the activity, the app-wide navigator and this subcomponent's progress repository.
      this.progressDialogProvider = DoubleCheck.provider(ProgressDialogProvider.create(readingProgressActivityProvider, appComponentImpl.appSettingsProvider, progressRepositoryProvider));
    }

    /**
     * Sets the AdManager object and three progress members, and casts the source to FileSource as
     * the strong-number and bookmarks screens do.
     */
    public final ReadingProgressActivity injectReadingProgressActivity(ReadingProgressActivity instance) {
      AdActivityInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      ReadingProgressActivityBinder.setRecord(instance, (ProgressRecord) progressRecordProvider.get());
      ReadingProgressActivityBinder.setSource(instance, (FileSource) progressSourceProvider.get());
      ReadingProgressActivityBinder.setDialog(instance, (ProgressDialog) progressDialogProvider.get());
      return instance;
    }

    public ReadingProgressActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ReadingProgressActivity readingProgressActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(readingProgressActivity);
    }

    @Override
    public void inject(ReadingProgressActivity readingProgressActivity) {
      injectReadingProgressActivity(readingProgressActivity);
    }
  }

  /**
   * Per-activity graph for notes. It fills the same four annotated-list slots as the highlights
   * and bookmarks screens, so the three activities are wired alike.
   */
  public static final class NotesActivitySubcomponentImpl implements NotesActivitySubcomponent {
    public Provider noteSourceProvider;
    public Provider noteCategoryHelperProvider;
    public Provider providePresenterProvider;
    public Provider noteListPresenterProvider;
    public Provider noteSortPresenterProvider;
    public Provider noteFileHandlerProvider;
    public Provider noteActivityProvider;
    public Provider noteEditorProvider;
    public final NotesActivitySubcomponentImpl notesActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * Three objects are shared within the activity: the note source by the list and sort
     * providers, the category helper by the list and file providers, and providePresenterProvider
     * by the list and editor providers.
     */
    public final void initialize(NotesActivity notesActivity) {
      this.noteSourceProvider = DoubleCheck.provider(NoteSourceFactory.create(appComponentImpl.noteRepositoryProvider));
      this.noteCategoryHelperProvider = DoubleCheck.provider(NoteCategoryProvider.create());
      // Built over the app-wide note, verse and book repositories.
      this.providePresenterProvider = DoubleCheck.provider(NotePresenterProvider.create(appComponentImpl.noteRepositoryProvider, appComponentImpl.verseRepositoryProvider, appComponentImpl.bookRepositoryProvider));
      this.noteListPresenterProvider = DoubleCheck.provider(NoteListFactory.create(appComponentImpl.bookRepositoryProvider, noteSourceProvider, noteCategoryHelperProvider, providePresenterProvider));
      this.noteSortPresenterProvider = DoubleCheck.provider(NoteSortPresenterFactory.create(noteSourceProvider));
      this.noteFileHandlerProvider = DoubleCheck.provider(NoteFileFactory.create(noteCategoryHelperProvider));
      this.noteActivityProvider = InstanceFactory.create(notesActivity);
      // Combines the activity, the app-wide navigator and the shared presenter provider.
      this.noteEditorProvider = DoubleCheck.provider(NoteEditorFactory.create(noteActivityProvider, appComponentImpl.appSettingsProvider, providePresenterProvider));
    }

    /**
     * Sets the AdManager object and then the four annotated slots: list presenter, sort presenter,
     * file source and editor.
     */
    public final NotesActivity injectNotesActivity(NotesActivity instance) {
      AdActivityInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      AnnotatedActivityBinder.setPresenter(instance, (AnnotatedPresenter) noteListPresenterProvider.get());
      AnnotatedActivityBinder.setSortPresenter(instance, (VersesSortPresenter) noteSortPresenterProvider.get());
      AnnotatedActivityBinder.setFileSource(instance, (FileSource) noteFileHandlerProvider.get());
      AnnotatedActivityBinder.setEditor(instance, (AnnotatedEditor) noteEditorProvider.get());
      return instance;
    }

    public NotesActivitySubcomponentImpl(AppComponentImpl appComponentImpl, NotesActivity notesActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(notesActivity);
    }

    @Override
    public void inject(NotesActivity notesActivity) {
      injectNotesActivity(notesActivity);
    }
  }

  /**
   * Per-activity graph for highlights, built in the same pattern as notes: eight memoized
   * providers fill the four annotated-list slots.
   */
  public static final class HighlightsActivitySubcomponentImpl implements HighlightsActivitySubcomponent {
    public Provider highlightSourceProvider;
    public Provider highlightColorProvider;
    public Provider highlightControllerProvider;
    public Provider highlightListProvider;
    public Provider highlightStorageProvider;
    public Provider highlightSelectorProvider;
    public Provider highlightActivityProvider;
    public Provider highlightEditorProvider;
    public final HighlightsActivitySubcomponentImpl highlightsActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * highlightSourceProvider is shared by the list and storage providers, highlightColorProvider
     * by the list and selector providers, and highlightControllerProvider by the list and editor
     * providers.
     */
    public final void initialize(HighlightsActivity highlightsActivity) {
      this.highlightSourceProvider = DoubleCheck.provider(HighlightSourceFactory.create(appComponentImpl.highlightRepositoryProvider));
      this.highlightColorProvider = DoubleCheck.provider(HighlightColorProvider.create());
      // Built over the app-wide highlight, verse and book repositories.
      this.highlightControllerProvider = DoubleCheck.provider(HighlightControllerFactory.create(appComponentImpl.highlightRepositoryProvider, appComponentImpl.verseRepositoryProvider, appComponentImpl.bookRepositoryProvider));
      this.highlightListProvider = DoubleCheck.provider(HighlightManagerFactory.create(appComponentImpl.bookRepositoryProvider, highlightSourceProvider, highlightColorProvider, highlightControllerProvider));
      this.highlightStorageProvider = DoubleCheck.provider(HighlightStorageFactory.create(highlightSourceProvider));
      this.highlightSelectorProvider = DoubleCheck.provider(HighlightSelectorFactory.create(highlightColorProvider));
      this.highlightActivityProvider = InstanceFactory.create(highlightsActivity);
      this.highlightEditorProvider = DoubleCheck.provider(HighlightsPresenterFactory.create(highlightActivityProvider, appComponentImpl.appSettingsProvider, highlightControllerProvider));
    }

    /**
     * Sets the four annotated slots. The selector is cast to FileSource and the storage to
     * VersesSortPresenter, so these types must hold for the casts to pass.
     */
    public final HighlightsActivity injectHighlightsActivity(HighlightsActivity instance) {
      AdActivityInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      AnnotatedActivityBinder.setPresenter(instance, (AnnotatedPresenter) highlightListProvider.get());
      AnnotatedActivityBinder.setSortPresenter(instance, (VersesSortPresenter) highlightStorageProvider.get());
      AnnotatedActivityBinder.setFileSource(instance, (FileSource) highlightSelectorProvider.get());
      AnnotatedActivityBinder.setEditor(instance, (AnnotatedEditor) highlightEditorProvider.get());
      return instance;
    }

    public HighlightsActivitySubcomponentImpl(AppComponentImpl appComponentImpl, HighlightsActivity highlightsActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(highlightsActivity);
    }

    @Override
    public void inject(HighlightsActivity highlightsActivity) {
      injectHighlightsActivity(highlightsActivity);
    }
  }

  /**
   * Per-activity graph for bookmarks, following the same slot pattern as notes and highlights with
   * eight memoized providers.
   */
  public static final class BookmarksActivitySubcomponentImpl implements BookmarksActivitySubcomponent {
    public Provider readerRepositoryProvider;
    public Provider bookmarkItemsProvider;
    public Provider bookmarkControllerProvider;
    public Provider bookmarkListProvider;
    public Provider bookmarkSortPresenterProvider;
    public Provider bookmarkFileProvider;
    public Provider bookmarkActivityProvider;
    public Provider bookmarkEditorProvider;
    public final BookmarksActivitySubcomponentImpl bookmarksActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * readerRepositoryProvider is shared by the list and sort providers, bookmarkItemsProvider by
     * the list and file providers, and bookmarkControllerProvider by the list and editor
     * providers.
     */
    public final void initialize(BookmarksActivity bookmarksActivity) {
      // Built over the app-wide bookmark repository, so changes seen here reach the same
      // repository the reading screen uses.
      this.readerRepositoryProvider = DoubleCheck.provider(ReaderRepositoryFactory.create(appComponentImpl.bookmarkRepositoryProvider));
      this.bookmarkItemsProvider = DoubleCheck.provider(SettingsStoreFactory.create());
      this.bookmarkControllerProvider = DoubleCheck.provider(BookmarkManagerFactory.create(appComponentImpl.bookmarkRepositoryProvider, appComponentImpl.verseRepositoryProvider, appComponentImpl.bookRepositoryProvider));
      this.bookmarkListProvider = DoubleCheck.provider(BookmarkControllerFactory.create(appComponentImpl.bookRepositoryProvider, readerRepositoryProvider, bookmarkItemsProvider, bookmarkControllerProvider));
      this.bookmarkSortPresenterProvider = DoubleCheck.provider(ThemeStoreFactory.create(readerRepositoryProvider));
      this.bookmarkFileProvider = DoubleCheck.provider(SettingsRepositoryFactory.create(bookmarkItemsProvider));
      this.bookmarkActivityProvider = InstanceFactory.create(bookmarksActivity);
      this.bookmarkEditorProvider = DoubleCheck.provider(BookmarksPresenterFactory.create(bookmarkActivityProvider, appComponentImpl.appSettingsProvider, bookmarkControllerProvider));
    }

    /**
     * Sets the four annotated slots. The sort object comes from readerRepositoryProvider through
     * bookmarkSortPresenterProvider.
     */
    public final BookmarksActivity injectBookmarksActivity(BookmarksActivity instance) {
      AdActivityInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      AnnotatedActivityBinder.setPresenter(instance, (AnnotatedPresenter) bookmarkListProvider.get());
      AnnotatedActivityBinder.setSortPresenter(instance, (VersesSortPresenter) bookmarkSortPresenterProvider.get());
      AnnotatedActivityBinder.setFileSource(instance, (FileSource) bookmarkFileProvider.get());
      AnnotatedActivityBinder.setEditor(instance, (AnnotatedEditor) bookmarkEditorProvider.get());
      return instance;
    }

    public BookmarksActivitySubcomponentImpl(AppComponentImpl appComponentImpl, BookmarksActivity bookmarksActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(bookmarksActivity);
    }

    @Override
    public void inject(BookmarksActivity bookmarksActivity) {
      injectBookmarksActivity(bookmarksActivity);
    }
  }

  /**
   * Per-activity graph for the chapter list, holding only a book cache and the presenter built on
   * it.
   */
  public static final class ChapterListActivitySubcomponentImpl implements ChapterListActivitySubcomponent {
    public Provider bookCacheProvider;
    public Provider chapterSelectPresenterProvider;
    public final ChapterListActivitySubcomponentImpl chapterListActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * Each chapter-list activity gets its own book cache over the app-wide verse repository,
     * separate from the reading screen's cache.
     */
    public final void initialize(ChapterListActivity chapterListActivity) {
      this.bookCacheProvider = DoubleCheck.provider(BookCacheFactory.create(appComponentImpl.verseRepositoryProvider));
      this.chapterSelectPresenterProvider = DoubleCheck.provider(ChapterLoaderFactory.create(bookCacheProvider));
    }

    /**
     * Sets the AdManager object and the presenter. The first get() on the presenter also creates
     * this subcomponent's book cache.
     */
    public final ChapterListActivity injectChapterListActivity(ChapterListActivity instance) {
      AdManagerInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      ChapterListActivityBinder.setPresenter(instance, (ChapterSelectPresenter) chapterSelectPresenterProvider.get());
      return instance;
    }

    public ChapterListActivitySubcomponentImpl(AppComponentImpl appComponentImpl, ChapterListActivity chapterListActivity) {
      this.appComponentImpl = appComponentImpl;
      initialize(chapterListActivity);
    }

    @Override
    public void inject(ChapterListActivity chapterListActivity) {
      injectChapterListActivity(chapterListActivity);
    }
  }

  /**
   * Builds nothing per activity. Every member comes straight from app-wide providers.
   */
  public static final class SplashScreenActivitySubcomponentImpl implements SplashScreenActivitySubcomponent {
    public final SplashScreenActivitySubcomponentImpl splashScreenActivitySubcomponentImpl = this;
    public final AppComponentImpl appComponentImpl;

    /**
     * Sets four members, all app-wide. Asking for the search repository creates it on first use if
     * no other screen has done so yet.
     */
    public final SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      AdManagerInjector.injectAdManager(instance, (AdManager) appComponentImpl.providePreferencesProvider.get());
      // The splash screen receives the app-wide translation repository, settings prefs and
      // navigator directly. They are the same instances other activities get from this component.
      SplashScreenActivityBinder.setTranslationRepository(instance, (TranslationRepository) appComponentImpl.searchRepositoryProvider.get());
      SplashScreenActivityBinder.setSettingsPrefs(instance, (SettingsPrefs) appComponentImpl.settingsPrefsProvider.get());
      SplashScreenActivityBinder.setNavigator(instance, (ActivityLauncher) appComponentImpl.appSettingsProvider.get());
      return instance;
    }

    /**
     * The activity is not stored and no initialize runs, since no provider here depends on it.
     */
    public SplashScreenActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SplashScreenActivity splashScreenActivity) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity(splashScreenActivity);
    }
  }

  /**
   * Each factory class below follows one pattern: create null-checks the activity with
   * Preconditions.checkNotNull, which throws NullPointerException, then builds a new subcomponent
   * bound to the shared component. A new subcomponent per call means per-activity singletons are
   * never reused across activity instances.
   */
  public static final class AboutUsActivitySubcomponentFactory implements AboutUsActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public AboutUsActivitySubcomponent create(AboutUsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutUsActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public AboutUsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Passing the same activity twice still yields two subcomponents, each with its own view-model
   * provider.
   */
  public static final class DailyVerseActivitySubcomponentFactory implements DailyVerseActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public DailyVerseActivitySubcomponent create(DailyVerseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyVerseActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public DailyVerseActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * The new subcomponent's initialize runs inside the constructor call, so its six providers exist
   * as soon as create returns.
   */
  public static final class TranslationManagementActivitySubcomponentFactory implements TranslationManagementActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public TranslationManagementActivitySubcomponent create(TranslationManagementActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TranslationManagementActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public TranslationManagementActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static final class StrongNumberListActivitySubcomponentFactory implements StrongNumberListActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public StrongNumberListActivitySubcomponent create(StrongNumberListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new StrongNumberListActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public StrongNumberListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static final class SettingsActivitySubcomponentFactory implements SettingsActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public SettingsActivitySubcomponent create(SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public SettingsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Each create yields a separate history and cache, so two search activities never share search
   * history objects.
   */
  public static final class SearchActivitySubcomponentFactory implements SearchActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public SearchActivitySubcomponent create(SearchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SearchActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public SearchActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Each create builds a full reading graph of eleven providers, but the app-wide repositories
   * inside it are the shared singletons.
   */
  public static final class ReadingActivitySubcomponentFactory implements ReadingActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public ReadingActivitySubcomponent create(ReadingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReadingActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public ReadingActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static final class ReadingProgressActivitySubcomponentFactory implements ReadingProgressActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public ReadingProgressActivitySubcomponent create(ReadingProgressActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReadingProgressActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public ReadingProgressActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static final class NotesActivitySubcomponentFactory implements NotesActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public NotesActivitySubcomponent create(NotesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NotesActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public NotesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static final class HighlightsActivitySubcomponentFactory implements HighlightsActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public HighlightsActivitySubcomponent create(HighlightsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HighlightsActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public HighlightsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Bookmarks, notes and highlights factories differ only in which subcomponent they build.
   */
  public static final class BookmarksActivitySubcomponentFactory implements BookmarksActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public BookmarksActivitySubcomponent create(BookmarksActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new BookmarksActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public BookmarksActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  public static final class ChapterListActivitySubcomponentFactory implements ChapterListActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public ChapterListActivitySubcomponent create(ChapterListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChapterListActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public ChapterListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * The null check still applies, even though the splash subcomponent does not keep the activity.
   */
  public static final class SplashScreenActivitySubcomponentFactory implements SplashScreenActivitySubcomponent.Factory {
    public final AppComponentImpl appComponentImpl;

    @Override
    public SplashScreenActivitySubcomponent create(SplashScreenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashScreenActivitySubcomponentImpl(appComponentImpl, arg0);
    }

    public SplashScreenActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
