// Stand-in for the AdMob SDK (no ad service behind it): just enough for ADManager to run.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
