/*
 * Holds three mutable static integer resource ids under generic names.
 */
package app.resources2;

public abstract class DimenIds {
    public static int first = 2131165346;

    public static int second = 2131165347;

    public static int third = 2131165348;
}
