package app.verses;

import app.strongnumber.ReaderScroller;

import app.chaptertitles.ChapterView;

import com.norveza.biblekingjames.reading.ReadingActivity;

import app.events.ContentView;

import app.di2.ActivityLauncher;

import repository.ReaderPresenter;

/**
 * The setter names don't match the fields. The content view goes to toolbarController, the chapter
 * view to audioController, the verse scroller to detailController, and the content loader to
 * pagerController. Each assignment overwrites any earlier value without a null check.
 */
public abstract class ReadingActivityInjector {
    public static void injectDataSource(ReadingActivity instance, ActivityLauncher dataSource) {
        instance.activityLauncher = dataSource;
    }

    public static void injectContentView(ReadingActivity instance, ReaderPresenter contentView) {
        instance.toolbarController = contentView;
    }

    public static void injectReadingController(ReadingActivity instance, VerseViewModel readingController) {
        instance.readingViewModel = readingController;
    }

    public static void injectChapterView(ReadingActivity instance, ChapterView chapterView) {
        instance.audioController = chapterView;
    }

    public static void injectVerseScroller(ReadingActivity instance, ReaderScroller verseScroller) {
        instance.detailController = verseScroller;
    }

    public static void injectContentLoader(ReadingActivity instance, ContentView contentLoader) {
        instance.pagerController = contentLoader;
    }
}
