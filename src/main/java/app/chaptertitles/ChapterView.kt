package app.chaptertitles

import android.view.WindowManager
import app.di2.ActivityLauncher
import base.BasePresenter
import base.HolderContract
import com.norveza.biblekingjames.reading.ReadingActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Keeps the reading screen on while the chapter is read or listened to, if the settings ask for
 * it. It binds to no views and works from its creation until the screen unbinds it.
 */
class ChapterView @JvmOverloads constructor(
    private val activity: ReadingActivity,
    navigator: ActivityLauncher,
    titles: ChapterTitles,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BasePresenter<ChapterTitles, HolderContract>(titles, dispatcher) {

    init {
        titles.keepScreenOn().onEach { keepOn ->
            if (keepOn) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }.launchIn(scope)
    }
}
