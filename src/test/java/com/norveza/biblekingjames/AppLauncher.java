package com.norveza.biblekingjames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norveza.biblekingjames.reading.ReadingActivity;
import com.norveza.biblekingjames.splashscreen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app under Robolectric from its start, App and then the
 * launcher SplashScreenActivity, through to the activity it opens, and prints what that screen
 * shows, with a PNG screenshot in target/. With -Dscreen=NAME it then opens that screen instead.
 * It starts the stand-in server (stubs/server) that the app downloads from.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    static final Map<String, String> SCREENS = new LinkedHashMap<>();
    static {
        String p = "com.norveza.biblekingjames.";
        SCREENS.put("reading", p + "reading.ReadingActivity");
        SCREENS.put("chapters", p + "chapterlist.ChapterListActivity");
        SCREENS.put("bookmarks", p + "annotated.bookmarks.BookmarksActivity");
        SCREENS.put("highlights", p + "annotated.highlights.HighlightsActivity");
        SCREENS.put("notes", p + "annotated.notes.NotesActivity");
        SCREENS.put("progress", p + "progress.ReadingProgressActivity");
        SCREENS.put("search", p + "search.SearchActivity");
        SCREENS.put("settings", p + "settings.SettingsActivity");
        SCREENS.put("strongs", p + "strongnumber.StrongNumberListActivity");
        SCREENS.put("translations", p + "translations.TranslationManagementActivity");
        SCREENS.put("dailyverse", p + "dailyverse.DailyVerseActivity");
        SCREENS.put("about", p + "aboutus.AboutUsActivity");
        SCREENS.put("splash", p + "splashscreen.SplashScreenActivity");
    }

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + StubServer.start(0));
        Activity splash = null;
        Intent next = null;
        // A first start imports the built-in KJV; a second start finds it stored and goes on at once.
        for (int start = 1; start <= 2; start++) {
            long begin = System.currentTimeMillis();
            splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            next = awaitStarted(splash, 300_000);
            System.out.println("start " + start + ": the splash screen opened " + next.getComponent().getClassName()
                    + " after " + (System.currentTimeMillis() - begin) + " ms");
        }
        String screen = System.getProperty("screen", "");
        Intent intent = next;
        if (!screen.isEmpty() && !screen.equals("reading")) {
            String name = SCREENS.get(screen);
            if (name == null) throw new IllegalArgumentException("unknown screen " + screen + "; one of " + SCREENS.keySet());
            // As a user does: from the reader, which the splash screen opened.
            Robolectric.buildActivity(ReadingActivity.class, next).setup();
            settle();
            intent = new Intent().setClassName(splash, name);
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        System.out.println("== " + type.getSimpleName() + " shows:");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        File shot = new File("target/screen-" + type.getSimpleName() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + shot.getAbsolutePath());
    }

    /** Lets 2 s pass on the main looper too, so what arrives through the flows (the reader's title) shows. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100); }
    }

    /** Idles the main looper until the activity starts another one, and returns that intent. */
    static Intent awaitStarted(Activity activity, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) return intent;
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened nothing");
    }

    static void printTexts(View view) {
        // Only what is on the screen: the pager's neighbour pages lie beside it.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) System.out.println("  " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
