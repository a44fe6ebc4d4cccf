// Stand-in for the AdMob SDK (no ad service behind it): just enough for ADManager to run.
package com.google.android.gms.ads;

/** Events of a full-screen ad's show. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
