// Stand-in for the AdMob SDK (no ad service behind it): just enough for ADManager to run.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Never calls the listener, unlike AdMob, which reports completion.
 */
public class MobileAds {
    /** Takes the call: the stand-in has nothing to set up. */
    public static void initialize(Context context, Object onInitializationComplete) {
    }
}
