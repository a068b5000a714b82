package di;

import com.norveza.biblekingjames.App;

import app.di2.AppInjector;

/**
 * The app's object graph as DaggerAppComponent builds it: it injects the App, which then holds the
 * injector of every mapped activity.
 */
public interface AppComponent extends AppInjector {
    void inject(App app);
}
