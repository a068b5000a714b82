package app.pages;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norveza.biblekingjames.R;

/**
 * App-wide ad state, one per object graph. The Ads SDK is a stand-in here that fetches no ads: the
 * banner is a plain placeholder view and a due interstitial is only counted.
 */
public final class AdManager {
    /** An interstitial is due on every third screen change. */
    public static final int INTERSTITIAL_INTERVAL = 3;

    public final SettingsPrefs settingsPrefs;
    public int screenChanges;

    public AdManager(SettingsPrefs settingsPrefs) {
        this.settingsPrefs = settingsPrefs;
    }

    /**
     * Fills the banner container of a screen; calling it again replaces the previous banner.
     */
    public final void showBanner(FrameLayout container) {
        TextView banner = new TextView(container.getContext());
        banner.setText(R.string.ad_placeholder);
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundResource(R.color.ad_placeholder_background);
        container.removeAllViews();
        container.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                container.getResources().getDimensionPixelSize(R.dimen.ad_banner_height)));
    }

    /**
     * Counts a screen change and tells whether the interstitial between the two screens is due.
     */
    public final boolean onScreenChange() {
        screenChanges++;
        return screenChanges % INTERSTITIAL_INTERVAL == 0;
    }

    /**
     * Drops the interstitial held for the current screen, so the count starts again.
     */
    public final void release() {
        screenChanges = 0;
    }
}
