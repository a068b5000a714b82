/*
 * Holds two ints, raw1 and raw2, in public static non-final fields set from literals.
 */
package app.di2;

public abstract class Raws {

  public static int raw1 = 2131689472;

  public static int raw2 = 2131689473;
}
