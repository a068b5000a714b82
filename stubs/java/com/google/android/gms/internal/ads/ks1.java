/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Ad signals: collects touch events and views and returns signal strings. */
public interface ks1 {
    String a(Context context, String str, View view);

    void b(View view);

    void c(int first, int second, int third);

    String d(Context context);

    String e(Context context, View view, Activity activity);

    void f(MotionEvent motionEvent);

    String g(Context context, String str, View view, Activity activity);
}
