/*
 * Feeds an expandable list with one group per string given to setChapters and, under each group,
 * rows of chapter cells laid out CHAPTERS_PER_ROW at a time. A group's chapter count comes from
 * BookCatalog by group position, so the strings must follow the catalog's book order. Each
 * inflated cell carries a mutable ChapterTag that getChildView rewrites on every bind; the shared
 * click listener reads that tag and compares it with selection, the same VerseIndex getChildView
 * uses to mark the selected cell.
 */
package app.chapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listener.ChapterSelectListener;
import app.pages.BookCatalog;
import app.pages.VerseIndex;
import app.di2.Drawables;
import app.di2.Layouts;

import java.util.ArrayList;
import java.util.List;

/**
 * Expandable-list adapter that renders the book list and, per book, a grid
 * of chapter numbers (5 columns).
 */
public final class ChapterGridAdapter extends BaseExpandableListAdapter {
    public static final Companion Companion = new Companion();

    private static final int CHAPTERS_PER_ROW = 5;

    public final LayoutInflater inflater;
    public final ChapterSelectListener listener;

    public final View.OnClickListener cellClickListener;

    public final ArrayList<String> groups = new ArrayList<>();

    /**
     * Holds VerseIndex.Companion.empty() until setChapters supplies one.
     */
    public VerseIndex selection = VerseIndex.Companion.empty();

    public ChapterGridAdapter(final Context context, final ChapterSelectListener listener) {
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        // Only reports a chapter that differs from the current selection
        this.cellClickListener = view -> {
            // Every cell inflated by getChildView gets a ChapterTag, so this cast holds for cells
            // from this adapter.
            ChapterTag chapterTag = (ChapterTag) view.getTag();

            VerseIndex currentIndex = selection;

            if (chapterTag.getBookIndex() != currentIndex.getBookIndex()
                || chapterTag.getChapterIndex() != currentIndex.getChapterIndex()
            ) {
                this.listener.onChapterSelected(chapterTag.getBookIndex(), chapterTag.getChapterIndex());
            }
        };
    }

    public void setChapters(
        final VerseIndex selection,
        final List<String> strings
    ) {
        this.selection = selection;
        // The group list is replaced wholesale, then the notify redraws headers and selection
        // marks.
        this.groups.clear();
        this.groups.addAll(strings);

        notifyDataSetChanged();
    }

    // Child ---------------------------------------------------------------------------------------

    @Override
    public int getChildrenCount(final int groupPosition) {
        final int booknumChapters = BookCatalog.INSTANCE.chapterCount(groupPosition);
        // Rounds up: 50 chapters give 10 rows, 23 give 5 rows with 3 cells in the last, and 0
        // gives none.
        return (booknumChapters / CHAPTERS_PER_ROW)
            + (booknumChapters % CHAPTERS_PER_ROW == 0 ? 0 : 1);
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Packs group and row into one id, e.g. group 2, row 7 gives 2007; ids stay distinct only
        // while a group has fewer than 1000 rows.
        return (groupPosition * 1000 + childPosition);
    }

    @Override
    public Integer getChild(final int groupPosition, final int childPosition) {
        // Returns the row position itself, not a chapter number.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    @Override
    public View getChildView(
        final int groupPosition,
        final int childPosition,
        final boolean isLastChild,
        final View convertView,
        final ViewGroup parent
    ) {
        // Inflate row if needed
        final LinearLayout rowContainer;
        if (convertView == null) {
            // A fresh row gets the shared listener and a placeholder tag on each cell; recycled
            // rows keep theirs, so tags are updated in place below rather than replaced.
            rowContainer = (LinearLayout) inflater.inflate(Layouts.chapterRow, parent, false);

            final int numColumn = rowContainer.getChildCount();
            for (int i = 0; i < numColumn; i++) {
                final View childView = rowContainer.getChildAt(i);
                childView.setOnClickListener(cellClickListener);
                childView.setTag(new ChapterTag(-1, -1));
            }
        } else {
            rowContainer = (LinearLayout) convertView;
        }

        // Load up chapters
        final int booknumChapters = BookCatalog.INSTANCE.chapterCount(groupPosition);
        // Needs the row layout to have at least CHAPTERS_PER_ROW TextView children; row 2, for
        // instance, covers indices 10 to 14, shown as 11 to 15.
        for (int i = 0; i < CHAPTERS_PER_ROW; i++) {
            final int chapterIndex = (childPosition * CHAPTERS_PER_ROW) + i;
            final TextView cellView = (TextView) rowContainer.getChildAt(i);

            if (chapterIndex >= booknumChapters) {
                // No chapter in this cell
                cellView.setVisibility(View.GONE);
            } else {
                cellView.setVisibility(View.VISIBLE);

                // Book and chapter must both match, so the same chapter number in another book is
                // not marked.
                cellView.setSelected(
                    groupPosition == selection.getBookIndex()
                    && chapterIndex == selection.getChapterIndex()
                );
                cellView.setText(String.valueOf(chapterIndex + 1));

                // Only visible cells get new indices; a hidden cell keeps its old ones.
                final ChapterTag chapterTag = (ChapterTag) cellView.getTag();
                chapterTag.setBookIndex(groupPosition);
                chapterTag.setChapterIndex(chapterIndex);
            }
        }

        return rowContainer;
    }

    // Group ---------------------------------------------------------------------------------------

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public String getGroup(final int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(
        final int groupPosition,
        final boolean isExpanded,
        final View view,
        final ViewGroup parent
    ) {
        final TextView headerView;
        if (view == null) {
            headerView = (TextView) inflater.inflate(Layouts.groupHeader, parent, false);
        } else {
            headerView = (TextView) view;
        }
        headerView.setText(getGroup(groupPosition));

        // Set on every bind because a recycled header may come from a group in the other state.
        if (isExpanded) {
            headerView.setCompoundDrawablesWithIntrinsicBounds(
                Drawables.expandedArrow,
                0,
                0,
                0
            );
        } else {
            headerView.setCompoundDrawablesWithIntrinsicBounds(
                Drawables.collapsedArrow,
                0,
                0,
                0
            );
        }
        return headerView;
    }

    // Misc ----------------------------------------------------------------------------------------

    @Override
    public boolean hasStableIds() {
        // False tells the list not to rely on ids across data changes, which fits setChapters
        // replacing all groups.
        return false;
    }

    public static final class Companion {
        public Companion() {}
    }
}
