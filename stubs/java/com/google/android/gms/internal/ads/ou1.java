/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

import org.json.JSONException;

/** Turns a response of the ad service into a result. */
public interface ou1 {
    rv1 a(Object input) throws JSONException;
}
