package app.res;

/**
 * Colours of the app's resources under the names the screens use.
 */
public abstract class Colors {

  public static int refreshPrimary = com.norveza.biblekingjames.R.color.refresh_primary;

  public static int refreshSecondary = com.norveza.biblekingjames.R.color.refresh_secondary;

  public static int refreshTertiary = com.norveza.biblekingjames.R.color.refresh_tertiary;

  public static int refreshQuaternary = com.norveza.biblekingjames.R.color.refresh_quaternary;
}
