/*
 * Mutable pair of book and chapter indices; the chapter grid gives each cell one with -1
 * placeholders and rewrites both on every bind, so equality and hash follow whatever the indices
 * are at the time of the call.
 */
package app.chapter;

/**
 * Stored in the tag of the cell view inside the chapter grid. Allows us to get the selected
 * chapter.
 */
public final class ChapterTag {
    public int bookIndex;
    public int chapterIndex;

    public ChapterTag(int bookIndex, int chapterIndex) {
        this.bookIndex = bookIndex;
        this.chapterIndex = chapterIndex;
    }

    public int getBookIndex() {
        return bookIndex;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setBookIndex(int bookIndex) {
        this.bookIndex = bookIndex;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChapterTag)) {
            return false;
        }
        ChapterTag other = (ChapterTag) o;
        if (bookIndex != other.bookIndex) {
            return false;
        }
        return chapterIndex == other.chapterIndex;
    }

    @Override
    public int hashCode() {
        // Book 1, chapter 2 hashes to 33; since the fields change, a tag must not be kept as a
        // hash key while its cell is rebound.
        return bookIndex * 31 + chapterIndex;
    }

    @Override
    public String toString() {
        return "ChapterTag(bookIndex=" + bookIndex + ", chapterIndex=" + chapterIndex + ")";
    }
}
