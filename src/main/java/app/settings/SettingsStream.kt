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
     * Writes exported text as UTF-8; the caller owns the stream, which is not closed here.
     */
    suspend fun writeTo(output: OutputStream) {
        val document = exporter.exportText()
        output.write(document.toByteArray(Charsets.UTF_8))
    }

    /**
     * Reads the whole stream into memory and decodes it as UTF-8, matching writeTo.
     */
    suspend fun readFrom(stream: InputStream) {
        val content = stream.readBytes().toString(Charsets.UTF_8)
        exporter.importText(content)
    }

    /**
     * Only the first emission is taken; null means no options are present yet.
     */
    suspend fun fetchCurrent(): DisplayOptions? = pageState.flow.first()

    /**
     * Apply methods skip the emit when no options exist or the value already matches.
     */
    suspend fun applyIntValue(value: Int) {
        val current = fetchCurrent() ?: return
        if (current.intValue == value) return
        pageState.emit(current.copy(intValue = value))
    }

    suspend fun applyFirstFlag(value: Boolean) {
        val current = fetchCurrent() ?: return
        if (current.firstFlag == value) return
        pageState.emit(current.copy(firstFlag = value))
    }

    suspend fun applySecondFlag(value: Boolean) {
        val current = fetchCurrent() ?: return
        if (current.secondFlag == value) return
        pageState.emit(current.copy(secondFlag = value))
    }

    suspend fun applyThirdFlag(value: Boolean) {
        val current = fetchCurrent() ?: return
        if (current.thirdFlag == value) return
        pageState.emit(current.copy(thirdFlag = value))
    }

    suspend fun applyFourthFlag(value: Boolean) {
        val current = fetchCurrent() ?: return
        if (current.fourthFlag == value) return
        pageState.emit(current.copy(fourthFlag = value))
    }
}
