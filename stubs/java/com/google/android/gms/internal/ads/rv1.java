/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

/** A finished result. */
public final class rv1 {
    public final Object value;

    public rv1(Object value) {
        this.value = value;
    }
}
