package app.di2;

import app.pages.SettingsPrefs;

/**
 * Reads the module directly; each get() builds a new SettingsPrefs on the application context.
 */
public final class SettingsProvider implements d7.c_2 {
    
    public final AppModule module;
    
    public SettingsProvider(AppModule module) {
        this.module = module;
    }
    
    public static SettingsProvider create(AppModule module) {
        return new SettingsProvider(module);
    }
    
    public static SettingsPrefs provideAppSettings(AppModule module) {
        return (SettingsPrefs) d7.f_2.e(module.provideAppSettings());
    }
    
    @Override
    public SettingsPrefs get() {
        return provideAppSettings(module);
    }
}
