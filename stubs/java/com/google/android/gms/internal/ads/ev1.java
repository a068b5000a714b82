/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

public final class ev1 {
    /** A result that is already done with the given value. */
    public static rv1 g(Object value) {
        return new rv1(value);
    }
}
