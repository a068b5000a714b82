/*
 * Holds the view tag key that ViewTreeOwners uses to attach a saved-state owner to a view.
 */
package app.savedstate;

public abstract class ViewTreeIds {

	public static int savedStateTagId = 2131296884;
}
