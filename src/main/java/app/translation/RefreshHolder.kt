package app.translation

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.list.ListAdapter
import base.HolderContract

/**
 * The views of a list screen: the list's adapter and the layout that is pulled to refresh it.
 */
class RefreshHolder(val refreshLayout: SwipeRefreshLayout, val adapter: ListAdapter) : HolderContract
