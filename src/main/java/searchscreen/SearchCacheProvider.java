package searchscreen;

import app.settings.SettingsStore;

import dagger.internal.Factory;

/**
 * Builds the store of the rows of the search results.
 */
public final class SearchCacheProvider implements Factory<SettingsStore> {
    @Override
    public SettingsStore get() {
        return new SettingsStore();
    }

    public static SearchCacheProvider create() {
        return new SearchCacheProvider();
    }
}
