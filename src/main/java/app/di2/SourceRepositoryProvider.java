/*
 * Builds a new SourceRepository on each get() over the AppDatabase that the wrapped provider
 * returns. It goes through DatabaseModule.INSTANCE and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.SourceRepository;
import app.db.AppDatabase;

public final class SourceRepositoryProvider implements Factory<SourceRepository> {
    
    public final Provider provider;
    
    public SourceRepositoryProvider(Provider provider) {
        this.provider = provider;
    }
    
    public static SourceRepositoryProvider create(Provider provider) {
        return new SourceRepositoryProvider(provider);
    }
    
    public static SourceRepository provideSourceRepository(AppDatabase database) {
        // DatabaseModule wraps the database in a new SourceStore for each repository, so two calls
        // give two stores over one database.
        return (SourceRepository) Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideSourceRepository(database));
    }
    
    @Override
    public SourceRepository get() {
        return provideSourceRepository((AppDatabase) provider.get());
    }
}
