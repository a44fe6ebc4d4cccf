package com.renvabex.gravityorange2.gopy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Each ad request through MainActivity as the game starts it and ADManager.geneAD as the game
 * calls it, then the rules they rest on. The looper's clock drives ADManager's cooldown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renvabex.gravityorange2.gopy")
public class ADManagerTest {

    @Test
    public void startSetsUpEveryProviderOverTheContent() {
        // launch() idles after setup(), so TT's init and every load and render have already
        // answered here.
        MainActivity activity = launch();

        ViewGroup content = activity.findViewById(android.R.id.content);
        // AdMob's banner sits in a wrapper at index 0 of the content, and TT's container sits in
        // the view at index 1.
        assertEquals(2, content.getChildCount());
        assertTrue(((LinearLayout) content.getChildAt(0)).getChildAt(0) instanceof AdView);
        View ttContainer = activity.findViewById(R.id.bannerContainerTt);
        assertSame(content.getChildAt(1), ttContainer.getParent());
        // Both banners have loaded and stay hidden until the game asks for one.
        assertEquals(1, adView(activity).getChildCount());
        assertEquals(View.GONE, adView(activity).getVisibility());
        assertEquals(1, ((ViewGroup) ttContainer).getChildCount());
        assertEquals(View.GONE, ttContainer.getVisibility());
        assertTrue(Chartboost.hasInterstitial("Default"));
        assertTrue(Chartboost.hasRewardedVideo("Default"));
    }

