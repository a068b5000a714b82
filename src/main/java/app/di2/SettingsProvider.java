/*
 * Supplies SettingsPrefs through the AppModule on each get(). The module constructs a new instance
 * every time, so separate calls do not share settings objects.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.pages.SettingsPrefs;

public final class SettingsProvider implements Factory<SettingsPrefs> {
    
    public final AppModule module;
    
    public SettingsProvider(AppModule module) {
        this.module = module;
    }
    
    public static SettingsProvider create(AppModule module) {
        return new SettingsProvider(module);
    }
    
    public static SettingsPrefs provideAppSettings(AppModule module) {
        // A null result becomes a NullPointerException here, before any consumer receives it.
        return (SettingsPrefs) Preconditions.checkNotNull(module.provideAppSettings());
    }
    
    @Override
    public SettingsPrefs get() {
        return provideAppSettings(module);
    }
}
