/*
 * Robolectric checks of the About screen. Opened from the reader's drawer, it shows a banner with
 * one Advertisement label and shares the reader's ad manager, and Up finishes it. Its rate, share
 * and feedback rows start a view intent, a send chooser and a mail chooser, built from the package
 * name and string resources. When no app resolves the rate or feedback intent, an error toast
 * appears instead. The helper that makes resolution fail has to run before the click it affects.
 */
package com.norveza.biblekingjames;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.norveza.biblekingjames.aboutus.AboutUsActivity;
import com.norveza.biblekingjames.reading.ReadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.di2.Ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The About screen (rate, share, feedback, Up) and the placeholder banner of the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * The application id that both store links end with.
     */
    static final String PACKAGE = "com.norveza.biblekingjames";

    static AboutUsActivity about() {
        // setup() drives the activity through create, start and resume, so its rows can be clicked
        // at once.
        return Robolectric.buildActivity(AboutUsActivity.class).setup().get();
    }

    /** Makes startActivity throw ActivityNotFoundException for an intent no installed app takes. */
    static void noAppTakesIntents() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void theDrawerOpensAboutWithAPlaceholderBannerAndUpReturnsToTheReader() throws Exception {
        Intent readerIntent = StartTest.startApp();
        ReadingActivity reader = Robolectric.buildActivity(ReadingActivity.class, readerIntent).setup().get();
        reader.onNavigationItemSelected(reader.navigationView.getMenu().findItem(Ids.nav_screen_11));
        // Idles the main looper until the reader starts another activity, and fails after 10 s.
        Intent opened = AppLauncher.awaitStarted(reader, 10_000);
        assertEquals(AboutUsActivity.class.getName(), opened.getComponent().getClassName());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, opened).setup().get();
        assertNotNull(about.adManager);
        // The reader and the About screen must hold the very same ad manager instance, not two
        // equal ones.
        assertSame(reader.adManager, about.adManager);
        FrameLayout banner = about.findViewById(Ids.adContainer);
        assertEquals(1, banner.getChildCount());
        assertEquals("Advertisement", ((TextView) banner.getChildAt(0)).getText().toString());

        // The home id is the Up button, and handling it finishes the screen so the reader below
        // shows again.
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());
    }

    @Test
    public void rateOpensTheStoreListingOrSaysThereIsNoStore() {
        AboutUsActivity about = about();
        about.rateLayout.performClick();
        Intent rate = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + PACKAGE, rate.getDataString());

        // From here on startActivity throws for an intent no activity resolves, so this click
        // reaches the screen's error path.
        noAppTakesIntents();
        about.rateLayout.performClick();
        // Runs work posted to the main looper, so the toast exists before it is read.
        ShadowLooper.idleMainLooper();
        // The failed start records no intent, which proves the chooser was not opened.
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals(about.getString(R.string.rate_app_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsAChooserWithTheStoreLink() {
        AboutUsActivity about = about();
        about.shareLayout.performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void feedbackStartsAMailChooserOrSaysThereIsNoMailApp() {
        AboutUsActivity about = about();
        about.feedbackLayout.performClick();
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail target is the feedback address from resources, with the mailto: scheme in
        // front.
        assertEquals("mailto:" + about.getString(R.string.feedback_email), mail.getDataString());
        assertEquals(about.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        noAppTakesIntents();
        about.feedbackLayout.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(about).getNextStartedActivity());
        assertEquals(about.getString(R.string.no_email_app), ShadowToast.getTextOfLatestToast());
    }
}
