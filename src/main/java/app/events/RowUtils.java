package app.events;

import app.pages.BookCatalog;

/**
 * Maps a pager position (0 to 1188, every chapter of the Bible in order) to a book and chapter
 * index and back.
 */
public abstract class RowUtils {
    public static final int toBookIndex(int position) {
        int book = 0;
        while (position >= BookCatalog.chapterCount(book)) {
            position -= BookCatalog.chapterCount(book);
            book++;
        }
        return book;
    }

    public static final int toChapterIndex(int position) {
        return position - toPosition(toBookIndex(position), 0);
    }

    public static final int toPosition(int bookIndex, int chapterIndex) {
        int position = chapterIndex;
        for (int book = 0; book < bookIndex; book++) {
            position += BookCatalog.chapterCount(book);
        }
        return position;
    }
}
