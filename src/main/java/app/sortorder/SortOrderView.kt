package app.sortorder

import base.HolderContract
import com.norveza.biblekingjames.annotated.toolbar.AnnotatedVersesToolbar

/** The views the sort-order presenter binds to. */
class SortOrderView(val toolbar: AnnotatedVersesToolbar) : HolderContract
