package com.renvabex.gravityorange2.gopy;

/**
 * Ad ids that ADManager uses for every provider that does not take its ids from init's pStr
 * arguments. The AdMob ids are Google's published test ad units; the others are placeholders for
 * the game's own account ids.
 */
public class ADDefaultId {
    /**
     * Public and not final, so other code can change them; ADManager sees whatever they hold when
     * it reads them.
     */
    public static String gad_default_banid = "ca-app-pub-3940256099942544/6300978111";
    public static String gad_default_interid = "ca-app-pub-3940256099942544/1033173712";
    public static String gad_default_rewardid = "ca-app-pub-3940256099942544/5224354917";

    public static String cb_default_appid = "your-chartboost-app-id";
    public static String cb_default_sign = "your-chartboost-app-signature";

    public static String tt_default_appid = "your-tt-app-id";
    public static String tt_default_banid = "your-tt-banner-slot-id";
    public static String tt_default_interid = "your-tt-interstitial-slot-id";
    public static String tt_default_videoid = "your-tt-rewarded-video-slot-id";
}
