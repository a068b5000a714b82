/*
 * Builds one list row from ready text and a click callback. The ListItem base gets the
 * progress_item layout and a lambda that casts its two untyped arguments to make a Holder. The
 * Holder finds the text view once and sets its text and font style on every bind.
 */
package readingprogress

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.list.ListItem
import app.list.ListItemViewHolder
import app.pages.DisplayOptions
import app.ui.ViewUtils
import com.norveza.biblekingjames.R

/** A book's row in the reading progress: its name and what was read of it; a tap shows its chapters. */
class ProgressItem(val text: CharSequence, val onClick: () -> Unit) :
    ListItem(R.layout.progress_item, { inflater: Any?, parent: Any? -> Holder(inflater as LayoutInflater, parent as ViewGroup) }) {

    class Holder(inflater: LayoutInflater, parent: ViewGroup) :
        ListItemViewHolder(inflater.inflate(R.layout.progress_item, parent, false)) {
        private val textView = itemView.findViewById<TextView>(R.id.progress_text)!!

        init {
            // The lambda reads item at tap time, so a recycled holder calls the callback of the
            // row it shows now. If item is not a ProgressItem, as? gives null and the tap does
            // nothing.
            itemView.setOnClickListener { (item as? ProgressItem)?.onClick?.invoke() }
        }

        override fun bindItem(fontSettings: DisplayOptions, item: ListItem, payloads: List<*>) {
            ViewUtils.applyTextStyle(textView, fontSettings)
            textView.text = (item as ProgressItem).text
        }
    }
}
