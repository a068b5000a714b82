package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.pages.AdManager;

/**
 * Takes the AdManager from the wrapped provider on every get() and wraps it in a new ActivityLauncher.
 */
public final class AdControllerProvider implements Factory<ActivityLauncher> {
    
    public final Provider provider;
    
    public AdControllerProvider(Provider provider) {
        this.provider = provider;
    }
    
    public static AdControllerProvider create(Provider provider) {
        return new AdControllerProvider(provider);
    }
    
    public static ActivityLauncher provideActivityLauncher(AdManager adManager) {
        return (ActivityLauncher) Preconditions.checkNotNull(AppModule.provideActivityLauncher(adManager));
    }
    
    @Override
    public ActivityLauncher get() {
        return provideActivityLauncher((AdManager) provider.get());
    }
}
