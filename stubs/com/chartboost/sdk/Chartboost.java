// Stand-in for the Chartboost SDK (no ad service behind it): just enough for ADManager to run.
package com.chartboost.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/**
 * Caches impressions by location; answers come later on the main looper. A shown impression stays
 * open until the back press closes it.
 */
public class Chartboost {
    private static ChartboostDelegate delegate;
    private static final Set<String> cachedInterstitials = new HashSet<>();
    private static final Set<String> cachedRewardedVideos = new HashSet<>();
    private static String openLocation;
    private static boolean openIsRewarded;

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    /** A start begins a new session: nothing cached, nothing open. */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        cachedInterstitials.clear();
        cachedRewardedVideos.clear();
        openLocation = null;
        post(() -> delegate.didInitialize());
    }

    /**
     * Caching never fails here; the SDK can report didFailToLoadInterstitial.
     */
    public static void cacheInterstitial(String location) {
        post(() -> {
            cachedInterstitials.add(location);
            delegate.didCacheInterstitial(location);
        });
    }

    public static void cacheRewardedVideo(String location) {
        post(() -> {
            cachedRewardedVideos.add(location);
            delegate.didCacheRewardedVideo(location);
        });
    }

    public static boolean hasInterstitial(String location) {
        return cachedInterstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return cachedRewardedVideos.contains(location);
    }

    /**
     * Marks it open but displays nothing, where the SDK shows it full screen.
     */
    public static void showInterstitial(String location) {
        if (cachedInterstitials.remove(location))
            open(location, false);
    }

    public static void showRewardedVideo(String location) {
        if (cachedRewardedVideos.remove(location))
            open(location, true);
    }

    /** Closes the open impression and returns true; with none open, returns false. */
    public static boolean onBackPressed() {
        if (openLocation == null)
            return false;
        final String location = openLocation;
        final boolean rewarded = openIsRewarded;
        openLocation = null;
        post(() -> {
            if (rewarded)
                delegate.didDismissRewardedVideo(location);
            else
                delegate.didDismissInterstitial(location);
        });
        return true;
    }

    private static void open(String location, boolean rewarded) {
        openLocation = location;
        openIsRewarded = rewarded;
    }

    private static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
