/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class fm {
    /** Pings a click-tracking URL; the stand-in sends nothing and only logs the URL. */
    public static void G(Context context, String userAgent, String url) {
        Log.d("Ads", "Click tracker not sent (Ads SDK stand-in): " + url);
    }
}
