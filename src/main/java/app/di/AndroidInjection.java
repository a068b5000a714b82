package app.di;

import android.app.Activity;
import android.app.Application;

import dagger.android.AndroidInjector;

import dagger.internal.Preconditions;

/**
 * Injects {@link Activity Activities} with the injector of their application.
 * 
 */
public abstract class AndroidInjection {

	/**
	 * Injects the given activity using the application's {@link AndroidInjector}.
	 * 
	 * @param activity
	 *            the activity to inject
	 * @throws RuntimeException
	 *             if the application doesn't implement {@link HasAndroidInjector}
	 */
	public static void inject(Activity activity) {
		Preconditions.checkNotNull(activity, "activity");
		Application application = activity.getApplication();

		// An application without HasAndroidInjector cannot supply an injector, so injection fails
		// at once, naming its class.
		if (!(application instanceof HasAndroidInjector)) {
			throw new RuntimeException(String.format("%s does not implement %s", application.getClass().getCanonicalName(), HasAndroidInjector.class.getCanonicalName()));
		}

		HasAndroidInjector hasActivityInjector = (HasAndroidInjector) application;

        injectWithInjector(activity, hasActivityInjector);
	}

    /**
     * The target is typed as Object, so any instance the injector handles can be passed, not only
     * activities.
     */
    public static void injectWithInjector(Object target, HasAndroidInjector hasActivityInjector) {
        AndroidInjector activityInjector = hasActivityInjector.androidInjector();

        // A null injector fails here, naming the application class, rather than later at inject().
        Preconditions.checkNotNull(activityInjector, "%s.androidInjector() returned null", hasActivityInjector.getClass());

        activityInjector.inject(target);
    }
}
