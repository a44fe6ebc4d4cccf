// Stand-in for the TT (Pangle) ad SDK (no ad service behind it): just enough for ADManager to run.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
