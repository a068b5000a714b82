package app.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * A LifecycleOwner that also exposes the registry its state is saved to.
 */
public interface SavedStateRegistryOwner extends LifecycleOwner {
	SavedStateRegistry getSavedStateRegistry();
}
