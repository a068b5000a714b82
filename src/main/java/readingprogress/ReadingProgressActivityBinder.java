/*
 * Static setters that each write one dependency into a field of a ReadingProgressActivity: the
 * record, the file source or the dialog. They only assign, so the caller sets the order.
 */
package readingprogress;

import com.norveza.biblekingjames.progress.ReadingProgressActivity;

import files.FileSource;

/**
 * Injects the parts of the reading progress screen.
 */
public abstract class ReadingProgressActivityBinder {
   public static void setRecord(ReadingProgressActivity instance, ProgressRecord record) {
      instance.record = record;
   }

   public static void setSource(ReadingProgressActivity instance, FileSource source) {
      instance.source = source;
   }

   public static void setDialog(ReadingProgressActivity instance, ProgressDialog dialog) {
      instance.dialog = dialog;
   }
}
