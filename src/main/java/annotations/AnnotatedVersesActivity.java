package annotations;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.biblekingjames.annotated.toolbar.AnnotatedVersesToolbar;

import ads.InterstitialAdHolder;

import app.di2.Ids;
import app.di2.Layouts;
import app.sortorder.SortOrderView;
import app.sortorder.VersesSortPresenter;

import files.FileSource;

/**
 * The screen of the bookmarks, highlights or notes: a toolbar with the sort order and the list of
 * the annotated verses. Its parts are injected per screen.
 */
public abstract class AnnotatedVersesActivity extends InterstitialAdHolder {
    public AnnotatedPresenter presenter;
    public VersesSortPresenter sortPresenter;
    public FileSource fileSource;
    public AnnotatedEditor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_annotated_verses);
        fileSource.attach((RecyclerView) findViewById(Ids.verseList));
        sortPresenter.attach(new SortOrderView((AnnotatedVersesToolbar) findViewById(Ids.toolbar)));
    }

    /**
     * The list is loaded on every start, so what the reading screen changed meanwhile shows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        presenter.attach(editor);
    }

    @Override
    protected void onStop() {
        presenter.unbind();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        sortPresenter.unbind();
        fileSource.detach();
        super.onDestroy();
    }
}
