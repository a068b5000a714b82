package app.settings

import app.list.ListItem
import app.pages.DisplayOptions
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The rows a list screen shows and the display options they are shown with; its presenter fills
 * it and its FileSource shows it.
 */
class SettingsStore {
    val rows = MutableStateFlow<Pair<DisplayOptions, List<ListItem>>?>(null)

    fun show(settings: DisplayOptions, items: List<ListItem>) {
        rows.value = settings to items
    }
}
