package app.events;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListAdapter;
import app.pages.DisplayOptions;
import app.pages.VerseIndex;
import app.verses.RowEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One page of the verse pager: the verse rows of one chapter in a list. Binding asks for the rows
 * through loadListener(bookIndex, chapterIndex); they arrive in updateItems. scrollListener is told
 * the verse at the top after each scroll.
 */
public final class RowHolder {
    public final RecyclerView view;
    public final LinearLayoutManager layoutManager;
    public final ListAdapter adapter;
    public final Function2 loadListener;
    public final Function1 scrollListener;
    public String query = "";
    public List items = CollectionsKt.emptyList();
    public int bookIndex = -1;
    public int chapterIndex = -1;
    public DisplayOptions displayOptions;
    public boolean inUse;

    public RowHolder(LayoutInflater inflater, ViewGroup container, Function2 loadListener, Function1 scrollListener) {
        this.loadListener = loadListener;
        this.scrollListener = scrollListener;
        this.view = new RecyclerView(container.getContext());
        this.view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.layoutManager = new LinearLayoutManager(container.getContext());
        this.adapter = new ListAdapter(container.getContext());
        this.view.setLayoutManager(layoutManager);
        this.view.setAdapter(adapter);
        this.view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                int position = layoutManager.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && position >= 0 && position < adapter.items.size()
                        && RowHolder.this.scrollListener != null) {
                    RowHolder.this.scrollListener.invoke(((RowItem) adapter.items.get(position)).getDiagnostic().getIndex());
                }
            }
        });
    }

    /**
     * Shows the chapter with empty rows and asks for its rows.
     */
    public final void bind(String query, List items, int bookIndex, int chapterIndex, DisplayOptions displayOptions) {
        this.inUse = true;
        this.query = query;
        this.items = items;
        this.bookIndex = bookIndex;
        this.chapterIndex = chapterIndex;
        this.displayOptions = displayOptions;
        adapter.setItems(CollectionsKt.emptyList());
        adapter.setSettings(displayOptions);
        if (loadListener != null) {
            loadListener.invoke(bookIndex, chapterIndex);
        }
    }

    public final void recycle() {
        this.inUse = false;
    }

    /**
     * Shows the rows and, when the location lies in this chapter, scrolls to its verse.
     */
    public final void updateItems(List rows, VerseIndex location) {
        adapter.setItems(rows);
        onStateChanged(location);
    }

    public final void onStateChanged(VerseIndex location) {
        int position = positionOf(location);
        if (position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public final void onSelectionChanged(VerseIndex location) {
        int position = positionOf(location);
        if (position >= 0) {
            view.smoothScrollToPosition(position);
        }
    }

    public final void onEventChanged(RowEvent event) {
        int position = positionOf(event.getIndex());
        if (position >= 0) {
            adapter.notifyItemChanged(position, event);
        }
    }

    /**
     * The row that holds the verse (a row may hold the verses merged into it), or -1 when the verse
     * is not in this chapter or its rows have not arrived.
     */
    public final int positionOf(VerseIndex location) {
        if (location.getBookIndex() != bookIndex || location.getChapterIndex() != chapterIndex) {
            return -1;
        }
        int found = -1;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (((RowItem) adapter.items.get(i)).getDiagnostic().getIndex().getVerseIndex() > location.getVerseIndex()) {
                break;
            }
            found = i;
        }
        return found;
    }

    public final View getView() {
        return view;
    }

    public final boolean isInUse() {
        return inUse;
    }

    public final String getQuery() {
        return query;
    }

    public final List getItems() {
        return items;
    }

    public final DisplayOptions getDisplayOptions() {
        return displayOptions;
    }

    public final int getBookIndex() {
        return bookIndex;
    }

    public final int getChapterIndex() {
        return chapterIndex;
    }
}
