/*
 * Starts the app's activities from a fixed set of screen numbers and counts each start with
 * AdManager. Both open overloads and openMain build an Intent, call showInterstitialIfDue, then
 * call startActivity. Each start attempt therefore counts as a screen change, even one whose
 * startActivity throws. screenClass is the only mapping from number to activity class, and it is
 * static, so callers can resolve a class without a launcher.
 */
package app.di2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.norveza.biblekingjames.aboutus.AboutUsActivity;
import com.norveza.biblekingjames.annotated.bookmarks.BookmarksActivity;
import com.norveza.biblekingjames.annotated.highlights.HighlightsActivity;
import com.norveza.biblekingjames.annotated.notes.NotesActivity;
import com.norveza.biblekingjames.chapterlist.ChapterListActivity;
import com.norveza.biblekingjames.dailyverse.DailyVerseActivity;
import com.norveza.biblekingjames.progress.ReadingProgressActivity;
import com.norveza.biblekingjames.reading.ReadingActivity;
import com.norveza.biblekingjames.search.SearchActivity;
import com.norveza.biblekingjames.settings.SettingsActivity;
import com.norveza.biblekingjames.strongnumber.StrongNumberListActivity;
import com.norveza.biblekingjames.translations.TranslationManagementActivity;

import app.pages.AdManager;

import logging.LogDispatcher;

/**
 * The app's one navigator: opens a screen by its number and lets the AdManager count each screen
 * change for the interstitial between screens.
 */
public final class ActivityLauncher {

    /**
     * Screen numbers accepted by open; screenClass maps each of 0 to 11 to one activity and
     * rejects any other number.
     */
    public static final int SCREEN_READING = 0;
    public static final int SCREEN_BOOKMARKS = 1;
    public static final int SCREEN_CHAPTERS = 2;
    public static final int SCREEN_TRANSLATIONS = 3;
    public static final int SCREEN_HIGHLIGHTS = 4;
    public static final int SCREEN_NOTES = 5;
    public static final int SCREEN_PROGRESS = 6;
    public static final int SCREEN_SETTINGS = 7;
    public static final int SCREEN_STRONG_NUMBERS = 8;
    public static final int SCREEN_DAILY_VERSE = 9;
    public static final int SCREEN_SEARCH = 10;
    public static final int SCREEN_ABOUT = 11;

    /**
     * Shared with callers; its onScreenChange decides when an interstitial is due.
     */
    public final AdManager adManager;

    public ActivityLauncher(AdManager adManager) {
        this.adManager = adManager;
    }

    /**
     * Opens the reading screen, the app's main screen, with the given intent flags.
     */
    public final void openMain(Activity activity, int flags) {
        Intent intent = new Intent(activity, ReadingActivity.class);
        // Flags are added to any the Intent already has; 0 adds none.
        intent.addFlags(flags);
        // Counted before starting, so a startActivity failure still counts as a screen change.
        showInterstitialIfDue();
        activity.startActivity(intent);
    }

    /**
     * Throws IllegalArgumentException for an unknown screen number, and whatever startActivity
     * throws; callers offer a retry on failure.
     */
    public final void open(Activity activity, int screen, Bundle extras) {
        // screenClass runs first, so an unknown number throws before the screen change is counted.
        Intent intent = new Intent(activity, screenClass(screen));
        // Null extras are allowed and leave the Intent without extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        showInterstitialIfDue();
        activity.startActivity(intent);
    }

    public final void open(Activity activity, int screen) {
        open(activity, screen, null);
    }

    public final void showInterstitialIfDue() {
        // When an interstitial is due, only a debug log line follows; nothing is shown.
        if (adManager.onScreenChange()) {
            // The Ads SDK is a stand-in that fetches no ads, so there is no interstitial to show.
            LogDispatcher.instance.debug("ActivityLauncher", "Interstitial due between screens; no ad is fetched");
        }
    }

    /**
     * The case order differs from the constant order, but each of the twelve constants has its own
     * case.
     */
    public static Class<? extends Activity> screenClass(int screen) {
        switch (screen) {
            case SCREEN_READING:
                return ReadingActivity.class;
            case SCREEN_BOOKMARKS:
                return BookmarksActivity.class;
            case SCREEN_CHAPTERS:
                return ChapterListActivity.class;
            case SCREEN_TRANSLATIONS:
                return TranslationManagementActivity.class;
            case SCREEN_HIGHLIGHTS:
                return HighlightsActivity.class;
            case SCREEN_NOTES:
                return NotesActivity.class;
            case SCREEN_PROGRESS:
                return ReadingProgressActivity.class;
            case SCREEN_SETTINGS:
                return SettingsActivity.class;
            case SCREEN_SEARCH:
                return SearchActivity.class;
            case SCREEN_DAILY_VERSE:
                return DailyVerseActivity.class;
            case SCREEN_STRONG_NUMBERS:
                return StrongNumberListActivity.class;
            case SCREEN_ABOUT:
                return AboutUsActivity.class;
            default:
                // Reached for negative numbers and for numbers above 11 alike.
                throw new IllegalArgumentException("Unknown screen " + screen);
        }
    }
}
