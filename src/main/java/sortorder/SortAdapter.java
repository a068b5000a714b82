package sortorder;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The sort orders of the annotated verse lists; the position is the stored sort order
 * (0 by book, 1 by date).
 */
public final class SortAdapter extends ArrayAdapter<CharSequence> {

	public SortAdapter(Context context) {
		super(context, android.R.layout.simple_spinner_item,
				context.getResources().getTextArray(com.norveza.biblekingjames.R.array.sort_orders));
		setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	}
}
