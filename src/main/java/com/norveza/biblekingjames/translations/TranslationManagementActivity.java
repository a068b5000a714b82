/*
 * Sets up one list with its adapter inside a swipe-refresh layout and wraps both in a single
 * RefreshHolder shared by the refresh binder, the controller and the presenter. All three bind in
 * onCreate and unbind in onDestroy in the reverse order. The controller's model is started and
 * stopped with the screen's visibility.
 */
package com.norveza.biblekingjames.translations;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norveza.biblekingjames.R;

import ads.InterstitialAdHolder;

import app.list.ListAdapter;
import app.translation.RefreshHolder;
import app.translation.TranslationController;
import app.translation.TranslationPresenter;
import app.translation.TranslationRefreshBinder;

/**
 * The translations: the downloaded and the available ones, pulled down to load the list again.
 * The three parts are injected and bound to the same list.
 */
public final class TranslationManagementActivity extends InterstitialAdHolder {
	public TranslationRefreshBinder refreshBinder;
	public TranslationPresenter presenter;
	public TranslationController controller;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refresh_list);
		setupToolbar(R.string.translations_title);

		RecyclerView list = (RecyclerView) findViewById(R.id.refresh_list);
		// The layout manager is set before the adapter, since a RecyclerView without one lays out
		// no rows.
		list.setLayoutManager(new LinearLayoutManager(this));
		ListAdapter adapter = new ListAdapter(this);
		list.setAdapter(adapter);
		RefreshHolder holder = new RefreshHolder((SwipeRefreshLayout) findViewById(R.id.refresh_layout), adapter);
		// The three parts bind in this order and unbind in the reverse order in onDestroy, so the
		// last one bound is the first released.
		refreshBinder.bind(holder);
		controller.bind(holder);
		presenter.bind(holder);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The model runs only while the screen is started; onStop below stops it again.
		controller.getModel().onStart();
	}

	@Override
	protected void onStop() {
		controller.getModel().onStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		presenter.unbind();
		controller.unbind();
		refreshBinder.unbind();
		super.onDestroy();
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}
}
