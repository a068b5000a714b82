package files

import androidx.recyclerview.widget.RecyclerView

/** The rows of a list screen, shown in the screen's list while attached. */
interface FileSource {
    fun attach(list: RecyclerView)

    fun detach()
}
