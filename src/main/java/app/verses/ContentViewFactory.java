/*
 * Creates the ContentView for a ReadingActivity and wires it to an EventChannelViewModel. get
 * resolves the activity and the view model from their providers and passes them to
 * provideContentView, which builds the view through ReadingModule.INSTANCE.
 */
package app.verses;

import com.norveza.biblekingjames.reading.ReadingActivity;

import app.events.ContentView;
import app.events.EventChannelViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentViewFactory implements Factory<ContentView> {
    public final Provider<ReadingActivity> activityProvider;
    public final Provider<EventChannelViewModel> loaderProvider;

    public ContentViewFactory(Provider<ReadingActivity> activityProvider, Provider<EventChannelViewModel> loaderProvider) {
        this.activityProvider = activityProvider;
        this.loaderProvider = loaderProvider;
    }

    @Override
    public ContentView get() {
        // The activity comes first and the view model second, matching the module's signature.
        return provideContentView((ReadingActivity) activityProvider.get(), (EventChannelViewModel) loaderProvider.get());
    }

    public static ContentViewFactory create(Provider<ReadingActivity> activityProvider, Provider<EventChannelViewModel> loaderProvider) {
        return new ContentViewFactory(activityProvider, loaderProvider);
    }

    public static ContentView provideContentView(ReadingActivity activity, EventChannelViewModel pagerController) {
        // Each call yields a new ContentView from the module. A null result raises
        // NullPointerException through checkNotNull.
        return (ContentView) Preconditions.checkNotNull(
                ReadingModule.INSTANCE.provideContentView(activity, pagerController));
    }
}
