/*
 * Supplies a HighlightsAdapter as a Dagger Factory from three typed providers: the
 * HighlightsActivity, an ActivityLauncher and an AnnotatedManager. get() asks each provider once
 * and passes the results, along with the main-thread coroutine dispatcher, to the
 * HighlightsAdapter constructor, building a new adapter on every call.
 */
package highlight;

import annotations.AnnotatedManager;
import app.di2.ActivityLauncher;
import app.highlights.HighlightsAdapter;
import com.norveza.biblekingjames.annotated.highlights.HighlightsActivity;
import kotlinx.coroutines.Dispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the rows of the highlights list, which open their verse on the reading screen.
 */
public final class HighlightsPresenterFactory implements Factory<HighlightsAdapter> {
    public final Provider<HighlightsActivity> activityProvider;
    public final Provider<ActivityLauncher> navigatorProvider;
    public final Provider<AnnotatedManager> highlightsProvider;

    public HighlightsPresenterFactory(Provider<HighlightsActivity> activityProvider, Provider<ActivityLauncher> navigatorProvider, Provider<AnnotatedManager> highlightsProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
        this.highlightsProvider = highlightsProvider;
    }

    @Override
    public HighlightsAdapter get() {
        // Dispatchers.Main is fixed here rather than injected, so the fourth argument is always
        // the main dispatcher; NoteEditorFactory builds NotesAdapter the same way.
        return new HighlightsAdapter(activityProvider.get(), navigatorProvider.get(), highlightsProvider.get(), Dispatchers.getMain());
    }

    public static HighlightsPresenterFactory create(Provider<HighlightsActivity> activityProvider, Provider<ActivityLauncher> navigatorProvider, Provider<AnnotatedManager> highlightsProvider) {
        return new HighlightsPresenterFactory(activityProvider, navigatorProvider, highlightsProvider);
    }
}
