/*
 * Holds dimension ints in public static, non-final fields: four set from literals, and two copied
 * from R.dimen at class initialization.
 */
package app.di2;

public abstract class Dimens {

  public static int dimen1 = 2131165357;

  public static int dimen2 = 2131165973;

  public static int dimen3 = 2131165981;

  public static int dimen4 = 2131165982;
  public static int TEXT_SIZE = com.norveza.biblekingjames.R.dimen.text_size;
  public static int SUBTITLE_SIZE = com.norveza.biblekingjames.R.dimen.subtitle_size;
}
