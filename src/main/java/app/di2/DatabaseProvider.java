/*
 * Builds a new AppDatabase on each get() from the App that the wrapped provider returns.
 * Construction goes through DatabaseModule.INSTANCE, and checkNotNull rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.norveza.biblekingjames.App;

import app.db.AppDatabase;

public final class DatabaseProvider implements Factory<AppDatabase> {
    
    public final Provider provider;
    
    public DatabaseProvider(Provider provider) {
        this.provider = provider;
    }
    
    public static DatabaseProvider create(Provider provider) {
        return new DatabaseProvider(provider);
    }
    
    public static AppDatabase provideDatabase(App app) {
        return (AppDatabase) Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideDatabase(app));
    }
    
    @Override
    public AppDatabase get() {
        // Each call creates another database object, so callers wanting one shared database must
        // keep the result or scope this provider.
        return provideDatabase((App) provider.get());
    }
}
