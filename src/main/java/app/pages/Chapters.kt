package app.pages

import kotlinx.coroutines.flow.Flow

/** The display options that every screen follows. */
interface Chapters {
    /** Emits the options once they are read, then on every change. */
    val flow: Flow<DisplayOptions?>

    suspend fun emit(options: DisplayOptions)

    fun observeDisplayOptions(): Flow<DisplayOptions?>
}

typealias StateHolder = Chapters
typealias VerseService = Chapters
typealias ErrorPolicy = Chapters
typealias ErrorHandler = Chapters
typealias PageState = Chapters
typealias SavedState = Chapters
