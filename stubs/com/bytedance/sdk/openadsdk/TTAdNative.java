/*
 * Stand-in for the ad SDK's ad loader (an ad service, not served): a load hands over a local
 * rewarded video at once, already cached.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdNative {

    /**
     * Set by a test only: when not 0, the next load reports this code and nextLoadErrorMsg.
     */
    public static int nextLoadErrorCode;
    public static String nextLoadErrorMsg;

    public interface RewardVideoAdListener {
        void onError(int errorCode, String errorMsg);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        if (nextLoadErrorCode != 0) {
            int code = nextLoadErrorCode;
            nextLoadErrorCode = 0;
            listener.onError(code, nextLoadErrorMsg);
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached(ad);
    }
}
