/*
 * Singleton module whose methods construct the translation screen's objects. It builds a view
 * model on the default dispatcher and a refresh binder on the main dispatcher that wraps it. It
 * also builds a second view model over the page repository, remote source and fetch state on the
 * default dispatcher, and a presenter and a controller from those. Each call makes a new instance,
 * and the provider classes reach these methods through INSTANCE.
 */
package app.translation;

import app.pages.Chapters;
import app.pages.FetchState;
import app.pages.PageRepository;
import app.pages.RemoteSource;

import com.norveza.biblekingjames.translations.TranslationManagementActivity;

import kotlinx.coroutines.Dispatchers;

public final class TranslationModule {
   public static final TranslationModule INSTANCE = new TranslationModule();

   public final TranslationViewModel provideViewModel() {
      return new TranslationViewModel(Dispatchers.getDefault());
   }

   public final TranslationRefreshBinder provideScreen(TranslationViewModel state) {
      return new TranslationRefreshBinder(state, Dispatchers.getMain());
   }

   public final TranslationViewModel2 provideRepository(PageRepository dataSource, RemoteSource pref, FetchState translationStore) {
      return new TranslationViewModel2(dataSource, pref, translationStore, Dispatchers.getDefault());
   }

   public final TranslationPresenter provideActivityPresenter(TranslationManagementActivity context, TranslationViewModel2 vm) {
      return new TranslationPresenter(context, vm);
   }

   public final TranslationController provideController(Chapters translationStore, TranslationViewModel state, TranslationViewModel2 vm) {
      return new TranslationController(translationStore, state, vm);
   }
}
