package ads;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norveza.biblekingjames.R;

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

    /** Makes the layout's toolbar (id toolbar) the action bar, with the given title and Up. */
    public final void setupToolbar(int titleRes) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(titleRes);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public final AdManager interstitialAds() {
        return adManager;
    }

    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
