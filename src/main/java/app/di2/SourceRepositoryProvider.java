package app.di2;

import app.cache.SourceRepository;
import app.db.AppDatabase;

/**
 * Each get() builds a new SourceStore and SourceRepository around the AppDatabase from the wrapped
 * provider.
 */
public final class SourceRepositoryProvider implements d7.c_2 {
    
    public final l7.a_2 provider;
    
    public SourceRepositoryProvider(l7.a_2 provider) {
        this.provider = provider;
    }
    
    public static SourceRepositoryProvider create(l7.a_2 provider) {
        return new SourceRepositoryProvider(provider);
    }
    
    public static SourceRepository provideSourceRepository(AppDatabase database) {
        return (SourceRepository) d7.f_2.e(DatabaseModule.INSTANCE.provideSourceRepository(database));
    }
    
    @Override
    public SourceRepository get() {
        return provideSourceRepository((AppDatabase) provider.get());
    }
}
