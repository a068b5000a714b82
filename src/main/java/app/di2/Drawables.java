/*
 * Holds drawable ints in public static, non-final fields. Four are set from literals, and three
 * are copied from R.drawable when the class initializes.
 */
package app.di2;

public abstract class Drawables {

  public static int drawable1 = 2131230900;

  public static int drawable2 = 2131230901;

  public static int drawable3 = 2131230902;

  public static int drawable4 = 2131230904;
  public static int ic_current_translation = com.norveza.biblekingjames.R.drawable.ic_current_translation;
  /**
   * expandedArrow and collapsedArrow read R entries with different names, reading_arrow_expanded
   * and reading_arrow_collapsed.
   */
  public static int expandedArrow = com.norveza.biblekingjames.R.drawable.reading_arrow_expanded;
  public static int collapsedArrow = com.norveza.biblekingjames.R.drawable.reading_arrow_collapsed;
}
