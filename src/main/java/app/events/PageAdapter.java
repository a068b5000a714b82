package app.events;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.pages.DisplayOptions;
import app.pages.VerseIndex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import n7.m_2;

import u1.a_2;

import app.verses.RowEvent;

import y7.l_2;
import y7.p_2;

/**
 * Pager adapter that keeps a pool of RowHolder pages and reuses detached ones instead of inflating
 * new ones.
 */
public final class PageAdapter extends a_2 {
    public p_2 clickListener;
    public DisplayOptions displayOptions;
    public final LayoutInflater inflater;
    public l_2 longClickListener;
    public List items = m_2.c();
    public String query = "";
    public VerseIndex location = VerseIndex.Companion.empty();
    public final ArrayList<RowHolder> holders = new ArrayList<>();

    public PageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The pool only grows: holders are added here and never removed from the list.
     */
    @Override
    public Object h(ViewGroup container, int bookIndex) {
        Object obj = null;
        Iterator<RowHolder> it = this.holders.iterator();
        // Reuse the first holder that is not currently attached to a page
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            if (!((RowHolder) next).isInUse()) {
                obj = next;
                break;
            }
        }
        RowHolder rowHolder = (RowHolder) obj;
        if (rowHolder == null) {
            rowHolder = new RowHolder(this.inflater, container, getClickListener(), getLongClickListener());
            this.holders.add(rowHolder);
        }
        // The pager position is split into a book index and a chapter index by RowUtils, and e
        // maps them back with toPosition.
        rowHolder.bind(this.query, this.items, RowUtils.toBookIndex(bookIndex), RowUtils.toChapterIndex(bookIndex), this.displayOptions);
        // Index 0 inserts the page beneath the container's existing children.
        container.addView(rowHolder.getView(), 0);
        return rowHolder;
    }

    @Override
    public void a(ViewGroup container, int bookIndex, Object obj) {
        RowHolder rowHolder = (RowHolder) obj;
        container.removeView(rowHolder.getView());
        // Only the view is detached. The holder stays in the holders list.
        rowHolder.recycle();
    }

    @Override
    public int d() {
        // There are no pages until a non-empty query exists and display options have been set.
        return ((this.query.length() > 0) && this.displayOptions != null) ? 1189 : 0;
    }

    @Override
    public boolean i(View view, Object obj) {
        return z7.l_2.a(((RowHolder) obj).getView(), view);
    }

    @Override
    public int e(Object obj) {
        RowHolder rowHolder = (RowHolder) obj;
        // -2 makes the pager recreate a page whose content is outdated
        return (z7.l_2.a(rowHolder.getQuery(), this.query) && z7.l_2.a(rowHolder.getItems(), this.items) && z7.l_2.a(rowHolder.getDisplayOptions(), this.displayOptions)) ? RowUtils.toPosition(rowHolder.getBookIndex(), rowHolder.getChapterIndex()) : -2;
    }

    /**
     * Linear scan that returns the first holder with a matching book and chapter, or null.
     */
    public final RowHolder findHolder(int bookIndex, int chapterIndex) {
        Object obj;
        Iterator<RowHolder> it = this.holders.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            RowHolder rowHolder = (RowHolder) obj;
            if (rowHolder.getBookIndex() == bookIndex && rowHolder.getChapterIndex() == chapterIndex) {
                break;
            }
        }
        return (RowHolder) obj;
    }

    /**
     * All three fields are replaced before j(), so e compares every holder against the complete
     * new state.
     */
    public final void update(VerseIndex displayLocation, String findQuery, List findItems) {
        this.location = displayLocation;
        this.query = findQuery;
        this.items = findItems;
        j();
    }

    /**
     * Events for a chapter that has no holder are dropped.
     */
    public final void onStateChanged(VerseIndex location) {
        RowHolder findHolder = findHolder(location.getBookIndex(), location.getChapterIndex());
        if (findHolder != null) {
            findHolder.onStateChanged(location);
        }
    }

    public final void onSelectionChanged(VerseIndex location) {
        RowHolder findHolder = findHolder(location.getBookIndex(), location.getChapterIndex());
        if (findHolder != null) {
            findHolder.onSelectionChanged(location);
        }
    }

    public final void onEventChanged(RowEvent event) {
        VerseIndex index = event.getIndex();
        RowHolder findHolder = findHolder(index.getBookIndex(), index.getChapterIndex());
        if (findHolder != null) {
            findHolder.onEventChanged(event);
        }
    }

    /**
     * Uses the location stored by the most recent update call.
     */
    public final void updateHolder(int bookIndex, int chapterIndex, List list) {
        RowHolder findHolder = findHolder(bookIndex, chapterIndex);
        if (findHolder != null) {
            findHolder.updateItems(list, this.location);
        }
    }

    public final void setDisplayOptions(DisplayOptions options) {
        this.displayOptions = options;
        j();
    }

    /**
     * Returns null when no listener has been set, and h then passes null into each new RowHolder.
     */
    public final p_2 getClickListener() {
        p_2 listener = this.clickListener;
        if (listener != null) {
            return listener;
        }
        return null;
    }

    public final void setClickListener(p_2 listener) {
        this.clickListener = listener;
    }

    public final l_2 getLongClickListener() {
        l_2 listener = this.longClickListener;
        if (listener != null) {
            return listener;
        }
        return null;
    }

    public final void setLongClickListener(l_2 listener) {
        this.longClickListener = listener;
    }
}
