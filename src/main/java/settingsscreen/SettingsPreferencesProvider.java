/*
 * Builds a new SettingsPreferences on each get from typed providers of the settings activity, a
 * SettingsStream and SettingsPrefs. The three-argument call leaves the dispatcher to its Kotlin
 * default, Dispatchers.Main, reached through @JvmOverloads. Nothing is cached between calls.
 */
package settingsscreen;

import app.pages.SettingsPrefs;
import app.settings.SettingsStream;
import com.norveza.biblekingjames.settings.SettingsActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter of the daily-verse reminder and of the export and import.
 */
public final class SettingsPreferencesProvider implements Factory<SettingsPreferences> {
    public final Provider<SettingsActivity> activityProvider;
    public final Provider<SettingsStream> sourceProvider;
    public final Provider<SettingsPrefs> prefsProvider;

    public SettingsPreferencesProvider(Provider<SettingsActivity> activityProvider, Provider<SettingsStream> sourceProvider, Provider<SettingsPrefs> prefsProvider) {
        this.activityProvider = activityProvider;
        this.sourceProvider = sourceProvider;
        this.prefsProvider = prefsProvider;
    }

    @Override
    public SettingsPreferences get() {
        return new SettingsPreferences(activityProvider.get(), sourceProvider.get(), prefsProvider.get());
    }

    public static SettingsPreferencesProvider create(Provider<SettingsActivity> activityProvider, Provider<SettingsStream> sourceProvider, Provider<SettingsPrefs> prefsProvider) {
        return new SettingsPreferencesProvider(activityProvider, sourceProvider, prefsProvider);
    }
}
