/*
 * Holds three ints and two int arrays in public static fields. The array elements stay writable by
 * any caller.
 */
package app.di2;

public abstract class Styleables {

  public static int styleable1 = 0;

  public static int styleable2 = 1;

  public static int styleable3 = 0;

  /**
   * Replacing this array or one of its elements changes it for every reader.
   */
  public static int[] styleable4 = {2130969572, 2130969573};

  public static int[] styleable5 = {2130969574};
}
