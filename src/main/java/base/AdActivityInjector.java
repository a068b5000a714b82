package base;

import ads.InterstitialAdHolder;

import app.pages.AdManager;

/**
 * Injects the AdManager into the activities built on InterstitialAdHolder; it takes their common
 * base, so any activity of the app is accepted.
 */
public abstract class AdActivityInjector {
    public static void injectAdManager(InterstitialAdHolder instance, AdManager adManager) {
        instance.adManager = adManager;
    }
}
