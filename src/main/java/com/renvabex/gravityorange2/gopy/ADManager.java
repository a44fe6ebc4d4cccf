/*
 * Manages banner, interstitial and rewarded-video ads from the Google Mobile Ads, Chartboost and
 * TT SDKs, in a priority order given by the decimal digits of one integer. init stores the
 * parameters, builds that digit string and calls createADs, which starts each listed network and
 * its first loads. Load callbacks then fill the ad fields and readiness flags. Game code drives
 * everything through the static geneAD, which applies the interstitial cooldown and queues a
 * message to the shared handler; handleMessage walks the digit string and shows the first ready
 * ad. Check requests only store a result in static fields, so a later geneAD call with a RET code
 * is needed to read it.
 */
package com.renvabex.gravityorange2.gopy;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.List;

public class ADManager {
    private static final String TAG = "ADManager";
    private static final String VER = "1.07";

    //ad索引 0.admob 1.rem1(尚未使用) 2.gdt 3.admob2 4.tt 5.cb 6.mi
    private static final int AD_IDX_ADMOB = 0;
    private static final int AD_IDX_REM1 = 1;
    private static final int AD_IDX_GDT = 2;
    private static final int AD_IDX_ADMOB2 = 3;
    private static final int AD_IDX_TT = 4;
    private static final int AD_IDX_CB = 5;
    private static final int AD_IDX_MI = 6;

    /**
     * Request codes passed to geneAD. Codes 1 to 6 are also the Message.what values that
     * handleMessage dispatches on, while 7 and 8 are answered directly from the stored results
     * without touching the handler.
     */
    private static final int AD_CODE_BA_HIDE = 1;
    private static final int AD_CODE_BA_SHOW = 2;
    private static final int AD_CODE_IT_CHECK = 3;
    private static final int AD_CODE_IT_SHOW = 4;
    private static final int AD_CODE_VD_CHECK = 5;
    private static final int AD_CODE_VD_SHOW = 6;
    private static final int AD_CODE_IT_RET = 7;
    private static final int AD_CODE_VD_RET = 8;


    /**
     * Set when the class loads, so the first interstitial can be queued only after a full cooldown
     * has passed since then.
     */
    private static long lastAdTick = System.currentTimeMillis();
    /**
     * Cooldown in seconds, used whenever paraInt3 is 0 or negative.
     */
    private static int min_interstitial_interval = 60;
    private static int paraInt1 = 0;
    private static int paraInt2 = 0;
    private static int paraInt3 = 0;
    private static int paraInt4 = 0;
    private static String paraStr1 = "";
    private static String paraStr2 = "";
    private static String paraStr3 = "";
    private static String paraStr4 = "";
    /**
     * Holds the raw admob_rate from init; its decimal digits are the network list.
     */
    private static int adIndex = 0;
    /**
     * One character per network index, tried left to right; init builds it and wrapIndex rotates
     * it.
     */
    private static String strADIndex = "";
    /**
     * Written by handleMessage on a check message and read back by geneAD with a RET code; 1 means
     * at least one network had an ad ready.
     */
    private static int itResult = 0;
    private static int videoResult = 0;
    private static Handler handler;
    /**
     * Last visibility requested through the handler. Load callbacks consult it through
     * updateBanners, so a banner that loads late still follows the last request.
     */
    private int lastAdVisible = View.GONE;

    /**
     * Ends as 70 after the three multiplications in the constructor.
     */
    public int magic_code = 1;

    // admob 广告
    private AdView gadView = null;
    private InterstitialAd gadInterstitial = null;
    private RewardedAd gadRewardedAd = null;
    private String gadRewardId = "";
    private boolean gadRewardLoading = false;
    private String gadInterId = "";
    private boolean gadInterLoading = false;
    /**
     * Set to 1 by the AdMob banner's onAdLoaded; both hideBanners and showBanner ignore the AdMob
     * view until then.
     */
    private int gadReady = 0;

    // chartboost 广告
    private ChartboostDelegate chartBoostDelegate = null;
    private int cbReady = 0;

