/*
 * Three static int identifiers, left assignable because they aren't final.
 */
package app.resources;

public abstract class ResourceIds {
    public static int idOne = 2131296531;
    public static int idTwo = 2131296781;
    public static int idThree = 2131296887;
}
