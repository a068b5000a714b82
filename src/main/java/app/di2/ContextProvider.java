/*
 * Supplies the application context of the AppModule's App on each get(). If that context is null,
 * checkNotNull throws a NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ContextProvider implements Factory<Context> {
    
    public final AppModule module;
    
    public ContextProvider(AppModule module) {
        this.module = module;
    }
    
    public static ContextProvider create(AppModule module) {
        return new ContextProvider(module);
    }
    
    public static Context provideContext(AppModule module) {
        return (Context) Preconditions.checkNotNull(module.getApplicationContext());
    }
    
    @Override
    public Context get() {
        // Nothing is cached, so each call asks the module, and through it the App, again.
        return provideContext(module);
    }
}
