package sortorder

import app.db.ItemTable
import app.db.KeyValueTable

/** Where the sort-order stores of the bookmark, highlight and note lists keep their data. */
interface SortOrderSource {
    fun bookmarks(): ItemTable

    fun highlights(): ItemTable

    fun notes(): ItemTable

    fun preferences(): KeyValueTable
}
