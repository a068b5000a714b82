/*
 * Supplies a SettingsRepository wrapping the SettingsStore from rowsProvider, as a Dagger Factory.
 * Each get() asks the provider once and builds a new repository, as HighlightSelectorFactory does
 * for the highlights.
 */
package note;

import app.settings.SettingsRepository;
import app.settings.SettingsStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds what shows the rows of the notes list.
 */
public final class NoteFileFactory implements Factory<SettingsRepository> {
    public final Provider<SettingsStore> rowsProvider;

    public NoteFileFactory(Provider<SettingsStore> rowsProvider) {
        this.rowsProvider = rowsProvider;
    }

    @Override
    public SettingsRepository get() {
        return new SettingsRepository(rowsProvider.get());
    }

    public static NoteFileFactory create(Provider<SettingsStore> rowsProvider) {
        return new NoteFileFactory(rowsProvider);
    }
}
