package com.norveza.biblekingjames.search;

import android.app.SearchManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.biblekingjames.search.toolbar.SearchToolbarPresenter;

import ads.InterstitialAdHolder;

import app.di2.Ids;
import app.di2.Layouts;

import files.FileSource;

import searchfilter.SearchFilter;

import searchscreen.SearchPresenter;

import viewmodel.ToolbarView;

/**
 * The search screen: a query in the toolbar, with recent queries as suggestions, and the verses
 * found.
 */
public final class SearchActivity extends InterstitialAdHolder {
	public SearchPresenter presenter;
	public SearchToolbarPresenter toolbarPresenter;
	public FileSource fileSource;
	public SearchFilter filter;
	public ToolbarView toolbarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Layouts.activity_search);
		toolbarView = (ToolbarView) findViewById(Ids.toolbar);
		fileSource.attach((RecyclerView) findViewById(Ids.searchResultList));
		toolbarPresenter.attach(toolbarView);
		presenter.attach(filter);
	}

	/**
	 * A chosen suggestion comes back as a search intent; its query is searched as if typed. It is
	 * not submitted again: a submit starts another search intent, which would come back here.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
			toolbarView.searchView.setQuery(intent.getStringExtra(SearchManager.QUERY), false);
		}
	}

	@Override
	protected void onDestroy() {
		presenter.unbind();
		toolbarPresenter.unbind();
		fileSource.detach();
		super.onDestroy();
	}
}
