/*
 * Builds a new ShortcutHelper on each get() from the Context that the wrapped provider returns. It
 * goes through AppModule's static method and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import android.content.Context;

import app.pages.ShortcutHelper;

public final class HandlerProvider implements Factory<ShortcutHelper> {
    
    public final Provider provider;
    
    public HandlerProvider(Provider provider) {
        this.provider = provider;
    }
    
    public static HandlerProvider create(Provider provider) {
        return new HandlerProvider(provider);
    }
    
    public static ShortcutHelper provideShortcutHelper(Context context) {
        return (ShortcutHelper) Preconditions.checkNotNull(AppModule.provideShortcutHelper(context));
    }
    
    @Override
    public ShortcutHelper get() {
        // The raw provider must yield a Context, or this cast throws ClassCastException.
        return provideShortcutHelper((Context) provider.get());
    }
}
