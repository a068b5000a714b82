package main;

import com.norveza.biblekingjames.R;

/**
 * Colours of the reading screen's drawer for the day and night themes.
 */
public abstract class ThemeColors {
	public static int nav_text_day = R.color.nav_text_day;
	public static int nav_text_night = R.color.nav_text_night;
	public static int nav_icon_tint = R.color.nav_icon_tint;
}
