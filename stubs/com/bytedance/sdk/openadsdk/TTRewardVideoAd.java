/*
 * Stand-in for the ad SDK's rewarded video (an ad service, not served): showing it plays nothing
 * and runs the listener through a whole view that earns the reward.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTRewardVideoAd {

    /**
     * Set by a test only: the next show fails with a video error and earns no reward.
     */
    public static boolean nextShowVideoError;

    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No mediation network served this ad, so it has no eCPM info.
     */
    public MediationBaseManager getMediationManager() {
        return () -> null;
    }

    public void showRewardVideoAd(Activity activity) {
        listener.onAdShow();
        if (nextShowVideoError) {
            nextShowVideoError = false;
            listener.onVideoError();
        } else {
            listener.onVideoComplete();
            listener.onRewardArrived(true, 0, new Bundle());
        }
        listener.onAdClose();
    }
}
