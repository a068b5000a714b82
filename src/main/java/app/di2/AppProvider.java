/*
 * Supplies the App stored in an AppModule on each get(), checking it for null each time. The
 * module keeps one App, so repeated calls return that same object.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.norveza.biblekingjames.App;

public final class AppProvider implements Factory<App> {
    
    public final AppModule module;
    
    public AppProvider(AppModule module) {
        this.module = module;
    }
    
    public static AppProvider create(AppModule module) {
        return new AppProvider(module);
    }
    
    public static App provideApp(AppModule module) {
        return (App) Preconditions.checkNotNull(module.getApp());
    }
    
    @Override
    public App get() {
        return provideApp(module);
    }
}
