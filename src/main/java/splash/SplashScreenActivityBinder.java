/*
 * Each static setter writes one field of the given splash screen directly, so those fields must be
 * visible from this package. They hold nothing until the injector calls these setters.
 */
package splash;

import com.norveza.biblekingjames.splashscreen.SplashScreenActivity;

import app.cache.TranslationRepository;
import app.di2.ActivityLauncher;
import app.pages.SettingsPrefs;

public abstract class SplashScreenActivityBinder {
    public static void setTranslationRepository(SplashScreenActivity instance, TranslationRepository translationRepository) {
        instance.translationRepository = translationRepository;
    }

    public static void setSettingsPrefs(SplashScreenActivity instance, SettingsPrefs preferences) {
        instance.preferences = preferences;
    }

    public static void setNavigator(SplashScreenActivity instance, ActivityLauncher navigator) {
        instance.navigator = navigator;
    }
}
