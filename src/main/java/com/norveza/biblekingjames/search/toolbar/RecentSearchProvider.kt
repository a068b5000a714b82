package com.norveza.biblekingjames.search.toolbar

import android.content.Context
import android.content.SearchRecentSuggestionsProvider
import android.provider.SearchRecentSuggestions

/** The recent queries of the search screen, offered as suggestions while typing. */
class RecentSearchProvider : SearchRecentSuggestionsProvider() {
    init {
        setupSuggestions(AUTHORITY, MODE)
    }

    companion object {
        /** The same authority as res/xml/searchable.xml and the manifest entry. */
        const val AUTHORITY = "com.norveza.biblekingjames.search.toolbar.RecentSearchProvider"
        const val MODE = DATABASE_MODE_QUERIES

        fun getSuggestions(context: Context) = SearchRecentSuggestions(context, AUTHORITY, MODE)
    }
}
