/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

/** The flag registry; the stand-in receives no settings, so each flag has its default value. */
public final class ut2 {
    public static final ut2 INSTANCE = new ut2();

    public static ut2 e() {
        return INSTANCE;
    }

    public static void a() {
    }

    public Object c(q_2 flag) {
        return flag.defaultValue;
    }
}
