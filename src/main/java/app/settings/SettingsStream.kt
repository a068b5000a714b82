/*
 * Moves exported text to and from byte streams as UTF-8 and changes single fields of the current
 * DisplayOptions in pageState. Each apply method reads the options once, does nothing when none
 * exist or the field already holds the value, and otherwise emits a copy with only that field
 * replaced.
 */
package app.settings

import app.base.BaseViewModel as BaseStream
import app.pages.DisplayOptions
import app.pages.PageExporter
import app.pages.PageState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import java.io.InputStream
import java.io.OutputStream

class SettingsStream @JvmOverloads constructor(
    pageState: PageState,
    private val exporter: PageExporter,
    scheduler: CoroutineDispatcher = Dispatchers.Default
) : BaseStream(pageState, scheduler) {

    /**
     * The whole export is written in one call; the output stream is neither flushed nor closed
     * here, so the caller keeps ownership.
     */
    suspend fun writeTo(output: OutputStream) {
        val document = exporter.exportText()
        output.write(document.toByteArray(Charsets.UTF_8))
    }

    /**
     * readBytes loads the entire stream into memory before decoding; the stream is left open for
     * the caller.
     */
    suspend fun readFrom(stream: InputStream) {
        val content = stream.readBytes().toString(Charsets.UTF_8)
        exporter.importText(content)
    }

    /**
     * Takes only the first value of the flow; null means no options exist yet.
     */
    suspend fun fetchCurrent(): DisplayOptions? = pageState.flow.first()

    suspend fun applyTextSize(value: Int) {
        val current = fetchCurrent() ?: return
        // Skips an emit when unchanged: with textSize 16, applyTextSize(16) returns here, while
        // applyTextSize(18) emits a copy with 18.
        if (current.textSize == value) return
        pageState.emit(current.copy(textSize = value))
    }

    suspend fun applyNightMode(value: Boolean) {
        val current = fetchCurrent() ?: return
        if (current.nightMode == value) return
        pageState.emit(current.copy(nightMode = value))
    }

    suspend fun applyAnimations(value: Boolean) {
        val current = fetchCurrent() ?: return
        if (current.animations == value) return
        pageState.emit(current.copy(animations = value))
    }

    suspend fun applyKeepScreenOn(value: Boolean) {
        val current = fetchCurrent() ?: return
        if (current.keepScreenOn == value) return
        pageState.emit(current.copy(keepScreenOn = value))
    }

    suspend fun applySimpleReading(value: Boolean) {
        val current = fetchCurrent() ?: return
        if (current.simpleReading == value) return
        pageState.emit(current.copy(simpleReading = value))
    }
}
