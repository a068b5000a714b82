package highlight;

import app.settings.SettingsStore;

import dagger.internal.Factory;

/**
 * Builds the store of the rows of the highlights list.
 */
public final class HighlightColorProvider implements Factory<SettingsStore> {
    @Override
    public SettingsStore get() {
        return new SettingsStore();
    }

    public static HighlightColorProvider create() {
        return new HighlightColorProvider();
    }
}
