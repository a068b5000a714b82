package ads;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.di.AndroidInjection;
import app.pages.AdManager;

/**
 * Base of the app's activities: injected before super.onCreate, with the app-wide AdManager for
 * the banner and the interstitial between screens.
 */
public abstract class InterstitialAdHolder extends AppCompatActivity {

    public AdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fields are injected first, so onCreate of the subclass and of its fragments can use them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows the banner in the given container of the content view.
     */
    public final void setupAdContainer(FrameLayout container) {
        adManager.showBanner(container);
    }

    public final AdManager interstitialAds() {
        return adManager;
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
