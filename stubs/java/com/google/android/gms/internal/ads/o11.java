/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

/** Signals modes. */
public final class o11 {
    public static final int a = 1;
    public static final int b = 2;
    public static final int c = 3;
}
