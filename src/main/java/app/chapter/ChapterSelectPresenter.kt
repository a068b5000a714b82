/*
 * Connects the chapter list view to ChapterDataSource. On attach it routes chapter taps to
 * selectChapter and combines the valid-chapter and page streams, updating the list from each
 * combined pair and closing the drawer. A selection saves the chapter and then finishes the
 * hosting activity; a failure is logged and the user is offered a dialog that repeats the same
 * selection.
 */
package app.chapter

import androidx.appcompat.app.AppCompatActivity
import app.di2.Strings
import app.pages.VerseIndex
import app.ui.AlertDialogHelper
import base.BasePresenter
import base.FlowUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import logging.LogDispatcher

class ChapterSelectPresenter @JvmOverloads constructor(source: ChapterDataSource, actSched: CoroutineDispatcher = Dispatchers.Main) :
        BasePresenter<ChapterDataSource, ChapterListViewHolder>(source, actSched) {

    override fun attachView(view: ChapterListViewHolder) {
        super.attachView(view)
        // Each tap launches its own coroutine in the presenter scope; taps are not deduplicated.
        view.chapterListView.setOnChapterSelectedListener() { bookIndex, chapterIndex ->
            selectChapter(bookIndex, chapterIndex)
        }
        // launchIn runs the combined collection in getScope() rather than suspending attachView.
        FlowUtils.combine(getModel().validChapters(), getModel().pagesFlow()
        ) { chapter, ref ->
            if (chapter != null)
                view.chapterListView.update(chapter, ref)
            view.drawerLayout?.closeDrawer()
        }.launchIn(getScope())
    }

    fun selectChapter(bookIndex: Int, chapterIndex: Int) {
        getScope().launch {
            try {
                // The verse is always 0 for a chapter pick, and the activity is finished only if
                // loadChapter returns without throwing.
                getModel().loadChapter(VerseIndex(bookIndex, chapterIndex, 0))
                ((getView() as ChapterListViewHolder?)
                        ?.chapterListView
                        ?.context as? AppCompatActivity)
                        ?.finish()
            } catch (e: Exception) {
                // If the view is detached or its context is not an AppCompatActivity, the failure
                // is only logged. Otherwise the yes action calls selectChapter again with the same
                // indices, which starts a fresh coroutine.
                LogDispatcher.instance.warnWithThrowable(getTag(),
                        "Failed to select chapter",
                        e
                )
                // Offer to retry the same selection
                ((getView() as ChapterListViewHolder?)
                        ?.chapterListView
                        ?.context as? AppCompatActivity)
                        ?.let { ctx ->
                            AlertDialogHelper.instance.showYesNoDialog(ctx,
                                    true,
                                    Strings.chapterSelectFailed, { _, _ -> selectChapter(bookIndex, chapterIndex) }, null)
                        }
            }
        }
    }
}
