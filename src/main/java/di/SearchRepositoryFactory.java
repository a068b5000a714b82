/*
 * Supplies a TranslationRepository built from an Android Context and the app database, as a Dagger
 * Factory. get() fetches both from their raw providers, casts them and passes them to the static
 * provideTranslationRepository, which calls DatabaseModule.provideTranslationRepository and
 * rejects a null result with Preconditions.checkNotNull.
 */
package di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.cache.TranslationRepository;
import app.db.AppDatabase;
import app.di2.DatabaseModule;

/**
 * Builds the translation repository (the store of translations) over the app database.
 */
public final class SearchRepositoryFactory implements Factory<TranslationRepository> {

    public final Provider contextProvider;
    public final Provider databaseProvider;

    public SearchRepositoryFactory(Provider contextProvider, Provider databaseProvider) {
        this.contextProvider = contextProvider;
        this.databaseProvider = databaseProvider;
    }

    /**
     * Context comes first and database second; because the Provider types are raw, a swapped pair
     * still compiles, and get() would then fail with a ClassCastException.
     */
    public static SearchRepositoryFactory create(Provider contextProvider, Provider databaseProvider) {
        return new SearchRepositoryFactory(contextProvider, databaseProvider);
    }

    public static TranslationRepository provideTranslationRepository(Context context, AppDatabase database) {
        return (TranslationRepository) Preconditions.checkNotNull(DatabaseModule.INSTANCE.provideTranslationRepository(context, database));
    }

    @Override
    public TranslationRepository get() {
        return provideTranslationRepository((Context) contextProvider.get(), (AppDatabase) databaseProvider.get());
    }
}
