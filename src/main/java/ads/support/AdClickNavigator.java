/*
 * Routes a URL either to the held webView or, when there is none, to each tracker URL template in
 * clickTrackers, and only if hasTarget reports something to route to. isDone is true when there is
 * no target or once markHandled has been called.
 */
package ads.support;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.fm;
import com.google.android.gms.internal.ads.og;
import com.google.android.gms.internal.ads.yj;

import java.util.List;

public final class AdClickNavigator {
    public final Context context;
    public boolean handled;
    public yj webView;
    /**
     * Starts as a fresh og, and its m flag and n list alone decide the tracker branch in navigate
     * and hasTarget.
     */
    public og clickTrackers = new og();

    // The passed trackers are not used; a fresh instance is kept instead.
    public AdClickNavigator(Context context, yj webView, og trackerConfig) {
        this.context = context;
        this.webView = webView;
    }

    public final void navigate(String url) {
        // Returns without effect when no target is available.
        if (!hasTarget()) {
            return;
        }
        // A null URL becomes empty, so the encode and replace steps never see null.
        if (url == null) {
            url = "";
        }
        if (webView != null) {
            // Trackers are tried only when webView is null, even if their m flag is set.
            webView.a(url, null, 3);
        } else if (clickTrackers.m && clickTrackers.n != null) {
            for (String next : (List<String>) clickTrackers.n) {
                if (!TextUtils.isEmpty(next)) {
                    // Every {NAVIGATION_URL} in a non-empty template becomes the percent-encoded
                    // URL, e.g. "a b" is inserted as "a%20b" before fm.G receives the template.
                    next = next.replace("{NAVIGATION_URL}", Uri.encode(url));
                    AdsController.utils();
                    fm.G(context, "", next);
                }
            }
        }
    }

    public final boolean hasTarget() {
        return (webView != null && webView.g().r) || clickTrackers.m;
    }

    public final void markHandled() {
        handled = true;
    }

    public final boolean isDone() {
        return !hasTarget() || handled;
    }
}
