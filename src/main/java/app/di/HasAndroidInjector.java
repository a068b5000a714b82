package app.di;

import dagger.android.AndroidInjector;

/** Provides an {@link AndroidInjector} to core Android types. Implement this in your {@link android.app.Application}
 *  subclass. */
public interface HasAndroidInjector {

	/** Returns an {@link AndroidInjector} for core Android types
	 */
	AndroidInjector androidInjector();
}
