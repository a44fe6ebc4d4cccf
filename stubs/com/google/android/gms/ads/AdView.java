// Stand-in for the AdMob SDK (no ad service behind it): just enough for ADManager to run.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A banner view. A load answers later on the main looper with a plain solid box of the AdSize;
 * pause() holds that answer back until resume(), and destroy() ends the ad.
 */
public class AdView extends FrameLayout {
    private static final int BOX_COLOR = 0xFF1565C0;

    private AdSize adSize;
    private AdListener adListener;
    private boolean paused;
    private boolean answerHeld;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignores the id; AdMob's AdView keeps it and will not load without one.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(this::answerLoad);
    }

    private void answerLoad() {
        if (destroyed)
            return;
        if (paused) {
            answerHeld = true;
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        View box = new View(getContext());
        box.setBackgroundColor(BOX_COLOR);
        addView(box, new LayoutParams(Math.round(adSize.width * density), Math.round(adSize.height * density)));
        if (adListener != null)
            adListener.onAdLoaded();
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        if (answerHeld) {
            answerHeld = false;
            new Handler(Looper.getMainLooper()).post(this::answerLoad);
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
