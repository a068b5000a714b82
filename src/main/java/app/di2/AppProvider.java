package app.di2;

import com.norveza.biblekingjames.App;

/**
 * Unlike most providers here, this one builds nothing; the value comes from the App stored in the
 * module.
 */
public final class AppProvider implements d7.c_2 {
    
    public final AppModule module;
    
    public AppProvider(AppModule module) {
        this.module = module;
    }
    
    public static AppProvider create(AppModule module) {
        return new AppProvider(module);
    }
    
    public static App provideApp(AppModule module) {
        return (App) d7.f_2.e(module.getApp());
    }
    
    @Override
    public App get() {
        return provideApp(module);
    }
}
