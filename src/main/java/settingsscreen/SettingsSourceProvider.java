/*
 * A dependency-injection factory with no state of its own beyond two providers. Each get() asks
 * both providers for their objects and builds a new SettingsStream from them. Whether those parts
 * are shared between streams depends only on how the providers themselves are bound.
 */
package settingsscreen;

import app.pages.Chapters;
import app.pages.PageExporter;
import app.settings.SettingsStream;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the settings source over the display options and the export of the user's data.
 */
public final class SettingsSourceProvider implements Factory<SettingsStream> {
    public final Provider<Chapters> booksProvider;
    public final Provider<PageExporter> userDataProvider;

    public SettingsSourceProvider(Provider<Chapters> booksProvider, Provider<PageExporter> userDataProvider) {
        this.booksProvider = booksProvider;
        this.userDataProvider = userDataProvider;
    }

    @Override
    public SettingsStream get() {
        // The argument order is Chapters first and PageExporter second, matching the stream's
        // constructor.
        return new SettingsStream(booksProvider.get(), userDataProvider.get());
    }

    public static SettingsSourceProvider create(Provider<Chapters> booksProvider, Provider<PageExporter> userDataProvider) {
        return new SettingsSourceProvider(booksProvider, userDataProvider);
    }
}
