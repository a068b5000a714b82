/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

/** Flags read by the signals collector. */
public final class b0_2 {
    /** Signals mode: 1 secondary only, 2 both, anything else primary only. */
    public static final q_2 y1 = new q_2(0);
    /** Whether the signals are always built in the background. */
    public static final q_2 O1 = new q_2(false);
    /** Whether the request flag is ignored. */
    public static final q_2 A0 = new q_2(false);
}
