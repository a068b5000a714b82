/*
 * Application that builds its dependency component in onCreate and hands out the dispatching
 * injector to AndroidInjection. The component gets an AppModule bound to this application, then
 * injects the application itself.
 */
package com.norveza.biblekingjames;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import app.di.HasAndroidInjector;

import app.di2.AppInjector;
import app.di2.AppModule;
import core.BaseApplication;

public final class App extends BaseApplication implements HasAndroidInjector {

	public DispatchingAndroidInjector androidInjector;

	public AppInjector appComponent;

	@Override
	public void onCreate() {
		super.onCreate();

		// AppInjector init
        appComponent = DaggerAppComponent.builder()
				.appModule(new AppModule(this))
				.build();

		// Must run after build() so appComponent exists; it receives this application as the
		// injection target.
		appComponent.injectApp(this);
	}

	@Override
	public AndroidInjector androidInjector() {
		return getDispatchingInjector();
	}

	public final DispatchingAndroidInjector getDispatchingInjector() {
		DispatchingAndroidInjector dispatchingInjector = this.androidInjector;

        // Returns the field as is, so before it is set this yields null and
        // AndroidInjection.injectWithInjector fails its null check.
        return dispatchingInjector == null ? null : dispatchingInjector;
	}

}
