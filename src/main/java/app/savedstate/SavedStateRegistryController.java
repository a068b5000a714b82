/*
 * Wraps the AndroidX saved-state registry controller for an owner and adds lifecycle checks before
 * restoring. The owner's lifecycle must still be INITIALIZED the first time performAttach or
 * performRestore runs, and performRestore must come before the owner reaches STARTED. performSave
 * forwards straight to the wrapped controller. The registry is read once in the constructor and
 * handed out by getSavedStateRegistry.
 */
package app.savedstate;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.savedstate.SavedStateRegistry;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SavedStateRegistryController {
	public static final Companion Companion2;
	public final SavedStateRegistryOwner owner;
	public final androidx.savedstate.SavedStateRegistryController controller;
	public final SavedStateRegistry savedStateRegistry;
	/**
	 * Set by performAttach and never cleared, so the INITIALIZED check runs only on the first
	 * attach.
	 */
	public boolean restored;

	public static final class Companion {

		public Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}

		public final SavedStateRegistryController create(SavedStateRegistryOwner owner) {
			return new SavedStateRegistryController(owner, null);
		}
	}

	public SavedStateRegistryController(SavedStateRegistryOwner owner) {
		this.owner = owner;
		// Built from the same owner, so the wrapped controller sees the same lifecycle that these
		// checks read.
		this.controller = androidx.savedstate.SavedStateRegistryController.create(owner);
		this.savedStateRegistry = controller.getSavedStateRegistry();
	}

	public final void performAttach() {
		Lifecycle lifecycle = owner.getLifecycle();
		if (!(lifecycle.getCurrentState() == Lifecycle.State.INITIALIZED)) {
			throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
		} else {
			restored = true;
		}
	}

	public final void performRestore(Bundle savedState) {
		// Restoring without an explicit attach attaches first, so the INITIALIZED check still
		// applies.
		if (!restored) performAttach();
		Lifecycle lifecycle = owner.getLifecycle();
		// isAtLeast(STARTED) rejects both STARTED and RESUMED.
		if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
			String s = "performRestore cannot be called when owner is " + lifecycle.getCurrentState();
			throw new IllegalStateException(s.toString());
		} else {
			// The library controller attaches the Recreator to the lifecycle and restores the registry.
			controller.performRestore(savedState);
		}
	}

	public final void performSave(Bundle bundle) {
		controller.performSave(bundle);
	}

	public static final SavedStateRegistryController create(SavedStateRegistryOwner owner) {
		return Companion2.create(owner);
	}

	public final SavedStateRegistry getSavedStateRegistry() {
		return savedStateRegistry;
	}

	public SavedStateRegistryController(SavedStateRegistryOwner owner, DefaultConstructorMarker $constructor_marker) {
		this(owner);
	}

	static {
		Companion2 = new Companion(null);
	}
}
