package note;

import app.settings.SettingsStore;

import dagger.internal.Factory;

/**
 * Builds the store of the rows of the notes list.
 */
public final class NoteCategoryProvider implements Factory<SettingsStore> {
    @Override
    public SettingsStore get() {
        return new SettingsStore();
    }

    public static NoteCategoryProvider create() {
        return new NoteCategoryProvider();
    }
}
