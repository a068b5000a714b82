package app.di2;

import com.norveza.biblekingjames.App;

public interface AppInjector {
    /**
     * The App passed in is the injection target; the same App is returned.
     */
    App injectApp(App app);
}