    // 穿山甲广告
    private int ttReady = 0;
    private TTAdNative mTTAdNative = null;
    private TTNativeExpressAd mTTAdInter = null;
    private TTNativeExpressAd mTTAdBanner = null;
    /**
     * The TT banner's rendered view is placed in this holder, so showing or hiding the TT banner
     * means toggling the holder.
     */
    private FrameLayout mTTBannerContainer = null;
    private TTRewardVideoAd mTTAdReward = null;
    /**
     * A TT reward ad counts as playable only when this is true; it is set by the cached callbacks,
     * not by the load callback.
     */
    private boolean mTTAdRVLoaded = false;
    private String mTTbannerPosId = "";
    private String mTTinterPosId = "";
    private String mTTvideoPosId = "";
    /**
     * Set at construction, so a TT banner retry from showBanner can first happen 30 s after the
     * object is created.
     */
    private long mTTbannerRetryTick = System.currentTimeMillis();

    Activity context = null;

    /**
     * Rotates the priority string left by one so the network that led goes to the end. For example
     * "045" becomes "450" and then "504". Strings of length 0 or 1 stay as they are.
     */
    public void wrapIndex() {
        if (strADIndex.length() < 2) return;

        String first = strADIndex.substring(0, 1);
        strADIndex = strADIndex.substring(1) + first;
        Log.i(TAG, "strADIndex: " + strADIndex);
    }

    public void updateBanners() {
        // Called from load callbacks to apply the last requested state. Before any request it
        // stays View.GONE, so a freshly loaded banner stays hidden.
        if (lastAdVisible == View.GONE) {
            hideBanners();
        }
        // Goes through the handler instead of calling showBanner directly, so the priority walk
        // runs in handleMessage on the handler's thread after this callback returns.
        if (lastAdVisible == View.VISIBLE) {
            handler.sendEmptyMessage(AD_CODE_BA_SHOW);
        }
    }

