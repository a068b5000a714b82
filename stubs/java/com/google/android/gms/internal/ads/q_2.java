/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

/** A flag of the ad service, with the value it has when no settings were received. */
public final class q_2 {
    public final Object defaultValue;

    public q_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
