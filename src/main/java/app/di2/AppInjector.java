package app.di2;

import com.norveza.biblekingjames.App;

public interface AppInjector {
    /**
     * The App passed in is the injection target; nothing is returned.
     */
    void injectApp(App app);
}
