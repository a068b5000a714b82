/*
 * Builds a new AdManager on each get() from the SettingsPrefs that the wrapped provider returns.
 * Construction goes through AppModule's static method, and checkNotNull turns a null result into a
 * NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.pages.AdManager;
import app.pages.SettingsPrefs;

public final class AdManagerProvider implements Factory<AdManager> {
    
    public final Provider provider;
    
    public AdManagerProvider(Provider provider) {
        this.provider = provider;
    }
    
    public static AdManagerProvider create(Provider provider) {
        return new AdManagerProvider(provider);
    }
    
    public static AdManager provideAdManager(SettingsPrefs settingsPrefs) {
        return (AdManager) Preconditions.checkNotNull(AppModule.provideAdManager(settingsPrefs));
    }
    
    @Override
    public AdManager get() {
        // The provider is a raw Provider, so a provider that does not yield SettingsPrefs fails
        // here with a ClassCastException.
        return provideAdManager((SettingsPrefs) provider.get());
    }
}
