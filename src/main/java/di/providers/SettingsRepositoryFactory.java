package di.providers;

import app.settings.SettingsRepository;
import app.settings.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a SettingsRepository around whatever SettingsStore the provider yields on each get().
 */
public final class SettingsRepositoryFactory implements Factory<SettingsRepository> {
    public final Provider<SettingsStore> settingsProvider;

    public SettingsRepositoryFactory(Provider<SettingsStore> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    @Override
    public SettingsRepository get() {
        return provideSettingsCache((SettingsStore) settingsProvider.get());
    }

    public static SettingsRepositoryFactory create(Provider<SettingsStore> settingsProvider) {
        return new SettingsRepositoryFactory(settingsProvider);
    }

    /**
     * Named provideSettingsCache, but it returns the SettingsRepository from
     * provideSettingsRepository.
     */
    public static SettingsRepository provideSettingsCache(SettingsStore settings) {
        return (SettingsRepository) Preconditions.checkNotNull(
                ProvidersModule.INSTANCE.provideSettingsRepository(settings));
    }
}
