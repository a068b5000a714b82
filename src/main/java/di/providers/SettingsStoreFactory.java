/*
 * Supplies a SettingsStore, which needs no inputs. The factory itself is a stateless singleton
 * held in Holder.
 */
package di.providers;

import app.settings.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsStoreFactory implements Factory<SettingsStore> {
    @Override
    public SettingsStore get() {
        return provideSettings();
    }

    public static SettingsStoreFactory create() {
        // Returns the shared factory from Holder rather than creating one, since the factory holds
        // no providers.
        return Holder.getInstance();
    }

    public static SettingsStore provideSettings() {
        // Each call still yields a new SettingsStore from the module.
        return (SettingsStore) Preconditions.checkNotNull(
                ProvidersModule.INSTANCE.provideSettingsStore());
    }

    public abstract static class Holder {
        public static final SettingsStoreFactory INSTANCE = new SettingsStoreFactory();

        public static SettingsStoreFactory getInstance() {
            return INSTANCE;
        }
    }
}