    /**
     * Hides each banner only if it has loaded. lastAdVisible is left unchanged here; the handler
     * sets it.
     */
    public void hideBanners() {
        if (gadView != null && gadReady == 1) {
            gadView.setVisibility(View.GONE);
        }

        if (mTTAdBanner != null && ttReady == 1) {
            mTTBannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the Chartboost delegate and the handler but starts no SDK. init must follow on the
     * same instance before any ad can load.
     */
    public ADManager() {
        Log.w(TAG, "version:" + VER);
        magic_code *= 2;
        magic_code *= 5;
        magic_code *= 7;

        chartBoostDelegate = new ChartboostDelegate() {

            @Override
            public void didInitialize() {
                Log.i(TAG, "CB SDK is initialized");
                // cbReady gates every Chartboost call in this class, so until this callback fires
                // Chartboost is treated as having no ad.
                cbReady = 1;

                //The SDK has been initialized, but there are optional calls which can still be made.
                Chartboost.cacheInterstitial("Default");
                // Both caches use the location "Default", the same name that the has/show calls
                // elsewhere check.
                Chartboost.cacheRewardedVideo("Default");
            }

            // Interstitial Delegate Methods
            @Override
            public void didCacheInterstitial(String location) {
                // The interstitial has been successfully cached. Its impression can now be shown.
                Log.i(TAG, "CB INTERSTITIAL '" + location + "' CACHED");
            }

            @Override
            public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
                // The interstitial failed to cache.
                Log.i(TAG, "CB INTERSTITIAL failed to load at " + location + " with error: " + error.name());
            }

            @Override
            public void didDismissInterstitial(String location) {
                // The interstitial has dismissed itself. Control has been returned to host app.
                Log.i(TAG, "CB INTERSTITIAL '" + location + "' DISMISSED");
            }

            // Rewarded Video Delegate Methods
            @Override
            public void didCacheRewardedVideo(String location) {
                // The rewarded video has been successfully cached. Its impression can now be shown.
                Log.i(TAG, "CB REWARDED '" + location + "' CACHED");
            }

            @Override
            public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
                // The rewarded video failed to cache.
                Log.i(TAG, "CB REWARDED failed to load at " + location + " with error: " + error.name());
            }

            @Override
            public void didDismissRewardedVideo(String location) {
                // The rewarded video has dismissed itself. Control has been returned to host app.
                Log.i(TAG, "CB REWARDED '" + location + "' DISMISSED");
            }

        };

        // A Handler built with the no-argument constructor binds to the Looper of the constructing
        // thread, so the constructor needs a thread with a Looper. All ad display then runs on
        // that thread, whatever thread calls geneAD. Because the field is static, a newer
        // ADManager replaces the handler for every geneAD caller.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case AD_CODE_BA_HIDE:
                        hideBanners();
                        lastAdVisible = View.GONE;
                        break;
                    case AD_CODE_BA_SHOW:
                        // Everything is hidden first so that at most one banner is visible. The
                        // loop then stops at the first digit whose showBanner returns true.
                        hideBanners();
                        for (int i = 0; i < strADIndex.length(); ++i) {
                            // Turns a character into its digit value, so '4' gives AD_IDX_TT. An
                            // index showBanner does not handle simply returns false.
                            int curIndex = strADIndex.charAt(i) - '0';
                            if (showBanner(curIndex))
                                break;
                        }
                        // Set even when no banner could be shown, so a banner that finishes
                        // loading later is displayed through updateBanners.
                        lastAdVisible = View.VISIBLE;
                        break;
                    case AD_CODE_IT_SHOW:
                        for (int i = 0; i < strADIndex.length(); ++i) {
                            int curIndex = strADIndex.charAt(i) - '0';
                            if (showInterstitial(curIndex))
                                break;
                        }
                        // Rotated after every attempt, whether or not an ad was shown, so the next
                        // interstitial starts with another network.
                        wrapIndex();
                        break;
                    case AD_CODE_IT_CHECK:
                        // Reset first, then any one ready network makes the result 1.
                        // geneAD(AD_CODE_IT_RET) reads it back later.
                        itResult = 0;
                        // A missing AdMob interstitial starts a load here. gadLoadInterAd returns
                        // at once if AdMob was never set up or if a load is already running.
                        if (gadInterstitial != null)
                            itResult = 1;
                        else
                            gadLoadInterAd();
                        if (cbReady == 1 && Chartboost.hasInterstitial("Default"))
                            itResult = 1;
                        if (mTTAdInter != null)
                            itResult = 1;
                        break;
                    case AD_CODE_VD_SHOW:
                        for (int i = 0; i < strADIndex.length(); ++i) {
                            int curIndex = strADIndex.charAt(i) - '0';
                            if (showRewardVideoAd(curIndex))
                                break;
                        }
                        wrapIndex();
                        break;
                    case AD_CODE_VD_CHECK:
                        // Same pattern as the interstitial check. A missing AdMob rewarded ad
                        // triggers a load, and geneAD(AD_CODE_VD_RET) reads the result.
                        videoResult = 0;
                        if (gadRewardedAd != null)
                            videoResult = 1;
                        else
                            gadLoadRewardAd();
                        if (cbReady == 1 && Chartboost.hasRewardedVideo("Default"))
                            videoResult = 1;
                        // A TT video counts only after a cached callback has set mTTAdRVLoaded,
                        // not merely after the load.
                        if (mTTAdReward != null && mTTAdRVLoaded)
                            videoResult = 1;
                        break;
                }
            }
        };

    }

    /**
     * Tries one network's banner and returns true only when it was made visible. Index 0 (AdMob)
     * and 4 (TT) are handled here; every other index returns false.
     */
    public boolean showBanner(int idx) {
        Log.i(TAG, "showBanner: " + idx);
        if (idx == AD_IDX_ADMOB) {
            if (gadView != null && gadReady == 1) {
                gadView.setVisibility(View.VISIBLE);
                return true;
            }
        }
        // When no TT banner has rendered, including after a failed request, it is requested again
        // at most once every 30 s. Calls in between just return false.
        if (idx == AD_IDX_TT && mTTAdNative != null) {
            if (ttReady == 1) {
                mTTBannerContainer.setVisibility(View.VISIBLE);
                return true;
            } else {
                if (System.currentTimeMillis() - mTTbannerRetryTick > 30 * 1000) {
                    mTTbannerRetryTick = System.currentTimeMillis();
                    Log.i(TAG, "TT retry banner");
                    // The previous banner object is destroyed before the new request, so at most
                    // one TT banner is held.
                    if (mTTAdBanner != null) mTTAdBanner.destroy();
                    mTTAdBanner = null;
                    // Reloads with the stored position id and the same 320 x 50 size as the first
                    // load. Whether it worked shows up later in onRenderSuccess.
                    TTloadBannerAd(mTTbannerPosId, 320, 50);
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as a show has been started for the index. For TT, render() only begins
     * rendering and the ad appears in onRenderSuccess, so true does not mean it is already on
     * screen.
     */
    public boolean showInterstitial(int idx) {
        Log.i(TAG, "showInterstitial: " + idx);
        if (idx == AD_IDX_ADMOB && gadInterstitial != null) {
            gadShowInterAd();
            return true;
        }
        // chartboost
        if (idx == AD_IDX_CB && cbReady == 1) {
            if (Chartboost.hasInterstitial("Default")) {
                Chartboost.showInterstitial("Default");
                return true;
            }
        }
        if (idx == AD_IDX_TT && mTTAdInter != null) {
            mTTAdInter.render();
            return true;
        }
        return false;
    }

    /**
     * Same contract as showInterstitial, applied to rewarded videos; indices other than 0, 4 and 5
     * return false.
     */
    public boolean showRewardVideoAd(int idx) {
        Log.i(TAG, "showRewardVideoAd: " + idx);
        if (idx == AD_IDX_ADMOB && gadRewardedAd != null) {
            gadShowRewardAd();
            return true;
        }
        if (idx == AD_IDX_CB && cbReady == 1) {
            if (Chartboost.hasRewardedVideo("Default")) {
                Chartboost.showRewardedVideo("Default");
                return true;
            }
        }
        if (idx == AD_IDX_TT && mTTAdReward != null && mTTAdRVLoaded) {
            // Cleared before showing so the same cached video cannot be shown twice. onAdClose
            // then drops the ad and loads the next one.
            mTTAdRVLoaded = false;
            mTTAdReward.showRewardVideoAd(context);
            return true;
        }
        return false;
    }

    /**
     * Only the first call on an instance has any effect; later calls return at once because
     * context is already set. admob_rate becomes the priority list: its decimal digits, most
     * significant first, form strADIndex.
     */
    public void init(Activity activity, int admob_rate,
                     String pStr1, String pStr2, String pStr3, String pStr4,
                     int pInt1, int pInt2, int pInt3, int pInt4) {
        if (context != null)
            return;

        context = activity;
        adIndex = admob_rate;
        paraStr1 = pStr1;
        paraStr2 = pStr2;
        paraStr3 = pStr3;
        paraStr4 = pStr4;
        paraInt1 = pInt1;
        paraInt2 = pInt2;
        paraInt3 = pInt3;
        paraInt4 = pInt4;

        strADIndex = String.valueOf(adIndex);
        // Digit 3 is folded into 0, so 345 gives "045" and AdMob leads. A negative value keeps its
        // '-', which later yields -3 and matches no index.
        strADIndex = strADIndex.replace(String.valueOf(AD_IDX_ADMOB2), String.valueOf(AD_IDX_ADMOB));
        createADs();
    }

    /**
     * Banner size as a 6.4:1 box. A portrait 1080 x 1920 screen gives 864 x 135 (80% of the
     * width). A landscape 1920 x 1080 screen gives a height of 108 (10% of the height) and a width
     * of 691.2, rounded to 691.
     */
    private FrameLayout.LayoutParams getUnifiedBannerLayoutParams() {
        Point screenSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);

        if (screenSize.x > screenSize.y) {
            return new FrameLayout.LayoutParams(
                    Math.round(screenSize.y * 0.1f * 6.4f),
                    Math.round(screenSize.y * 0.1f)
            );
        }

        return new FrameLayout.LayoutParams(
                Math.round(screenSize.x * 0.8f),
                Math.round(screenSize.x * 0.8f / 6.4f)
        );
    }

    /**
     * The test is strict, so a square screen counts as portrait.
     */
    private boolean isLandscape() {
        Point screenSize = new Point();
        context.getWindowManager().getDefaultDisplay().getSize(screenSize);
        return (screenSize.x > screenSize.y);
    }

    /**
     * Requests one TT express interstitial of the given size. On load the ad is only stored;
     * showInterstitial later calls render(), and the ad appears when rendering succeeds.
     */
    private void TTloadInterAd(String posId, int width, int height) {
        // 构建请求参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(TAG, " TT interstitial load error : " + code + ", " + message);
                // Retries every 5 s until a load succeeds, always with mTTinterPosId and 300 x
                // 300, whatever arguments the failed call used.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TTloadInterAd(mTTinterPosId, 300, 300);
                    }
                }, 5000);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result ends this load with no retry and leaves mTTAdInter unchanged.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                mTTAdInter = ads.get(0);
                mTTAdInter.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onAdDismiss() {
                        // Clearing the field makes checks report no TT interstitial until the
                        // reload completes.
                        mTTAdInter = null;
                        TTloadInterAd(mTTinterPosId, 300, 300);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "TT interstitial render fail:");
                        mTTAdInter = null;
                        TTloadInterAd(mTTinterPosId, 300, 300);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e(TAG, "TT interstitial render suc:");
                        // Successful rendering is the point where the interstitial is actually
                        // displayed.
                        mTTAdInter.showInteractionExpressAd(context);
                    }
                });
                Log.i(TAG, "TT interstitial load success");
            }
        });
    }

    /**
     * Empties the holder, then requests one banner. Only onRenderSuccess puts a view in the holder
     * and sets ttReady; after that, updateBanners applies the last requested visibility.
     */
    private void TTloadBannerAd(String posId, int width, int height) {
        mTTBannerContainer.removeAllViews();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId) //广告位id
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(width, height) //期望模板广告view的size,单位dp
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "TT banner load error : " + code + ", " + message);
                // There is no timed retry here; a new request comes only from showBanner, at most
                // every 30 s.
                mTTBannerContainer.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    return;
                }

                mTTAdBanner = ads.get(0);
                // Sets the banner's slide interval to 30 s; the SDK takes the value in
                // milliseconds.
                mTTAdBanner.setSlideIntervalTime(30 * 1000);
                mTTAdBanner.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "TT banner render fail:" + msg + " code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e(TAG, "TT banner render suc");
                        // ttReady is only ever set to 1 in this class, so after the first
                        // successful render showBanner stops retrying and just shows the holder.
                        ttReady = 1;
                        mTTBannerContainer.removeAllViews();
                        mTTBannerContainer.addView(view);
                        updateBanners();
                    }
                });

                mTTAdBanner.render();
                Log.e(TAG, "TT banner load succ");
            }
        });
    }

    private void TTloadRewardAd(String posId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setExpressViewAcceptedSize(500, 500) //期望个性化模板广告view的size,单位dp
                .setOrientation(isLandscape() ? 2 : 1) //期望视频的播放方向：2 横屏, 1 竖屏
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "TT reward onError: " + code + ", " + message);
                // Keeps retrying every 5 s with mTTvideoPosId until a video loads.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TTloadRewardAd(mTTvideoPosId);
                    }
                }, 5000);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "TT rewardVideoAdLoad");
                // A freshly loaded video is not yet playable; the flag stays false until one of
                // the onRewardVideoCached callbacks sets it.
                mTTAdRVLoaded = false;
                mTTAdReward = ad;
                mTTAdReward.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.i(TAG, "TT rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.i(TAG, "TT rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.i(TAG, "TT rewardVideoAd close");
                        mTTAdReward = null;
                        mTTAdRVLoaded = false;
                        // Each close starts loading the next video, so one is normally being
                        // prepared.
                        TTloadRewardAd(mTTvideoPosId);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.i(TAG, "TT rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "TT rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Log.e(TAG, "TT rewardVerify");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e(TAG, "TT rewardVideoAd has onSkippedVideo");
                    }

                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "TT rewardVideoCached");
                // Both cached overloads set the flag, so either callback form makes the video
                // playable.
                mTTAdRVLoaded = true;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.e(TAG, "TT onRewardVideoCached ad");
                mTTAdRVLoaded = true;
            }
        });
    }

    /**
     * Starts an AdMob rewarded load only when AdMob was set up (gadView exists) and no load is
     * running. The old ad is dropped first, so checks report none until onAdLoaded. Both callbacks
     * clear gadRewardLoading; after a failure the ad stays null, and the next video check starts
     * another load.
     */
    public void gadLoadRewardAd() {
        if (gadView == null) return;
        if (gadRewardLoading) return;

        if (gadRewardedAd != null)
            gadRewardedAd = null;
        gadRewardLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(context, gadRewardId,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        Log.i(TAG, "GAD reward onAdLoaded");
                        gadRewardedAd = ad;
                        gadRewardLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, "GAD reward onAdFailedToLoad: " + loadAdError.getMessage());
                        gadRewardedAd = null;
                        gadRewardLoading = false;
                    }

                });
    }

    /**
     * Passes null as the reward listener, so no reward callback is handled here. Dismissal starts
     * the next load, which drops this ad first. A failed show only clears the field, and the next
     * check then reloads.
     */
    public void gadShowRewardAd() {
        if (gadRewardedAd != null) {
            gadRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.i(TAG, "GAD reward onAdShowedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    Log.i(TAG, "GAD reward onAdFailedToShowFullScreenContent");
                    gadRewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.i(TAG, "GAD reward onAdDismissedFullScreenContent");
                    gadLoadRewardAd();
                }
            });
            gadRewardedAd.show(context, null);
        } else {
            Log.i(TAG, "GAD The rewarded ad wasn't loaded yet.");
        }
    }

    /**
     * Mirrors gadLoadRewardAd for interstitials: it needs AdMob to be set up, allows one load at a
     * time, and leaves the field null until onAdLoaded.
     */
    public void gadLoadInterAd() {
        if (gadView == null) return;
        if (gadInterLoading) return;

        if (gadInterstitial != null)
            gadInterstitial = null;
        gadInterLoading = true;

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, gadInterId,
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.i(TAG, "GAD inter onAdLoaded");
                        gadInterstitial = interstitialAd;
                        gadInterLoading = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, "GAD inter onAdFailedToLoad: " + loadAdError.getMessage());
                        gadInterstitial = null;
                        gadInterLoading = false;
                    }
                });
    }

    /**
     * Dismissal starts the next load. A failed show only clears the field, so the next
     * interstitial check reloads.
     */
    public void gadShowInterAd() {
        if (gadInterstitial != null) {
            gadInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    Log.i(TAG, "GAD inter dismissed.");
                    gadLoadInterAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    Log.i(TAG, "GAD inter failed to show.");
                    gadInterstitial = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    Log.i(TAG, "GAD inter was shown.");
                }
            });
            gadInterstitial.show(context);
        } else {
            Log.i(TAG, "GAD The interstitial ad wasn't loaded yet.");
        }
    }

    /**
     * Sets up every network whose digit appears anywhere in the priority string and starts its
     * first loads. Only the network in first position uses the paraStr ids; the others use
     * ADDefaultId values.
     */
    private void createADs() {
        Log.w(TAG, "adIndex:" + adIndex);
        // If any network is already set up, setup has run before, so nothing is repeated.
        if (gadView != null)
            return;
        if (cbReady == 1)
            return;
        if (mTTAdNative != null)
            return;

        // admob2 索引按 admob 处理
        final String adIndexStr = String.valueOf(adIndex).
                replace(String.valueOf(AD_IDX_ADMOB2), String.valueOf(AD_IDX_ADMOB));

        // For a string like "045" this is 0. A leading '-' gives -3, which matches no network, so
        // every network falls back to its default ids.
        int firstAdIndex = adIndexStr.charAt(0) - '0';

        boolean displayAdmob = adIndexStr.contains(String.valueOf(AD_IDX_ADMOB));
        if (displayAdmob) {
            boolean useParaId = (firstAdIndex == AD_IDX_ADMOB);
            Log.i(TAG, "init admob");
            MobileAds.initialize(context, null);

            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // A full-screen vertical LinearLayout is added over the activity content, so the
            // banner added next sits at its top-left.
            context.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

            gadView = new AdView(context);
            if (useParaId && paraStr1.length() > 0)
                gadView.setAdUnitId(paraStr1);
            else
                gadView.setAdUnitId(ADDefaultId.gad_default_banid);
            gadView.setBackgroundColor(Color.TRANSPARENT);

            gadView.setAdSize(AdSize.BANNER);
            layout.addView(gadView);

            // Start loading the ad in the background.
            AdRequest adRequest = new AdRequest.Builder().build();
            gadView.loadAd(adRequest);
            gadView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.i(TAG, "GAD banner onAdLoaded");
                    // gadReady is only set to 1 in this class, so once one banner has loaded, the
                    // view is always treated as showable.
                    gadReady = 1;
                    updateBanners();
                }

                public void onAdFailedToLoad(int errorCode) {
                    Log.i(TAG, "GAD banner onAdFailedToLoad");
                }

                @Override
                public void onAdOpened() {
                    Log.i(TAG, "GAD banner onAdOpened");
                }

                @Override
                public void onAdClosed() {
                    Log.i(TAG, "GAD banner onAdClosed");
                }

                public void onAdLeftApplication() {
                    Log.i(TAG, "GAD banner onAdLeftApplication");
                }
            });

            // paraStr2 and paraStr3 override the interstitial and rewarded ids only when AdMob
            // leads; an empty string keeps the default.
            gadInterId = ADDefaultId.gad_default_interid;
            if (useParaId && paraStr2.length() > 0)
                gadInterId = paraStr2;
            gadLoadInterAd();

            gadRewardId = ADDefaultId.gad_default_rewardid;
            if (useParaId && paraStr3.length() > 0)
                gadRewardId = paraStr3;
            gadLoadRewardAd();
        }

        boolean displayRem1 = adIndexStr.contains(String.valueOf(AD_IDX_REM1));
        if (displayRem1) {
            Log.i(TAG, "init rem1");
        }

        boolean displayGdt = adIndexStr.contains(String.valueOf(AD_IDX_GDT));
        if (displayGdt) {
            Log.i(TAG, "init gdt");
        }

        //cb
        boolean displayCB = adIndexStr.contains(String.valueOf(AD_IDX_CB));
        if (displayCB) {
            Log.i(TAG, "init cb");
            // Chartboost always uses the default app id and signature; no paraStr value is
            // consulted for it.
            String appId = ADDefaultId.cb_default_appid;
            String appSignature = ADDefaultId.cb_default_sign;
            Chartboost.setDelegate(chartBoostDelegate);
            Chartboost.startWithAppId(context, appId, appSignature);
        }

        //tt
        boolean displayTT = adIndexStr.contains(String.valueOf(AD_IDX_TT));
        if (displayTT) {
            // When TT leads, paraStr1 to paraStr4 give its app, banner, interstitial and video ids
            // in that order; an empty string keeps the default.
            boolean useParaId = (firstAdIndex == AD_IDX_TT);
            Log.i(TAG, "init tt");
            String appId = ADDefaultId.tt_default_appid;
            if (useParaId && paraStr1.length() > 0)
                appId = paraStr1;

            String bannerId = ADDefaultId.tt_default_banid;
            if (useParaId && paraStr2.length() > 0)
                bannerId = paraStr2;

            String interId = ADDefaultId.tt_default_interid;
            if (useParaId && paraStr3.length() > 0)
                interId = paraStr3;

            String videoId = ADDefaultId.tt_default_videoid;
            if (useParaId && paraStr4.length() > 0)
                videoId = paraStr4;

            // Stored in fields because the retry and reload paths request ads with these ids.
            mTTbannerPosId = bannerId;
            mTTinterPosId = interId;
            mTTvideoPosId = videoId;

            // The init callback only logs. The ad native object is created right after this call
            // without waiting for success.
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                    .directDownloadNetworkType(4, 3) //允许直接下载的网络状态集合
                    .supportMultiProcess(false)//是否支持多进程，true支持
                    .needClearTaskReset()
                    .build(), new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    Log.i(TAG, "TT init success: " + TTAdSdk.isInitSuccess());
                }

                @Override
                public void fail(int code, String msg) {
                    Log.i(TAG, "TT init fail:  code = " + code + " msg = " + msg);
                }
            });
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(context); //此处context传入Activity对象，非必须

            // The inflated layout must contain a view with id bannerContainerTt; after
            // addContentView it can be found on the activity.
            View bannerView = context.getLayoutInflater().inflate(R.layout.banner_view_tt, null);
            RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            context.addContentView(bannerView, parentParams);
            mTTBannerContainer = context.findViewById(R.id.bannerContainerTt);

            TTloadBannerAd(bannerId, 320, 50);

            TTloadInterAd(interId, 300, 300);

            TTloadRewardAd(videoId);
        }

        //mi
        boolean displayMI = adIndexStr.contains(String.valueOf(AD_IDX_MI));
        if (displayMI) {
        }
    }

    /**
     * removeCallbacksAndMessages(null) also drops pending 5 s retries and queued ad messages.
     * Because handler is static, this affects every instance.
     */
    public void onDestroy() {
        if (gadView != null) gadView.destroy();
        if (mTTAdBanner != null) mTTAdBanner.destroy();
        if (mTTAdInter != null) mTTAdInter.destroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Only the AdMob banner is paused and resumed; the other networks get no lifecycle calls here.
     */
    public void onPause() {
        if (gadView != null) gadView.pause();
    }

    public void onResume() {
        if (gadView != null) gadView.resume();
    }

    public void onStart() {}

    public void onStop() {}

    /**
     * Returns Chartboost's answer only after it has initialized. Otherwise it returns false,
     * leaving the back press to the caller.
     */
    public boolean onBackPressed() {
        if (cbReady == 1)
            return Chartboost.onBackPressed();
        return false;
    }

    /**
     * Static entry point for game code. It returns 0 only when an interstitial check falls inside
     * the cooldown; RET codes return the stored 0 or 1; every other code, including unknown ones,
     * returns 1. Queuing codes need a constructed ADManager, since handler is assigned in the
     * constructor.
     */
    public static int geneAD(int ad_status) {
        switch (ad_status) {
            case AD_CODE_BA_HIDE:
                handler.sendEmptyMessage(ad_status);
                break;
            case AD_CODE_BA_SHOW:
                handler.sendEmptyMessage(ad_status);
                break;
            case AD_CODE_IT_CHECK:
                // check CD time
                int chkItval = paraInt3;
                if (chkItval <= 0)
                    chkItval = min_interstitial_interval;
                // The millisecond product is computed in int, so it holds only for intervals up to
                // 2147483 s.
                if (System.currentTimeMillis() - lastAdTick < chkItval * 1000)
                    return 0;
                handler.sendEmptyMessage(ad_status);
                break;
            case AD_CODE_IT_SHOW:
                // check CD time
                int itval = paraInt3;
                if (itval <= 0)
                    itval = min_interstitial_interval;
                // Inside the cooldown the request is dropped, yet the method still returns 1, so
                // the return value does not tell whether a show was queued.
                if (System.currentTimeMillis() - lastAdTick < itval * 1000)
                    break;

                // The cooldown restarts once the show is queued, even if no network then has an
                // interstitial to show.
                lastAdTick = System.currentTimeMillis();
                handler.sendEmptyMessage(ad_status);
                break;
            case AD_CODE_VD_CHECK:
                // Video requests have no cooldown; they are queued every time.
                handler.sendEmptyMessage(ad_status);
                break;
            case AD_CODE_VD_SHOW:
                handler.sendEmptyMessage(ad_status);
                break;
            case AD_CODE_IT_RET:
                // Returns whatever the last handled check left. Reading it right after queuing a
                // check can give the older value, because the handler runs the check later.
                return itResult;
            case AD_CODE_VD_RET:
                return videoResult;
        }
        return 1;
    }
}
