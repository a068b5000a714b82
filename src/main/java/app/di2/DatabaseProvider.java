package app.di2;

import com.norveza.biblekingjames.App;

import app.db.AppDatabase;

/**
 * Each get() goes through DatabaseModule.provideDatabase, which constructs a new AppDatabase, so
 * two calls give two database objects.
 */
public final class DatabaseProvider implements d7.c_2 {
    
    public final l7.a_2 provider;
    
    public DatabaseProvider(l7.a_2 provider) {
        this.provider = provider;
    }
    
    public static DatabaseProvider create(l7.a_2 provider) {
        return new DatabaseProvider(provider);
    }
    
    public static AppDatabase provideDatabase(App app) {
        return (AppDatabase) d7.f_2.e(DatabaseModule.INSTANCE.provideDatabase(app));
    }
    
    @Override
    public AppDatabase get() {
        return provideDatabase((App) provider.get());
    }
}
