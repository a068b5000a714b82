/*
 * Assembles a ChapterView from three inputs: a ReadingActivity, an ActivityLauncher and
 * ChapterTitles. get resolves all three providers on each call, in that order, and hands them to
 * provideChapterView. That method delegates construction to ReadingModule.INSTANCE and rejects a
 * null result.
 */
package app.verses;

import com.norveza.biblekingjames.reading.ReadingActivity;

import app.di2.ActivityLauncher;

import app.chaptertitles.ChapterTitles;
import app.chaptertitles.ChapterView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChapterViewFactory implements Factory<ChapterView> {
    public final Provider<ReadingActivity> activityProvider;
    /**
     * This field holds the ActivityLauncher provider, whose value becomes the second constructor
     * argument.
     */
    public final Provider<ActivityLauncher> dataSourceProvider;
    public final Provider<ChapterTitles> titlesProvider;

    public ChapterViewFactory(Provider<ReadingActivity> activityProvider, Provider<ActivityLauncher> dataSourceProvider, Provider<ChapterTitles> titlesProvider) {
        this.activityProvider = activityProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.titlesProvider = titlesProvider;
    }

    @Override
    public ChapterView get() {
        // The argument order must match provideChapterView: activity, then launcher, then titles.
        return provideChapterView((ReadingActivity) activityProvider.get(), (ActivityLauncher) dataSourceProvider.get(), (ChapterTitles) titlesProvider.get());
    }

    public static ChapterViewFactory create(Provider<ReadingActivity> activityProvider, Provider<ActivityLauncher> dataSourceProvider, Provider<ChapterTitles> titlesProvider) {
        return new ChapterViewFactory(activityProvider, dataSourceProvider, titlesProvider);
    }

    public static ChapterView provideChapterView(ReadingActivity activity, ActivityLauncher dataSource, ChapterTitles chapters) {
        // The module returns a new ChapterView each time, and checkNotNull throws
        // NullPointerException on null.
        return (ChapterView) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideChapterView(activity, dataSource, chapters));
    }
}
