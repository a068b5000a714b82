package repository

import androidx.appcompat.app.AlertDialog
import app.common.Resource
import app.di2.ActivityLauncher
import app.di2.Ids
import app.di2.Strings
import app.pages.TranslationRecord
import app.pages.VerseIndex
import app.ui.AlertDialogHelper
import base.BasePresenter
import com.norveza.biblekingjames.reading.ReadingActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Drives the reading toolbar: the book and chapter as title (a tap opens the chapter list), the
 * current translation, which a tap on it lets the user change, and the parallel translations
 * shown beside it, which the user marks in a list.
 */
class ReaderPresenter @JvmOverloads constructor(
    private val activity: ReadingActivity,
    private val navigator: ActivityLauncher,
    repository: BibleRepository,
    dispatcher: CoroutineDispatcher = Dispatchers.Main
) : BasePresenter<BibleRepository, ToolbarBinder>(repository, dispatcher) {

    /** The current translation's short name; the audio is loaded for it. "" until known. */
    var currentChapter = ""
        private set

    private var translations: List<String> = emptyList()
    private var parallels: List<String> = emptyList()

    override fun attachView(view: ToolbarBinder) {
        super.attachView(view)
        val toolbar = view.toolbar
        toolbar.setOnClickListener { navigator.open(activity, ActivityLauncher.SCREEN_CHAPTERS) }
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == Ids.translation) chooseTranslation()
            if (item.itemId == Ids.parallel) chooseParallels()
            item.itemId == Ids.translation || item.itemId == Ids.parallel
        }
        model.observeCurrentTranslation().onEach { translation ->
            currentChapter = translation as String
            toolbar.setTranslation(translation)
        }.launchIn(scope)
        model.observeTranslations().onEach { list ->
            translations = (list as List<*>).map { (it as TranslationRecord).shortName }
        }.launchIn(scope)
        model.observeParallelTranslations().onEach { list -> parallels = (list as List<*>).map { it as String } }.launchIn(scope)
        combine(model.observeCurrentVerse(), model.observeBookShortNames()) { index, bookNames ->
            val names = (bookNames as? Resource.Success<*>)?.data as? List<*>
            val verse = index as VerseIndex
            "${names?.getOrNull(verse.bookIndex) ?: ""} ${verse.chapterIndex + 1}"
        }.onEach { title -> toolbar.title = title }.launchIn(scope)
    }

    private fun chooseTranslation() {
        val names = translations.toTypedArray()
        AlertDialogHelper.instance.showListDialog(activity, Strings.select_translation, names, names.indexOf(currentChapter)) { dialog, which ->
            dialog.dismiss()
            scope.launch { model.selectTranslation(names[which]) }
        }
    }

    /** The downloaded translations but the current one; a checked one shows beside it. */
    private fun chooseParallels() {
        val names = (translations - currentChapter).toTypedArray()
        AlertDialog.Builder(activity).setTitle(Strings.select_parallel)
            .setMultiChoiceItems(names, BooleanArray(names.size) { names[it] in parallels }) { _, which, checked ->
                scope.launch { if (checked) model.addParallelTranslation(names[which]) else model.removeParallelTranslation(names[which]) }
            }.show()
    }
}
