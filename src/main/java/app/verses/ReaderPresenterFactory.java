/*
 * Provides a ReaderPresenter made from a ReadingActivity, an ActivityLauncher and a
 * BibleRepository. get resolves the three providers in that order and forwards them to
 * provideReaderPresenter. That method delegates to ReadingModule.INSTANCE and rejects a null
 * result.
 */
package app.verses;

import com.norveza.biblekingjames.reading.ReadingActivity;

import app.di2.ActivityLauncher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import repository.BibleRepository;
import repository.ReaderPresenter;

public final class ReaderPresenterFactory implements Factory<ReaderPresenter> {
    public final Provider<ReadingActivity> activityProvider;
    public final Provider<ActivityLauncher> dataSourceProvider;
    /**
     * Holds the BibleRepository provider, whose value becomes the presenter's third constructor
     * argument.
     */
    public final Provider<BibleRepository> presenterProvider;

    public ReaderPresenterFactory(Provider<ReadingActivity> activityProvider, Provider<ActivityLauncher> dataSourceProvider, Provider<BibleRepository> presenterProvider) {
        this.activityProvider = activityProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ReaderPresenter get() {
        // The casts only restate the provider types and convert nothing.
        return provideReaderPresenter((ReadingActivity) activityProvider.get(), (ActivityLauncher) dataSourceProvider.get(), (BibleRepository) presenterProvider.get());
    }

    public static ReaderPresenterFactory create(Provider<ReadingActivity> activityProvider, Provider<ActivityLauncher> dataSourceProvider, Provider<BibleRepository> presenterProvider) {
        return new ReaderPresenterFactory(activityProvider, dataSourceProvider, presenterProvider);
    }

    public static ReaderPresenter provideReaderPresenter(ReadingActivity activity, ActivityLauncher dataSource, BibleRepository repository) {
        // The module builds a new ReaderPresenter on each call, and checkNotNull throws
        // NullPointerException if it yields null.
        return (ReaderPresenter) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideReaderPresenter(activity, dataSource, repository));
    }
}
