/*
 * Builds a SettingsRepository on top of a SettingsStore. get resolves the store from its provider
 * and passes it to provideSettingsRepository, which delegates to ProvidersModule.INSTANCE.
 */
package di.providers;

import app.settings.SettingsRepository;
import app.settings.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<SettingsRepository> {
    public final Provider<SettingsStore> settingsProvider;

    public SettingsRepositoryFactory(Provider<SettingsStore> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public SettingsRepository get() {
        return provideSettingsRepository(settingsProvider.get());
    }

    public static SettingsRepositoryFactory create(Provider<SettingsStore> settingsProvider) {
        return new SettingsRepositoryFactory(settingsProvider);
    }

    public static SettingsRepository provideSettingsRepository(SettingsStore settings) {
        // Unlike the sibling factories, this needs no cast, because checkNotNull is generic over
        // the module's SettingsRepository return type. A null result still raises
        // NullPointerException.
        return Preconditions.checkNotNull(
                ProvidersModule.INSTANCE.provideSettingsRepository(settings));
    }
}
