// Stand-in for the TT (Pangle) ad SDK (no ad service behind it): just enough for ADManager to run.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A rewarded video; a show plays it to its end and earns the reward. */
public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * All within this call, unlike the SDK's timed playback.
     */
    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, 0, "", 0, "");
        listener.onAdClose();
    }
}
