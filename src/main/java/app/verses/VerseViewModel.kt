package app.verses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.chapter.ChapterDataSource
import app.events.EventChannelViewModel
import app.pages.PageRepository
import app.pages.ProgressTracker
import app.pages.VerseIndex
import app.pages.VerseService
import repository.BibleRepository
import app.strongnumber.StrongNumberViewModel
import pages.Page
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerseViewModel @JvmOverloads constructor(
   private val source: PageRepository,
   private val repository: ProgressTracker,
   private val service: VerseService,
   bibleRepository: BibleRepository,
   chapterDataSource: ChapterDataSource,
   private val history: EventChannelViewModel,
   private val cache: StrongNumberViewModel,
   mainScope: CoroutineDispatcher = Dispatchers.Default
) : BaseViewModel(service, listOf(bibleRepository, chapterDataSource, history, cache), mainScope) {

    private val _nightMode = MutableLiveData<Any?>()
    val nightMode: LiveData<*> = _nightMode

    private val _audioPage = MutableLiveData<Any?>()
    val audioPage: LiveData<*> = _audioPage

    override fun onStart() {
        super.onStart()
        // Events are relayed both ways between history and cache, and null values are dropped
        // rather than forwarded. A relayed request is cleared, so the same one can be sent again.
        history.state
            .onEach {
                it?.let { wrapper -> cache.emitEvent(wrapper); history.emitState(null) }
            }
            .launchIn(scope)

        cache.resultEvents
            .onEach { it?.let { wrapper -> history.emitEvent(wrapper) } }
            .launchIn(scope)

        service.observeDisplayOptions()
            .onEach { config ->
                withContext(Dispatchers.Main) {
                    _nightMode.value = config?.nightMode
                }
            }
            .launchIn(scope)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause: tracking starts when the screen resumes and is reset when it
        // pauses, so a screen it opens finds the chapter being read recorded.
        repository.startTracking()
    }

    fun onPause() {
        // Main.immediate runs the reset without re-dispatching when onPause is already on the
        // main thread.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            repository.resetTracking()
        }
    }

    // Reads the current verse index on the view model's scope and fails if it is missing or invalid.
    private suspend fun requestVerse(): VerseIndex = suspendCoroutine { continuation ->
        scope.launch {
            val result = source.observeCurrentVerse().first()
            if (result != null && result.isValid) {
                continuation.resume(result)
            } else {
                continuation.resumeWithException(Throwable("VerseIndex is not valid."))
            }
        }
    }

    fun loadChapter(chapterId: String) {
        scope.launch {
            withContext(Dispatchers.Main) {
                // Suspends until the index flow emits once. A null or invalid index throws here,
                // so _audioPage keeps its previous value.
                val index = requestVerse()
                val chapterTitle = source.fetchPage(chapterId)
                    .get(index.bookIndex)
                // Index fields are zero-based, so both are shown one higher: book 0, chapter 4
                // gives the key "1.5" and a title ending in " 5".
                val total = chapterTitle + " " + (index.chapterIndex + 1)
                _audioPage.value = Page(
                    (index.bookIndex + 1).toString() + "." + (index.chapterIndex + 1).toString(),
                    total,
                    // The audio host is a setting, the system property biblekingjames.audio.url: a
                    // server that serves <book>/<chapter>/ (by default the stand-in on this machine).
                    System.getProperty("biblekingjames.audio.url", "http://127.0.0.1:8765/audio/") + (index.bookIndex + 1).toString() + "/" + (index.chapterIndex + 1).toString() + "/",
                    index.bookIndex,
                    index.chapterIndex
                )
            }
        }
    }

    fun saveCurrentVerse() {
        scope.launch {
            val index = source.observeCurrentVerse().first()
            // A null or invalid index is skipped without error here, unlike requestVerse, which
            // throws.
            if (index != null && index.isValid) {
                history.emitEvent(RowEvent(index, 1))
                cache.emitEvent(VerseDetailRequest(index, 1))
            }
        }
    }
}
