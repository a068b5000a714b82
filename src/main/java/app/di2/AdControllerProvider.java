package app.di2;

import app.pages.AdManager;

/**
 * Takes the AdManager from the wrapped provider on every get() and wraps it in a new AdController.
 */
public final class AdControllerProvider implements d7.c_2 {
    
    public final l7.a_2 provider;
    
    public AdControllerProvider(l7.a_2 provider) {
        this.provider = provider;
    }
    
    public static AdControllerProvider create(l7.a_2 provider) {
        return new AdControllerProvider(provider);
    }
    
    public static AdController provideAdController(AdManager adManager) {
        return (AdController) d7.f_2.e(AppModule.provideAdController(adManager));
    }
    
    @Override
    public AdController get() {
        return provideAdController((AdManager) provider.get());
    }
}
