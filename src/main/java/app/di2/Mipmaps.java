/*
 * Holds a single int, mipmap1, in a public static non-final field set from a literal.
 */
package app.di2;

public abstract class Mipmaps {

  public static int mipmap1 = 2131361804;
}
