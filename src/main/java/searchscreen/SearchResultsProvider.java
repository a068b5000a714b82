/*
 * Wraps the row store from its one provider in a new SettingsRepository on every get. Nothing is
 * cached, so each call gives a separate wrapper.
 */
package searchscreen;

import app.settings.SettingsRepository;
import app.settings.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds what shows the rows of the search results.
 */
public final class SearchResultsProvider implements Factory<SettingsRepository> {
    public final Provider<SettingsStore> rowsProvider;

    public SearchResultsProvider(Provider<SettingsStore> rowsProvider) {
        this.rowsProvider = rowsProvider;
    }

    @Override
    public SettingsRepository get() {
        return new SettingsRepository(rowsProvider.get());
    }

    public static SearchResultsProvider create(Provider<SettingsStore> rowsProvider) {
        return new SearchResultsProvider(rowsProvider);
    }
}
