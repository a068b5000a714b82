/*
 * The toolbar inflates its own menu in the constructor and keeps that menu's SearchView. The query
 * listener and searchable info passed in go straight to that view.
 */
package viewmodel;

import android.app.SearchableInfo;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.di2.Ids;

import base.HolderContract;

import core.Menus;

/**
 * The toolbar of the search screen: a SearchView always open, and the clear-history item.
 */
public final class ToolbarView extends Toolbar implements HolderContract {
	public final SearchView searchView;

	public ToolbarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateMenu(Menus.searchToolbar);
		// The menu must contain an item with this id whose action view is a SearchView; otherwise
		// the lookup or the cast fails during construction.
		searchView = (SearchView) getMenu().findItem(Ids.searchView).getActionView();
		// Not iconified by default, so the search field is expanded as soon as the toolbar is
		// shown.
		searchView.setIconifiedByDefault(false);
	}

	public final ToolbarView getToolbar() {
		return this;
	}

	public final void setOnQueryTextListener(SearchView.OnQueryTextListener listener) {
		searchView.setOnQueryTextListener(listener);
	}

	public final void setSearchableInfo(SearchableInfo searchableInfo) {
		searchView.setSearchableInfo(searchableInfo);
	}
}
