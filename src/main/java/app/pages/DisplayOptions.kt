package app.pages

/**
 * How text is shown. [intValue] is the text size in percent of the default size; the flags are,
 * in order: night mode, animations, keep the screen on, simple reading mode.
 */
data class DisplayOptions(
    val intValue: Int = 100,
    val firstFlag: Boolean = false,
    val secondFlag: Boolean = true,
    val thirdFlag: Boolean = false,
    val fourthFlag: Boolean = false,
) {
    fun isLightTheme(): Boolean = !firstFlag

    fun getTextScale(): Float = intValue / 100f

    fun animationsEnabled(): Boolean = secondFlag

    /** The night flag. */
    fun value(): Boolean = firstFlag
}
