/*
 * Holds string ints in public static, non-final fields. Sixty-eight numbered fields are set from
 * literals, and named fields are read from the generated R.string class when this class
 * initializes. Nothing is final, so no field is a compile-time constant, and any field can be
 * reassigned at run time for all later readers.
 */
package app.di2;

public abstract class Strings {

  /**
   * string1 to string10 hold ten consecutive values, each one above the last, but the run breaks
   * at string11. No field can be reached as string1 plus an offset.
   */
  public static int string1 = 2131886168;

  public static int string2 = 2131886169;

  public static int string3 = 2131886170;

  public static int string4 = 2131886171;

  public static int string5 = 2131886172;

  public static int string6 = 2131886173;

  public static int string7 = 2131886174;

  public static int string8 = 2131886175;

  public static int string9 = 2131886176;

  public static int string10 = 2131886177;

  public static int string11 = 2131886238;

  public static int string12 = 2131886242;

  public static int string13 = 2131886343;

  public static int string14 = 2131886344;

  public static int string15 = 2131886345;

  public static int string16 = 2131886346;

  public static int string17 = 2131886352;

  public static int string18 = 2131886378;

  public static int string19 = 2131886387;

  public static int string20 = 2131886388;

  public static int string21 = 2131886394;

  public static int string22 = 2131886395;

  public static int string23 = 2131886396;

  public static int string24 = 2131886400;

  public static int string25 = 2131886401;

  public static int string26 = 2131886402;

  /**
   * From string27 to string58 the fields alternate between a low run and a high run of values, so
   * fields that sit next to each other by name are far apart by value.
   */
  public static int string27 = 2131886128;

  public static int string28 = 2131886404;

  public static int string29 = 2131886129;

  public static int string30 = 2131886405;

  public static int string31 = 2131886143;

  public static int string32 = 2131886406;

  public static int string33 = 2131886144;

  public static int string34 = 2131886407;

  public static int string35 = 2131886145;

  public static int string36 = 2131886408;

  public static int string37 = 2131886146;

  public static int string38 = 2131886409;

  public static int string39 = 2131886147;

  public static int string40 = 2131886412;

  public static int string41 = 2131886149;

  public static int string42 = 2131886415;

  public static int string43 = 2131886150;

  public static int string44 = 2131886416;

  public static int string45 = 2131886151;

  public static int string46 = 2131886421;

  public static int string47 = 2131886152;

  public static int string48 = 2131886422;

  public static int string49 = 2131886153;

  public static int string50 = 2131886423;

  public static int string51 = 2131886154;

  public static int string52 = 2131886424;

  public static int string53 = 2131886155;

  public static int string54 = 2131886425;

  public static int string55 = 2131886156;

  public static int string56 = 2131886426;

  public static int string57 = 2131886157;

  public static int string58 = 2131886427;

  /**
   * string59 to string68 rise by one per field again, and string68 is one below string1.
   */
  public static int string59 = 2131886158;

  public static int string60 = 2131886159;

  public static int string61 = 2131886160;

  public static int string62 = 2131886161;

  public static int string63 = 2131886162;

  public static int string64 = 2131886163;

  public static int string65 = 2131886164;

  public static int string66 = 2131886165;

  public static int string67 = 2131886166;

