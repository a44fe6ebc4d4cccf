package com.renvabex.gravityorange2.gopy;

import android.app.Activity;
import android.os.Bundle;

/**
 * The start: sets up ADManager and hands it the Activity's lifecycle. The game's code asks for ads
 * with ADManager.geneAD.
 */
public class MainActivity extends Activity {
    /**
     * init runs once per instance, so each Activity gets its own setup.
     */
    private final ADManager adManager = new ADManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 405: TT first, then AdMob, then Chartboost; empty ids take ADDefaultId's; 0 keeps the 60 s
        // interstitial cooldown.
        adManager.init(this, 405, "", "", "", "", 0, 0, 0, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        adManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adManager.onResume();
    }

    @Override
    protected void onPause() {
        // ADManager goes down before the Activity, the reverse of the way up.
        adManager.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        adManager.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        adManager.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // True means ADManager took the press, such as closing an open Chartboost ad.
        if (!adManager.onBackPressed())
            super.onBackPressed();
    }
}
