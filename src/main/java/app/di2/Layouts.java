/*
 * Holds layout ints in public static, non-final fields. Thirty-nine numbered fields are set from
 * literals, and named fields are read from the generated R.layout class when this class
 * initializes.
 */
package app.di2;

public abstract class Layouts {

  /**
   * Values follow name order only within short runs. layout1 to layout4 rise by one each, but
   * layout5 jumps ahead, so no field can be computed from another.
   */
  public static int layout1 = 2131492946;

  public static int layout2 = 2131492947;

  public static int layout3 = 2131492948;

  public static int layout4 = 2131492949;

  public static int layout5 = 2131493017;

  public static int layout6 = 2131493018;

  public static int layout7 = 2131493019;

  public static int layout8 = 2131493020;

  public static int layout9 = 2131493021;

  public static int layout10 = 2131493025;

  public static int layout11 = 2131493026;

  public static int layout12 = 2131493028;

  public static int layout13 = 2131493029;

  /**
   * layout14 holds a smaller value than layout1, so value order and name order differ across the
   * numbered fields.
   */
  public static int layout14 = 2131492892;

  public static int layout15 = 2131492893;

  public static int layout16 = 2131492894;

  public static int layout17 = 2131492895;

  public static int layout18 = 2131492896;

  public static int layout19 = 2131492897;

  public static int layout20 = 2131492898;

  public static int layout21 = 2131492899;

  public static int layout22 = 2131492900;

  public static int layout23 = 2131492901;

  public static int layout24 = 2131492902;

  public static int layout25 = 2131492930;

  public static int layout26 = 2131492931;

  public static int layout27 = 2131492932;

  public static int layout28 = 2131492934;

  public static int layout29 = 2131492935;

  public static int layout30 = 2131492936;

  public static int layout31 = 2131492937;

  public static int layout32 = 2131492938;

  public static int layout33 = 2131492939;

  public static int layout34 = 2131492940;

  public static int layout35 = 2131492941;

  public static int layout36 = 2131492942;

  public static int layout37 = 2131492943;

  public static int layout38 = 2131492944;

  public static int layout39 = 2131492945;

  /**
   * Most named fields read the R.layout entry of the same name. splashScreen, activityAboutUs,
   * DIALOG_PROGRESS, DIALOG_SPINNER, rowItem, chapterRow and groupHeader read snake-case entries
   * instead, for example rowItem reads row_item, so search R by the right-hand side.
   */
  public static int highlight_item = com.norveza.biblekingjames.R.layout.highlight_item;
  public static int text_item = com.norveza.biblekingjames.R.layout.text_item;
  public static int title_item = com.norveza.biblekingjames.R.layout.title_item;
  public static int activity_annotated_verses = com.norveza.biblekingjames.R.layout.activity_annotated_verses;
  public static int activity_search = com.norveza.biblekingjames.R.layout.activity_search;
  public static int activity_settings = com.norveza.biblekingjames.R.layout.activity_settings;
  public static int splashScreen = com.norveza.biblekingjames.R.layout.splash_screen;
  public static int activityAboutUs = com.norveza.biblekingjames.R.layout.activity_about_us;
  /**
   * The upper-case names do not make these constants. DIALOG_PROGRESS and DIALOG_SPINNER can be
   * reassigned like every other field here.
   */
  public static int DIALOG_PROGRESS = com.norveza.biblekingjames.R.layout.dialog_progress;
  public static int DIALOG_SPINNER = com.norveza.biblekingjames.R.layout.dialog_spinner;
  public static int item_translation = com.norveza.biblekingjames.R.layout.item_translation;
  public static int activity_reading = com.norveza.biblekingjames.R.layout.activity_reading;
  public static int rowItem = com.norveza.biblekingjames.R.layout.row_item;
  public static int chapterRow = com.norveza.biblekingjames.R.layout.chapter_row;
  public static int groupHeader = com.norveza.biblekingjames.R.layout.group_header;
  /**
   * Adding a field here needs a matching R.layout entry, or this class does not compile.
   */
  public static int activity_chapter_list = com.norveza.biblekingjames.R.layout.activity_chapter_list;
}
