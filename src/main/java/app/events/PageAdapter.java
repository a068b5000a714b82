/*
 * Supplies the pages of a ViewPager, each one a RowHolder bound to the book and chapter worked out
 * from its position. Holders sit in a pool and are reused once they are no longer in use. The
 * query, items and displayOptions fields are shared by every page. update and setDisplayOptions
 * replace them and call notifyDataSetChanged, after which getItemPosition sends any holder bound
 * to older values back to be rebuilt. Change notifications go through findHolder to the holder
 * showing that book and chapter, if there is one.
 */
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

import androidx.viewpager.widget.PagerAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.verses.RowEvent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageAdapter extends PagerAdapter {
    /**
     * Handed to each RowHolder only when it is created.
     */
    public Function2 clickListener;
    public DisplayOptions displayOptions;
    public final LayoutInflater inflater;
    public Function1 longClickListener;
    /**
     * items and query are the values each holder is bound with and that getItemPosition compares
     * against.
     */
    public List items = CollectionsKt.emptyList();
    public String query = "";
    /**
     * Used only by updateHolder; getItemPosition does not compare it.
     */
    public VerseIndex location = VerseIndex.Companion.empty();
    /**
     * Holds every holder ever created. It grows when none is free and nothing here removes one.
     */
    public final ArrayList<RowHolder> holders = new ArrayList<>();

    public PageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int bookIndex) {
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
            // The listeners are read only here, so a listener set later is never passed to holders
            // already in the pool.
            rowHolder = new RowHolder(this.inflater, container, getClickListener(), getLongClickListener());
            this.holders.add(rowHolder);
        }
        // The pager position is split into a book index and a chapter index by RowUtils, and
        // getItemPosition maps them back with toPosition.
        rowHolder.bind(this.query, this.items, RowUtils.toBookIndex(bookIndex), RowUtils.toChapterIndex(bookIndex), this.displayOptions);
        // Adds the holder's view to the container; isViewFromObject then matches that view to the
        // returned holder.
        container.addView(rowHolder.getView(), 0);
        return rowHolder;
    }

    @Override
    public void destroyItem(ViewGroup container, int bookIndex, Object obj) {
        RowHolder rowHolder = (RowHolder) obj;
        container.removeView(rowHolder.getView());
        rowHolder.recycle();
    }

    @Override
    public int getCount() {
        // No pages exist until a non-empty query and displayOptions have both been set.
        return ((this.query.length() > 0) && this.displayOptions != null) ? 1189 : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return Intrinsics.areEqual(((RowHolder) obj).getView(), view);
    }

    @Override
    public int getItemPosition(Object obj) {
        // A holder whose query, items and options still equal the current ones keeps a position
        // rebuilt from its book and chapter. Items are compared with equals, not by reference.
        RowHolder rowHolder = (RowHolder) obj;
        // POSITION_NONE makes the pager recreate a page whose content is outdated
        return (Intrinsics.areEqual(rowHolder.getQuery(), this.query) && Intrinsics.areEqual(rowHolder.getItems(), this.items) && Intrinsics.areEqual(rowHolder.getDisplayOptions(), this.displayOptions)) ? RowUtils.toPosition(rowHolder.getBookIndex(), rowHolder.getChapterIndex()) : POSITION_NONE;
    }

    /**
     * Linear search of the pool. Returns the first holder with this book and chapter, or null.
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
     * All three fields are replaced before notifyDataSetChanged(), so getItemPosition compares every holder against the complete
     * new state.
     */
    public final void update(VerseIndex displayLocation, String findQuery, List findItems) {
        this.location = displayLocation;
        this.query = findQuery;
        this.items = findItems;
        notifyDataSetChanged();
    }

    /**
     * Like the two methods below, this drops the notification when no holder in the pool shows
     * that book and chapter.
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

    public final void updateHolder(int bookIndex, int chapterIndex, List list) {
        RowHolder findHolder = findHolder(bookIndex, chapterIndex);
        if (findHolder != null) {
            // Passes along the location stored by the latest update call.
            findHolder.updateItems(list, this.location);
        }
    }

    /**
     * After the change, getItemPosition gives POSITION_NONE for every holder bound with different
     * options, so those pages are rebuilt.
     */
    public final void setDisplayOptions(DisplayOptions options) {
        this.displayOptions = options;
        notifyDataSetChanged();
    }

    /**
     * Returns null when no listener has been set, and instantiateItem then passes null into each new RowHolder.
     */
    public final Function2 getClickListener() {
        Function2 listener = this.clickListener;
        if (listener != null) {
            return listener;
        }
        return null;
    }

    public final void setClickListener(Function2 listener) {
        this.clickListener = listener;
    }

    public final Function1 getLongClickListener() {
        Function1 listener = this.longClickListener;
        if (listener != null) {
            return listener;
        }
        return null;
    }

    public final void setLongClickListener(Function1 listener) {
        this.longClickListener = listener;
    }
}
