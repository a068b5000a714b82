package app.di2;

import app.pages.AdManager;
import app.pages.SettingsPrefs;

/**
 * Each get() reads the SettingsPrefs from the wrapped provider and builds a new AdManager through
 * AppModule.
 */
public final class AdapterProvider implements d7.c_2 {
    
    public final l7.a_2 provider;
    
    public AdapterProvider(l7.a_2 provider) {
        this.provider = provider;
    }
    
    public static AdapterProvider create(l7.a_2 provider) {
        return new AdapterProvider(provider);
    }
    
    /**
     * Static, so a caller holding a SettingsPrefs can build an AdManager without a provider
     * instance.
     */
    public static AdManager provideAdManager(SettingsPrefs settingsPrefs) {
        return (AdManager) d7.f_2.e(AppModule.provideAdManager(settingsPrefs));
    }
    
    @Override
    public AdManager get() {
        return provideAdManager((SettingsPrefs) provider.get());
    }
}
