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
 * A single shared instance, and each method returns a new object. In every constructor call the
 * int is a bit mask: bit n set means argument n+1, passed as null, takes its default.
 */
public final class ReadingModule {

    public static final ReadingModule INSTANCE = new ReadingModule();

    public final ChapterDataSource provideBookCache(PageRepository reader) {
        // Mask 2 = 1 << 1 defaults the second argument.
        return new ChapterDataSource(reader, null, 2, null);
    }

    public final ChapterSelectPresenter provideChapterLoader(ChapterDataSource cache) {
        return new ChapterSelectPresenter(cache, null, 2, null);
    }

    public final BibleRepository provideVerseList(PageRepository reader, Session session) {
        // Mask 4 = 1 << 2 defaults the third argument, the null after session.
        return new BibleRepository(reader, session, null, 4, null);
    }

    public final ReaderPresenter provideReaderPresenter(ReadingActivity activity, ActivityLauncher dataSource, BibleRepository repository) {
        return new ReaderPresenter(activity, dataSource, repository, null, 8, null);
    }

    public final VerseViewModel provideReadingController(PageRepository reader, ProgressTracker pageSettings, Chapters page, BibleRepository verses, ChapterDataSource chapters, EventChannelViewModel pageLoader, StrongNumberViewModel readerScroller) {
        // Seven real arguments then a null; mask 128 = 1 << 7 defaults that eighth slot.
        return new VerseViewModel(reader, pageSettings, page, verses, chapters, pageLoader, readerScroller, null, 128, null);
    }

    public final ChapterTitles provideChapterTitles(Chapters page) {
        return new ChapterTitles(page, null, 2, null);
    }

    public final ChapterView provideChapterView(ReadingActivity activity, ActivityLauncher dataSource, ChapterTitles chapters) {
        return new ChapterView(activity, dataSource, chapters, null, 8, null);
    }

    /**
     * The three UseCase parameters share a type, so the compiler cannot catch a swap. Callers must
     * pass them in book, chapter, verse order.
     */
    public final StrongNumberViewModel provideReaderState(Session session, PageRepository reader, UseCase bookRepository, UseCase chapterRepository, UseCase verseRepository, VerseRanges verseRange, Chapters page) {
        return new StrongNumberViewModel(session, reader, bookRepository, chapterRepository, verseRepository, verseRange, page, null, 128, null);
    }

    public final ReaderScroller provideReaderScroller(ReadingActivity activity, ActivityLauncher dataSource, StrongNumberViewModel readerState) {
        return new ReaderScroller(activity, dataSource, readerState, null, 8, null);
    }

    public final EventChannelViewModel provideContentLoader(PageRepository reader, UseCase bookRepository, UseCase chapterRepository, UseCase verseRepository, Chapters page) {
        // Mask 32 = 1 << 5 defaults the sixth argument, the null after page.
        return new EventChannelViewModel(reader, bookRepository, chapterRepository, verseRepository, page, null, 32, null);
    }

    public final ContentView provideContentView(ReadingActivity activity, EventChannelViewModel pagerController) {
        return new ContentView(activity, pagerController, null, 4, null);
    }
}
