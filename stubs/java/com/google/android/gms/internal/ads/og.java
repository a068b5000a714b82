/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

import java.util.List;

/** Click-tracking settings: whether trackers are enabled and their URL templates. */
public final class og {
    public boolean m;
    public List<String> n;
}
