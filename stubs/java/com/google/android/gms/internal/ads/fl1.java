/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class fl1 {
    /** The secondary signals delegate; the stand-in has only the empty one. */
    public static ks1 j(String source, Context context, boolean useFlag) {
        return new qz1();
    }
}
