/*
 * Counts calls in a private preferences file, the same file SettingsPrefs opens, and shows the
 * rate dialog only on the call that brings the count to exactly STARTS_BEFORE_PROMPT. The Rate
 * button opens the app's store page; Later only closes the dialog.
 */
package app.pages;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.norveza.biblekingjames.R;

/**
 * Asks the reader once, on the tenth start of the screen that calls it, to rate the app.
 */
public final class ActivityPrompts {
    public static final int STARTS_BEFORE_PROMPT = 10;

    public static void showPrompt(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("com.norveza.biblekingjames", Activity.MODE_PRIVATE);
        int starts = prefs.getInt("rate_prompt_starts", 0) + 1;
        // The new count is saved before the check, so every later call passes 10 and returns
        // early: the 11th start stores 11 and shows nothing.
        prefs.edit().putInt("rate_prompt_starts", starts).apply();
        if (starts != STARTS_BEFORE_PROMPT) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(R.string.core_rate_prompt)
                .setPositiveButton(R.string.core_rate, (dialog, which) -> {
                    try {
                        // Catching ActivityNotFoundException keeps the click from crashing when no
                        // installed app handles market: URIs.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    } catch (ActivityNotFoundException ignored) {
                        // No store app: nothing to open.
                    }
                })
                .setNegativeButton(R.string.core_later, null)
                .show();
    }
}
