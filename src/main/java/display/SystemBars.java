package display;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.norveza.biblekingjames.R;

public final class SystemBars {

    private SystemBars() {
    }

    /**
     * Colours the status and navigation bars like the splash background, so the splash screen
     * fills the whole display.
     */
    public static void apply(Activity activity) {
        Window window = activity.getWindow();
        int color = ContextCompat.getColor(activity, R.color.splash_background);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