  public static int string68 = 2131886167;
  /**
   * The named fields copy R.string entries at class initialization. Unlike Ids, many read an entry
   * spelled differently, so check the right-hand side before renaming or searching.
   */
  public static int rateAppError = com.norveza.biblekingjames.R.string.rate_app_error;
  public static int shareTitle = com.norveza.biblekingjames.R.string.share_title;
  public static int feedbackEmail = com.norveza.biblekingjames.R.string.feedback_email;
  public static int feedbackSubject = com.norveza.biblekingjames.R.string.feedback_subject;
  public static int feedbackChooserTitle = com.norveza.biblekingjames.R.string.feedback_chooser_title;
  public static int noEmailApp = com.norveza.biblekingjames.R.string.no_email_app;
  /**
   * Same name as Ids.header_title, but this one reads R.string.reading_header_title. Both are
   * ints, so swapping the two compiles and passes the wrong kind of resource.
   */
  public static int header_title = com.norveza.biblekingjames.R.string.reading_header_title;
  public static int header_subtitle = com.norveza.biblekingjames.R.string.reading_header_subtitle;
  public static int audio_dialog_title = com.norveza.biblekingjames.R.string.reading_audio_dialog_title;
  public static int audio_dialog_message = com.norveza.biblekingjames.R.string.reading_audio_dialog_message;
  public static int audio_dialog_positive = com.norveza.biblekingjames.R.string.reading_audio_dialog_positive;
  public static int audio_dialog_negative = com.norveza.biblekingjames.R.string.reading_audio_dialog_negative;
  /**
   * The suffixes 1 and 3 to 7 match the nav_screen suffixes in Ids, with no 2. The R entries are
   * named by topic rather than number: error_screen_3 reads reading_error_translations.
   */
  public static int error_screen_1 = com.norveza.biblekingjames.R.string.reading_error_bookmarks;
  public static int error_screen_3 = com.norveza.biblekingjames.R.string.reading_error_translations;
  public static int error_screen_4 = com.norveza.biblekingjames.R.string.reading_error_highlights;
  public static int error_screen_5 = com.norveza.biblekingjames.R.string.reading_error_notes;
  public static int error_screen_6 = com.norveza.biblekingjames.R.string.reading_error_progress;
  public static int error_screen_7 = com.norveza.biblekingjames.R.string.reading_error_settings;
  public static int chapterSelectFailed = com.norveza.biblekingjames.R.string.reading_chapter_select_failed;
  public static int verse_copied = com.norveza.biblekingjames.R.string.reading_verse_copied;
  public static int select_translation = com.norveza.biblekingjames.R.string.reading_select_translation;
  public static int select_parallel = com.norveza.biblekingjames.R.string.reading_select_parallel;
  /**
   * The add and remove strings are separate fields, and both read reading_ prefixed entries.
   */
  public static int detail_add_bookmark = com.norveza.biblekingjames.R.string.reading_add_bookmark;
  public static int detail_remove_bookmark = com.norveza.biblekingjames.R.string.reading_remove_bookmark;

  /**
   * From here each camel-case name reads the snake-case R entry with the same words, for example
   * bookmarksTitle reads bookmarks_title.
   */
  public static int bookmarksTitle = com.norveza.biblekingjames.R.string.bookmarks_title;
  public static int noHighlights = com.norveza.biblekingjames.R.string.no_highlights;
  public static int noBookmarks = com.norveza.biblekingjames.R.string.no_bookmarks;
  public static int noNotes = com.norveza.biblekingjames.R.string.no_notes;
  public static int highlightsTitle = com.norveza.biblekingjames.R.string.highlights_title;
  public static int notesTitle = com.norveza.biblekingjames.R.string.notes_title;
  public static int searchNoResult = com.norveza.biblekingjames.R.string.search_no_result;
  public static int settingsTitle = com.norveza.biblekingjames.R.string.settings_title;
  public static int settingsTextSize = com.norveza.biblekingjames.R.string.settings_text_size;
  public static int settingsDailyVerseTime = com.norveza.biblekingjames.R.string.settings_daily_verse_time;
  public static int settingsBackupDone = com.norveza.biblekingjames.R.string.settings_backup_done;
  public static int settingsRestoreDone = com.norveza.biblekingjames.R.string.settings_restore_done;
  /**
   * These are the failure counterparts of the two Done fields above. Choosing between success and
   * failure text is left to callers.
   */
  public static int settingsBackupFailed = com.norveza.biblekingjames.R.string.settings_backup_failed;
  public static int settingsRestoreFailed = com.norveza.biblekingjames.R.string.settings_restore_failed;
}
