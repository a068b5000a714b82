/*
 * Gathers menu resource ids under short names as static ints read when used, e.g. by
 * ReadingToolbar's inflateMenu.
 */
package core;

import com.norveza.biblekingjames.R;

public abstract class Menus {
	public static int annotatedVersesToolbar = R.menu.annotated_verses_toolbar;
	public static int readingToolbar = R.menu.reading_toolbar;
	public static int searchToolbar = R.menu.search_toolbar;
}
