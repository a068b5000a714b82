/*
 * Dependency-injection factory: each get() asks the provider for a fresh settings stream and wraps
 * it in a new presenter. That presenter uses the main dispatcher, which comes from its
 * @JvmOverloads default argument.
 */
package settingsscreen;

import app.settings.SettingsStream;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the presenter of the display options.
 */
public final class SettingsPresenterProvider implements Factory<SettingsPresenter> {
    public final Provider<SettingsStream> sourceProvider;

    public SettingsPresenterProvider(Provider<SettingsStream> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public SettingsPresenter get() {
        return new SettingsPresenter(sourceProvider.get());
    }

    public static SettingsPresenterProvider create(Provider<SettingsStream> sourceProvider) {
        return new SettingsPresenterProvider(sourceProvider);
    }
}
