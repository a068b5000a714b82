/*
 * Stand-in for the Ads SDK (play-services-ads), which is not served. It holds only the members the
 * app calls; no ads are fetched and nothing is sent over the network.
 */
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** The signals delegate; with no ad service there are no signals, so every signal is empty. */
public final class qz1 implements ks1 {

    public static qz1 z(String source, Context context, boolean useFlag, int mode) {
        return new qz1();
    }

    @Override
    public String a(Context context, String str, View view) {
        return "";
    }

    @Override
    public void b(View view) {
    }

    @Override
    public void c(int first, int second, int third) {
    }

    @Override
    public String d(Context context) {
        return "";
    }

    @Override
    public String e(Context context, View view, Activity activity) {
        return "";
    }

    @Override
    public void f(MotionEvent motionEvent) {
    }

    @Override
    public String g(Context context, String str, View view, Activity activity) {
        return "";
    }
}
