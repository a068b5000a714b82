package app.chaptertitles

import app.pages.Chapters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The display option the reading screen's window follows while it is shown.
 */
class ChapterTitles @JvmOverloads constructor(
    private val page: Chapters,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Default
) {
    /** The keep-the-screen-on flag; false until the options are read. */
    fun keepScreenOn(): Flow<Boolean> =
        page.observeDisplayOptions().map { it?.keepScreenOn == true }.distinctUntilChanged().flowOn(dispatcher)
}
