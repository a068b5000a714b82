/*
 * Attaches a saved-state registry owner to a view as a tag under ViewTreeIds.savedStateTagId.
 */
package app.savedstate;

import android.view.View;

public abstract class ViewTreeOwners {

	public static void setOwner(View view, SavedStateRegistryOwner owner) {
		view.setTag(ViewTreeIds.savedStateTagId, owner);
	}
}
