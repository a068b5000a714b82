package app.bookmarks

import annotations.AnnotatedPresenter
import app.pages.Chapters
import app.settings.SettingsStore
import app.sortorder.SortOrderStore

/** Loads the bookmarked verses into the list of the bookmarks screen. */
class BookmarkController(books: Chapters, sortOrders: SortOrderStore, rows: SettingsStore, bookmarks: BookmarkManager) :
    AnnotatedPresenter(books, sortOrders, rows, bookmarks)
