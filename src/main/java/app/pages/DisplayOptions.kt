package app.pages

/** How text is shown. [textSize] is in percent of the default size. */
data class DisplayOptions(
    val textSize: Int = 100,
    val nightMode: Boolean = false,
    val animations: Boolean = true,
    val keepScreenOn: Boolean = false,
    val simpleReading: Boolean = false,
) {
    fun isLightTheme(): Boolean = !nightMode

    fun getTextScale(): Float = textSize / 100f

    fun animationsEnabled(): Boolean = animations
}
