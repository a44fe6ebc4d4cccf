// Stand-in for the AdMob SDK (no ad service behind it): just enough for ADManager to run.
package com.google.android.gms.ads;

/** Banner events; AdView calls onAdLoaded when a load answers. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
