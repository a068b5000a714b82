/*
 * Supplies a SettingsRepository wrapping the SettingsStore from rowsProvider, as a Dagger Factory.
 * Each get() asks the provider once and builds a new repository, so whether two repositories share
 * a store depends on what rowsProvider returns.
 */
package highlight;

import app.settings.SettingsRepository;
import app.settings.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds what shows the rows of the highlights list.
 */
public final class HighlightSelectorFactory implements Factory<SettingsRepository> {
    public final Provider<SettingsStore> rowsProvider;

    public HighlightSelectorFactory(Provider<SettingsStore> rowsProvider) {
        this.rowsProvider = rowsProvider;
    }

    @Override
    public SettingsRepository get() {
        return new SettingsRepository(rowsProvider.get());
    }

    public static HighlightSelectorFactory create(Provider<SettingsStore> rowsProvider) {
        return new HighlightSelectorFactory(rowsProvider);
    }
}
