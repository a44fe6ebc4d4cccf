// Stand-in for the TT (Pangle) ad SDK (no ad service behind it): just enough for ADManager to run.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static boolean initSuccess;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Answers later on the main looper with success. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        // Never calls fail, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess = true;
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
