/*
 * Stand-in for the ad SDK's mediation options of an ad request (an ad service, not served): the
 * stand-in plays no sound, so muting changes nothing.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {

    public static class Builder {

        public Builder setMuted(boolean muted) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
