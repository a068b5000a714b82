package app.di2;

import android.content.Context;

import app.pages.ShortcutHelper;

/**
 * The wrapped provider must yield a Context; get() builds a new ShortcutHelper from it on every
 * call.
 */
public final class HandlerProvider implements d7.c_2 {
    
    public final l7.a_2 provider;
    
    public HandlerProvider(l7.a_2 provider) {
        this.provider = provider;
    }
    
    public static HandlerProvider create(l7.a_2 provider) {
        return new HandlerProvider(provider);
    }
    
    public static ShortcutHelper provideShortcutHelper(Context context) {
        return (ShortcutHelper) d7.f_2.e(AppModule.provideShortcutHelper(context));
    }
    
    @Override
    public ShortcutHelper get() {
        return provideShortcutHelper((Context) provider.get());
    }
}
