/*
 * Assembles a new SearchPresenter on each get from four typed providers: the books Chapters, the
 * SessionViewModel query state, the row store and the SearchQuery. Nothing is cached, so two
 * presenters share objects only when the providers return the same instances.
 */
package searchscreen;

import app.pages.Chapters;
import app.settings.SettingsStore;
import app.viewmodel2.SessionViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter that searches the queries of the toolbar into the rows of the results.
 */
public final class SearchPresenterProvider implements Factory<SearchPresenter> {
    public final Provider<Chapters> booksProvider;
    public final Provider<SessionViewModel> queryStateProvider;
    public final Provider<SettingsStore> rowsProvider;
    public final Provider<SearchQuery> queryProvider;

    public SearchPresenterProvider(Provider<Chapters> booksProvider, Provider<SessionViewModel> queryStateProvider, Provider<SettingsStore> rowsProvider, Provider<SearchQuery> queryProvider) {
        this.booksProvider = booksProvider;
        this.queryStateProvider = queryStateProvider;
        this.rowsProvider = rowsProvider;
        this.queryProvider = queryProvider;
    }

    @Override
    public SearchPresenter get() {
        // The arguments follow the constructor's order. The dispatcher is left to its Kotlin
        // default, Dispatchers.Main, through the four-argument @JvmOverloads constructor.
        return new SearchPresenter(booksProvider.get(), queryStateProvider.get(), rowsProvider.get(), queryProvider.get());
    }

    public static SearchPresenterProvider create(Provider<Chapters> booksProvider, Provider<SessionViewModel> queryStateProvider, Provider<SettingsStore> rowsProvider, Provider<SearchQuery> queryProvider) {
        return new SearchPresenterProvider(booksProvider, queryStateProvider, rowsProvider, queryProvider);
    }
}
