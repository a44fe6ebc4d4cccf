// Stand-in for the AdMob SDK (no ad service behind it): just enough for ADManager to run.
package com.google.android.gms.ads;

/** Answer to a full-screen ad's load. The stand-in always answers with a loaded ad. */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
