/*
 * Holds two ints, style1 and style2, in public static non-final fields set from literals.
 */
package app.di2;

public abstract class Styles {

  public static int style1 = 2131952028;

  public static int style2 = 2131952029;
}
