/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

import android.os.Looper;

public final class yo {
    /** True on the main thread, where work must not block. */
    public static boolean y() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
