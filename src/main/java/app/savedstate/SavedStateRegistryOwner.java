/*
 * Extends the AndroidX saved-state owner, restating getSavedStateRegistry for this package.
 */
package app.savedstate;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateRegistryOwner extends androidx.savedstate.SavedStateRegistryOwner {
	SavedStateRegistry getSavedStateRegistry();
}
