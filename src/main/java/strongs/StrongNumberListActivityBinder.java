/*
 * Each static setter writes one field of the Strong's list screen directly. The presenter, file
 * source and dialog are unset until the injector calls these setters.
 */
package strongs;

import com.norveza.biblekingjames.strongnumber.StrongNumberListActivity;

import files.FileSource;

/**
 * Injects the parts of the Strong's screen.
 */
public abstract class StrongNumberListActivityBinder {
   public static void setPresenter(StrongNumberListActivity instance, StrongNumberPresenter presenter) {
      instance.presenter = presenter;
   }

   public static void setFileSource(StrongNumberListActivity instance, FileSource fileSource) {
      instance.fileSource = fileSource;
   }

   public static void setDialog(StrongNumberListActivity instance, StrongNumberDialog dialog) {
      instance.dialog = dialog;
   }
}
