/*
 * Sets the injected fields of ReadingActivity one at a time. Each static method writes a single
 * dependency straight into one field of the given activity.
 */
package app.verses;

import app.strongnumber.ReaderScroller;

import app.chaptertitles.ChapterView;

import com.norveza.biblekingjames.reading.ReadingActivity;

import app.events.ContentView;

import app.di2.ActivityLauncher;

import repository.ReaderPresenter;

/**
 * Each assignment overwrites any earlier value without a null check.
 */
public abstract class ReadingActivityInjector {
    public static void injectActivityLauncher(ReadingActivity instance, ActivityLauncher dataSource) {
        instance.activityLauncher = dataSource;
    }

    /**
     * The ReaderPresenter is stored in the toolbarController field.
     */
    public static void injectToolbarController(ReadingActivity instance, ReaderPresenter contentView) {
        instance.toolbarController = contentView;
    }

    public static void injectReadingViewModel(ReadingActivity instance, VerseViewModel readingController) {
        instance.readingViewModel = readingController;
    }

    /**
     * The field names do not follow the types. ChapterView goes to screenOnController,
     * ReaderScroller to detailController and ContentView to pagerController.
     */
    public static void injectScreenOnController(ReadingActivity instance, ChapterView chapterView) {
        instance.screenOnController = chapterView;
    }

    public static void injectDetailController(ReadingActivity instance, ReaderScroller verseScroller) {
        instance.detailController = verseScroller;
    }

    public static void injectPagerController(ReadingActivity instance, ContentView contentLoader) {
        instance.pagerController = contentLoader;
    }
}
