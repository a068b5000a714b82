/*
 * Pairs a ReadingDrawerLayout with a ChapterListView for use as a HolderContract, giving both back
 * through getters. Equality compares both references with Objects.equals, and the hash and string
 * forms are built from the same two fields.
 */
package app.chapter;

import com.norveza.biblekingjames.reading.chapter.ChapterListView;
import com.norveza.biblekingjames.reading.chapter.ReadingDrawerLayout;

import base.HolderContract;

import java.util.Objects;

public final class ChapterListViewHolder implements HolderContract {
    public final ReadingDrawerLayout drawerLayout;
    public final ChapterListView chapterListView;

    public ChapterListViewHolder(
        final ReadingDrawerLayout drawerLayout,
        final ChapterListView chapterListView
    ) {
        this.drawerLayout = drawerLayout;
        this.chapterListView = chapterListView;
    }

    public ChapterListView getChapterListView() {
        return chapterListView;
    }

    public ReadingDrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChapterListViewHolder)) {
            return false;
        }
        ChapterListViewHolder other = (ChapterListViewHolder) o;
        if (!Objects.equals(drawerLayout, other.drawerLayout)) {
            return false;
        }
        if (!Objects.equals(chapterListView, other.chapterListView)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ReadingDrawerLayout drawerLayout = this.drawerLayout;
        // Drawer hash times 31 plus list hash, with a null drawer counting as 0; chapterListView
        // must be non-null or this throws.
        return (drawerLayout == null ? 0 : drawerLayout.hashCode()) * 31 + chapterListView.hashCode();
    }

    @Override
    public String toString() {
        ReadingDrawerLayout drawerLayout = this.drawerLayout;
        ChapterListView chapterListView = this.chapterListView;
        return "ChapterListViewHolder(readingDrawerLayout=" + drawerLayout + ", chapterListView=" + chapterListView + ")";
    }
}
