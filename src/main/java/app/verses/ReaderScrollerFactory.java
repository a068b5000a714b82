/*
 * Supplies a ReaderScroller built from a ReadingActivity, an ActivityLauncher and a
 * StrongNumberViewModel. get resolves all three providers on each call and hands them to
 * provideReaderScroller, which delegates to ReadingModule.INSTANCE and rejects a null result.
 */
package app.verses;

import com.norveza.biblekingjames.reading.ReadingActivity;

import app.di2.ActivityLauncher;

import app.strongnumber.ReaderScroller;
import app.strongnumber.StrongNumberViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderScrollerFactory implements Factory<ReaderScroller> {
    public final Provider<ReadingActivity> activityProvider;
    public final Provider<ActivityLauncher> dataSourceProvider;
    /**
     * Provides the StrongNumberViewModel, which the module receives as readerState.
     */
    public final Provider<StrongNumberViewModel> verseProvider;

    public ReaderScrollerFactory(Provider<ReadingActivity> activityProvider, Provider<ActivityLauncher> dataSourceProvider, Provider<StrongNumberViewModel> verseProvider) {
        this.activityProvider = activityProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.verseProvider = verseProvider;
    }

    @Override
    public ReaderScroller get() {
        // The order is activity, then launcher, then view model, as the static method expects.
        return provideReaderScroller((ReadingActivity) activityProvider.get(), (ActivityLauncher) dataSourceProvider.get(), (StrongNumberViewModel) verseProvider.get());
    }

    public static ReaderScrollerFactory create(Provider<ReadingActivity> activityProvider, Provider<ActivityLauncher> dataSourceProvider, Provider<StrongNumberViewModel> verseProvider) {
        return new ReaderScrollerFactory(activityProvider, dataSourceProvider, verseProvider);
    }

    public static ReaderScroller provideReaderScroller(ReadingActivity activity, ActivityLauncher dataSource, StrongNumberViewModel readerState) {
        // A new ReaderScroller comes from the module on each call, and checkNotNull turns a null
        // into a NullPointerException.
        return (ReaderScroller) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideReaderScroller(activity, dataSource, readerState));
    }
}
