/*
 * Static setters that put the refresh binder, presenter and controller into fields of the given
 * TranslationManagementActivity. Each one only assigns its field, so the activity sees a value
 * only after the matching call has run.
 */
package app.translation;

import com.norveza.biblekingjames.translations.TranslationManagementActivity;

public abstract class TranslationActivityBinder {
   public static void setAdapter(TranslationManagementActivity activity, TranslationRefreshBinder refreshBinder) {
      activity.refreshBinder = refreshBinder;
   }

   public static void setPresenter(TranslationManagementActivity activity, TranslationPresenter presenter) {
      activity.presenter = presenter;
   }

   public static void setViewModel(TranslationManagementActivity activity, TranslationController controller) {
      activity.controller = controller;
   }
}
