/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

/** An ad web view. */
public interface yj {
    void a(String url, Map<String, String> headers, int source);

    Settings g();

    final class Settings {
        /** Whether the web view handles navigation itself. */
        public boolean r;
    }
}
