package app.bookmarks

import annotations.AnnotatedManager
import app.pages.Chapters
import app.pages.PageRepository
import app.pages.UseCase

/** The bookmarked verses. */
class BookmarkManager(bookmarks: UseCase, verses: PageRepository, books: Chapters) :
    AnnotatedManager(bookmarks, verses, books)
