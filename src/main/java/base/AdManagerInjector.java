/*
 * Sets the adManager field of the given InterstitialAdHolder to the given AdManager.
 */
package base;

import ads.InterstitialAdHolder;

import app.pages.AdManager;

public abstract class AdManagerInjector {
    public static void injectAdManager(InterstitialAdHolder instance, AdManager adManager) {
        instance.adManager = adManager;
    }
}
