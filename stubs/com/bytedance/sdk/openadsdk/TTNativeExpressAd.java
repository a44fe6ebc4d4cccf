// Stand-in for the TT (Pangle) ad SDK (no ad service behind it): just enough for ADManager to run.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner or interstitial. render() answers later on the main looper with a plain solid view of
 * the slot's accepted size, or a render failure while offline; a shown interstitial is closed by
 * the user at once.
 */
public class TTNativeExpressAd {
    private static final int BOX_COLOR = 0xFFEF6C00;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private View view;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    /** The stand-in's banner holds one ad, so there is nothing to slide between. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed)
                return;
            if (TTAdNative.offline(context)) {
                listener.onRenderFail(null, TTAdNative.OFFLINE_MESSAGE, TTAdNative.OFFLINE_CODE);
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            view = new View(context);
            view.setBackgroundColor(BOX_COLOR);
            view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSlot.acceptedWidth * density),
                    Math.round(adSlot.acceptedHeight * density)));
            listener.onRenderSuccess(view, adSlot.acceptedWidth, adSlot.acceptedHeight);
        });
    }

    /**
     * Dismisses at once, in this call; the SDK's interstitial stays up until the user closes it.
     */
    public void showInteractionExpressAd(Activity activity) {
        listener.onAdShow(view, 0);
        ((AdInteractionListener) listener).onAdDismiss();
    }

    public void destroy() {
        destroyed = true;
    }
}
