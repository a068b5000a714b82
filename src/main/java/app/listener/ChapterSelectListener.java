package app.listener;

/**
 * Told which chapter the user picked; both indexes are zero-based.
 */
public interface ChapterSelectListener {
    void onChapterSelected(int bookIndex, int chapterIndex);
}
