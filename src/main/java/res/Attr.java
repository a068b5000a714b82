/*
 * Gives this package a copy of one attribute id from the app's R class.
 */
package res;

public abstract class Attr {

  public static int textAppearanceLineHeightEnabled = com.norveza.biblekingjames.R.attr.textAppearanceLineHeightEnabled;
}
