// Stand-in for the TT (Pangle) ad SDK (no ad service behind it): just enough for ADManager to run.
package com.bytedance.sdk.openadsdk;

/** The SDK's settings. The stand-in has no service to apply them to, so the builder takes them. */
public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            return this;
        }

        public Builder needClearTaskReset() {
            return this;
        }

        /**
         * Returns an empty config; the SDK's builder keeps every setting.
         */
        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
