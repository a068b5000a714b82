/*
 * Static setters that each assign one dependency to a public field of a SettingsActivity: the
 * presenter, the preferences presenter or the ad manager. Calling one again replaces the earlier
 * value.
 */
package settingsscreen;

import com.norveza.biblekingjames.settings.SettingsActivity;

import app.pages.AdManager;

/**
 * Injects the parts of the settings screen.
 */
public abstract class SettingsActivityBinder {
    public static void setPresenter(SettingsActivity instance, SettingsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void setPreferences(SettingsActivity instance, SettingsPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void setAdManager(SettingsActivity instance, AdManager adManager) {
        instance.adManager = adManager;
    }
}
