/*
 * Holds the construction logic for the objects tied to ReadingActivity. Every factory in this
 * package calls one method on INSTANCE and wraps the result in a null check. By type, the methods
 * also feed one another. provideBookCache's ChapterDataSource feeds provideChapterLoader and
 * provideReadingController. provideVerseList's BibleRepository feeds provideReaderPresenter and
 * provideReadingController. provideChapterTitles feeds provideChapterView. provideReaderState
 * feeds provideReaderScroller and provideReadingController. provideContentLoader feeds
 * provideContentView and provideReadingController.
 */
package app.verses;

import app.chapter.ChapterDataSource;
import app.chapter.ChapterSelectPresenter;

import app.di2.ActivityLauncher;

import app.events.ContentView;
import app.events.EventChannelViewModel;

import app.pages.Chapters;
import app.pages.PageRepository;
import app.pages.ProgressTracker;
import app.pages.Session;
import app.pages.UseCase;
import app.pages.VerseRanges;

import app.strongnumber.ReaderScroller;
import app.strongnumber.StrongNumberViewModel;

import app.chaptertitles.ChapterTitles;
import app.chaptertitles.ChapterView;

import com.norveza.biblekingjames.reading.ReadingActivity;

import repository.BibleRepository;
import repository.ReaderPresenter;

/**
 * A single shared instance, and each method returns a new object. Arguments left out take their
 * defaults.
 */
public final class ReadingModule {

    /**
     * Factories reach the module only through this field, and the module declares no other state.
     */
    public static final ReadingModule INSTANCE = new ReadingModule();

    public final ChapterDataSource provideBookCache(PageRepository reader) {
        // The second argument, the dispatcher, takes its default.
        return new ChapterDataSource(reader);
    }

    /**
     * Takes the same type that provideBookCache produces.
     */
    public final ChapterSelectPresenter provideChapterLoader(ChapterDataSource cache) {
        return new ChapterSelectPresenter(cache);
    }

    public final BibleRepository provideVerseList(PageRepository reader, Session session) {
        // The third argument, the dispatcher, takes its default.
        return new BibleRepository(reader, session);
    }

    public final ReaderPresenter provideReaderPresenter(ReadingActivity activity, ActivityLauncher dataSource, BibleRepository repository) {
        return new ReaderPresenter(activity, dataSource, repository);
    }

    public final VerseViewModel provideReadingController(PageRepository reader, ProgressTracker pageSettings, Chapters page, BibleRepository verses, ChapterDataSource chapters, EventChannelViewModel pageLoader, StrongNumberViewModel readerScroller) {
        // Seven real arguments; the eighth, the dispatcher, takes its default.
        return new VerseViewModel(reader, pageSettings, page, verses, chapters, pageLoader, readerScroller);
    }

    public final ChapterTitles provideChapterTitles(Chapters page) {
        return new ChapterTitles(page);
    }

    public final ChapterView provideChapterView(ReadingActivity activity, ActivityLauncher dataSource, ChapterTitles chapters) {
        return new ChapterView(activity, dataSource, chapters);
    }

    /**
     * Forwards all seven arguments by position, and only position separates the three UseCase
     * parameters.
     */
    public final StrongNumberViewModel provideReaderState(Session session, PageRepository reader, UseCase bookRepository, UseCase chapterRepository, UseCase verseRepository, VerseRanges verseRange, Chapters page) {
        return new StrongNumberViewModel(session, reader, bookRepository, chapterRepository, verseRepository, verseRange, page);
    }

    public final ReaderScroller provideReaderScroller(ReadingActivity activity, ActivityLauncher dataSource, StrongNumberViewModel readerState) {
        return new ReaderScroller(activity, dataSource, readerState);
    }

    /**
     * The three UseCase parameters are matched by position only, so their order here decides which
     * use case fills each constructor slot.
     */
    public final EventChannelViewModel provideContentLoader(PageRepository reader, UseCase bookRepository, UseCase chapterRepository, UseCase verseRepository, Chapters page) {
        // The sixth argument, the dispatcher, takes its default.
        return new EventChannelViewModel(reader, bookRepository, chapterRepository, verseRepository, page);
    }

    public final ContentView provideContentView(ReadingActivity activity, EventChannelViewModel pagerController) {
        return new ContentView(activity, pagerController);
    }
}