    @Test
    public void bannerShowShowsOnlyTheFirstReadyProviderAndHideHidesIt() {
        MainActivity activity = launch();

        // Code 2 shows a banner. TT is first in the 405 order and its banner is ready, so AdMob's
        // banner stays hidden.
        ADManager.geneAD(2);
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerContainerTt).getVisibility());
        assertEquals(View.GONE, adView(activity).getVisibility());

        // Code 1 hides the banner that code 2 showed.
        ADManager.geneAD(1);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.bannerContainerTt).getVisibility());

        // A TT banner that failed to load is asked for again by a show 30 s on.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        // With no active network, TTAdNative.offline is true, so this activity's TT banner load
        // answers onError and its container stays empty.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        MainActivity offline = launch();
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // 31 s is just past the 30 s mark, and the network is back, so the load asked for by the
        // next show succeeds.
        idleFor(31);
        ADManager.geneAD(2);
        idle();
        ViewGroup ttContainer = offline.findViewById(R.id.bannerContainerTt);
        assertEquals(1, ttContainer.getChildCount());
        assertEquals(View.VISIBLE, ttContainer.getVisibility());
    }

    @Test
    public void interstitialCheckReadsZeroBeforeTheAdsLoadAndOneAfter() {
        // Building without setup() lets the cooldown check be posted before init runs.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        passCooldown(); // its check is posted before init asks for any ad
        controller.setup();
        idle();
        // Code 7 returns what the posted code 3 check found, and that check ran before any
        // interstitial had loaded.
        assertEquals(0, ADManager.geneAD(7));

        // Code 3 returns 1 at once when the cooldown lets it through and posts the check;
        // passCooldown's loop depends on the 0 it returns otherwise.
        assertEquals(1, ADManager.geneAD(3));
        idle();
        assertEquals(1, ADManager.geneAD(7));
    }

    @Test
    public void interstitialShowsGoRoundTheProvidersAndReload() {
        MainActivity activity = launch();

        passCooldown();
        // A show goes to the first provider in the order. TT's interstitial is reloaded after it
        // is shown, so two loads are logged: the one at startup and the reload.
        ADManager.geneAD(4);
        idle();
        assertEquals(1, logged("TT interstitial render suc:"));
        assertEquals(2, logged("TT interstitial load success"));

        passCooldown();
        // The second show goes to AdMob, which again reloads after showing.
        ADManager.geneAD(4);
        idle();
        assertEquals(1, logged("GAD inter was shown."));
        assertEquals(2, logged("GAD inter onAdLoaded"));

        passCooldown();
        ADManager.geneAD(4);
        idle();
        // Chartboost's impression stays open until a back press, which ADManager passes on to
        // Chartboost, so the activity does not finish.
        activity.onBackPressed();
        idle();
        assertEquals(1, logged("CB INTERSTITIAL 'Default' DISMISSED"));
        assertFalse(activity.isFinishing());

        // A TT interstitial that fails to render is dropped and another is loaded.
        NetworkInfo network = connectivity().getActiveNetworkInfo();
        passCooldown();
        // The fourth show comes back round to TT, and with no network its render fails.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        ADManager.geneAD(4);
        idle();
        assertEquals(1, logged("TT interstitial render fail:"));
        shadowOf(connectivity()).setActiveNetworkInfo(network);
        // The network is back before this 5 s wait, so a third TT load succeeds within it.
        idleFor(5);
        assertEquals(3, logged("TT interstitial load success"));
    }

    @Test
    public void rewardedCheckReadsZeroBeforeTheAdsLoadAndOneAfter() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Code 5 has no cooldown and returns nothing to check, so its posted check runs before
        // init asks for any ad.
        ADManager.geneAD(5); // posted before init asks for any ad
        controller.setup();
        idle();
        assertEquals(0, ADManager.geneAD(8));

        ADManager.geneAD(5);
        idle();
        assertEquals(1, ADManager.geneAD(8));
    }

    @Test
    public void rewardedShowsGoRoundTheProvidersAndReloadAndBackClosesChartboost() {
        MainActivity activity = launch();

        ADManager.geneAD(6);
        idle();
        assertEquals(1, logged("TT rewardVideoAd show"));
        assertEquals(2, logged("TT rewardVideoAdLoad"));

        ADManager.geneAD(6);
        idle();
        assertEquals(1, logged("GAD reward onAdShowedFullScreenContent"));
        assertEquals(2, logged("GAD reward onAdLoaded"));

        ADManager.geneAD(6);
        idle();
        // The open Chartboost rewarded video is closed by the back press, with
        // didDismissRewardedVideo posted.
        activity.onBackPressed();
        idle();
        assertEquals(1, logged("CB REWARDED 'Default' DISMISSED"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheAdMobBannerAndBackBeforeChartboostIsUpFinishes() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class)
                .create().start().resume(); // setup() would idle the looper and let the banner load
        AdView adView = adView(controller.get());

        controller.pause();
        idle();
        assertEquals(0, adView.getChildCount());
        // resume() posts the held answer again, and the box appears.
        controller.resume();
        idle();
        assertEquals(1, adView.getChildCount());
        // destroy() clears the box even though the load has already answered.
        controller.pause().stop().destroy();
        assertEquals(0, adView.getChildCount());

        // Chartboost has no open impression, so the back press is not consumed and the activity
        // finishes.
        MainActivity fresh = Robolectric.buildActivity(MainActivity.class).create().get();
        fresh.onBackPressed();
        assertTrue(fresh.isFinishing());
    }

    @Test
    public void admobRateDigitsGiveTheOrderWithThreeAsAdMob() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADManager manager = new ADManager();
        // Digit 3 also stands for AdMob, so Chartboost comes first, then AdMob, then TT.
        manager.init(activity, 534, "", "", "", "", 0, 0, 0, 0); // order "504"
        idle();

        ADManager.geneAD(2); // Chartboost has no banner, so AdMob's comes before TT's
        idle();
        assertEquals(View.VISIBLE, adView(activity).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bannerContainerTt).getVisibility());

        // Chartboost leads rewarded shows, so AdMob's video is not shown and Chartboost's stays
        // open until the back press.
        ADManager.geneAD(6);
        idle();
        assertEquals(0, logged("GAD reward onAdShowedFullScreenContent"));
        assertTrue(manager.onBackPressed());
    }

    @Test
    public void digitsOneTwoAndSixSetNothingUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // None of these digits name a provider, so nothing is added over the content and the
        // rewarded check stays 0.
        new ADManager().init(activity, 126, "", "", "", "", 0, 0, 0, 0);
        ADManager.geneAD(5);
        idle();

        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals(0, ADManager.geneAD(8));
    }

    @Test
    public void bannerLoadedAfterTheRequestShowsByItself() {
        // After create() alone, TT's init has not answered, so the request comes before any banner
        // has loaded.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        ADManager.geneAD(2); // TT's banner renders only after this request is handled
        idle();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerContainerTt).getVisibility());
        assertEquals(View.GONE, adView(activity).getVisibility());
    }

    @Test
    public void cooldownHoldsChecksAndShowsFromTheLastShow() {
        launch(); // pInt3 0: 60 s
        passCooldown();
        ADManager.geneAD(4);
        idle();
        // A check right after a show falls inside the cooldown.
        assertEquals(0, ADManager.geneAD(3));

        // 59 s is still under 60 s, so this show is dropped, and nothing is logged for it.
        idleFor(59);
        ADManager.geneAD(4);
        idle();
        assertEquals(0, logged("showInterstitial: 0")); // AdMob leads the order after the first show
        assertEquals(0, ADManager.geneAD(3));
        // 59 + 2 = 61 s since the last show, which passes 60 s; the dropped request at 59 s did
        // not restart the clock.
        idleFor(2);
        assertEquals(1, ADManager.geneAD(3));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // pInt3 90 sets a 90 s cooldown for this manager, so 61 s is too early and 61 + 30 = 91 s
        // is enough.
        new ADManager().init(activity, 4, "", "", "", "", 0, 0, 90, 0);
        passCooldown();
        ADManager.geneAD(4);
        idleFor(61);
        assertEquals(0, ADManager.geneAD(3));
        idleFor(30);
        assertEquals(1, ADManager.geneAD(3));
    }

    @Test
    public void initRunsOncePerInstance() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ADManager manager = new ADManager();
        manager.init(activity, 4, "", "", "", "", 0, 0, 0, 0);
        // The second init is ignored, so its order 0 does not replace TT's.
        manager.init(activity, 0, "", "", "", "", 0, 0, 0, 0);
        idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        ADManager.geneAD(2); // the order is still TT's alone
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bannerContainerTt).getVisibility());
    }

    @Test
    public void unknownCodeReturnsOne() {
        // Codes with no meaning assigned return 1.
        assertEquals(1, ADManager.geneAD(9));
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static AdView adView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // This depends on AdMob's wrapper being the first child of the content.
        return (AdView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private static void idle() {
        // idle() runs every task that is due now without moving the clock, while idleFor() also
        // moves the clock forward to run delayed tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * The clock starts anew in each test while ADManager's last show time lives on, so this idles
     * a cooldown at a time until a check is let through. That check is posted, not yet run.
     */
    private static void passCooldown() {
        while (ADManager.geneAD(3) == 0)
            idleFor(61);
    }

    /**
     * Counts only exact message matches, so log lines that carry a changing suffix are not
     * counted.
     */
    private static int logged(String message) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADManager"))
            if (item.msg.equals(message))
                count++;
        return count;
    }
}
