// Stand-in for the TT (Pangle) ad SDK (no ad service behind it): just enough for ADManager to run.
package com.bytedance.sdk.openadsdk;

/** An ad request. The stand-in keeps the accepted size, in dp, for the views it renders. */
public class AdSlot {
    final float acceptedWidth;
    final float acceptedHeight;

    private AdSlot(float acceptedWidth, float acceptedHeight) {
        this.acceptedWidth = acceptedWidth;
        this.acceptedHeight = acceptedHeight;
    }

    public static class Builder {
        private float acceptedWidth;
        private float acceptedHeight;

        /**
         * Ignores the id, which the SDK's slot keeps to name its unit.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            acceptedWidth = width;
            acceptedHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(acceptedWidth, acceptedHeight);
        }
    }
}
