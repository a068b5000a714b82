/*
 * Supplies a NotesAdapter as a Dagger Factory from three typed providers: the NotesActivity, an
 * ActivityLauncher and an AnnotatedManager. get() asks each provider once and passes the results,
 * along with the main coroutine dispatcher, to the NotesAdapter constructor, so every call builds
 * a new adapter.
 */
package note;

import annotations.AnnotatedManager;
import app.di2.ActivityLauncher;
import com.norveza.biblekingjames.annotated.notes.NotesActivity;
import kotlinx.coroutines.Dispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the rows of the notes list, which open their verse on the reading screen.
 */
public final class NoteEditorFactory implements Factory<NotesAdapter> {
    public final Provider<NotesActivity> activityProvider;
    public final Provider<ActivityLauncher> navigatorProvider;
    public final Provider<AnnotatedManager> notesProvider;

    public NoteEditorFactory(Provider<NotesActivity> activityProvider, Provider<ActivityLauncher> navigatorProvider, Provider<AnnotatedManager> notesProvider) {
        this.activityProvider = activityProvider;
        this.navigatorProvider = navigatorProvider;
        this.notesProvider = notesProvider;
    }

    @Override
    public NotesAdapter get() {
        // The AnnotatedManager fills the constructor's onChapterSelected parameter, so it must be
        // a ChapterSelectedListener for this to compile; Dispatchers.Main becomes the
        // itemDiffScheduler.
        return new NotesAdapter(activityProvider.get(), navigatorProvider.get(), notesProvider.get(), Dispatchers.getMain());
    }

    public static NoteEditorFactory create(Provider<NotesActivity> activityProvider, Provider<ActivityLauncher> navigatorProvider, Provider<AnnotatedManager> notesProvider) {
        return new NoteEditorFactory(activityProvider, navigatorProvider, notesProvider);
    }
}
