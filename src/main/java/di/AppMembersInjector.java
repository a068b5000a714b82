package di;

import com.norveza.biblekingjames.App;

import dagger.android.DispatchingAndroidInjector;

public abstract class AppMembersInjector {
    /**
     * Stores the dispatching injector that App.androidInjector() hands to each activity.
     */
    public static void injectActivityInjector(App instance, DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
