/*
 * Holds color ints in public static, non-final fields. Four numbered fields are set from literals,
 * and four named fields are copied from the generated R.color class when this class initializes.
 */
package app.di2;

public abstract class Colors {

  /**
   * Not final, so an assignment anywhere changes the value for every later reader.
   */
  public static int color1 = 2131623936;

  public static int color2 = 2131623937;

  public static int color3 = 2131623939;

  public static int color4 = 2131623940;
  public static int PRIMARY = com.norveza.biblekingjames.R.color.text_primary;
  public static int PRIMARY_INVERSE = com.norveza.biblekingjames.R.color.text_primary_inverse;
  public static int SECONDARY = com.norveza.biblekingjames.R.color.text_secondary;
  public static int SECONDARY_INVERSE = com.norveza.biblekingjames.R.color.text_secondary_inverse;
}
