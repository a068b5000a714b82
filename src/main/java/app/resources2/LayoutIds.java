/*
 * Holds one mutable static integer layout resource id.
 */
package app.resources2;

public abstract class LayoutIds {
    public static int layout = 2130969538;
}
