package app.di2;

/**
 * Non-final ints; color2 to color3 skips one value, so they are not consecutive.
 */
public abstract class Colors {

  public static int color1 = 2131623936;

  public static int color2 = 2131623937;

  public static int color3 = 2131623939;

  public static int color4 = 2131623940;
}
