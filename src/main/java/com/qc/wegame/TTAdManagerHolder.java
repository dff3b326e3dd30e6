/*
 * Wraps the ad SDK: a guarded one-time initialization with a fixed config, plus builders for
 * splash and reward ad slots. Each builder returns a new AdSlot on every call.
 */
package com.qc.wegame;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class TTAdManagerHolder {

    private static final String TAG = "xyc";

    private static boolean sInit;
    private static boolean sStart;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * The callback is handed to doInit, which does not use it.
     */
    public static void init(Context context, TTAdSdk.InitCallback callback) {
        doInit(context, callback);
    }

    public static AdSlot buildSplashAdSlot() {
        // The splash slot asks for an image the size of the full screen in pixels; for example, a
        // 1080×2340 screen gives an accepted size of 1080×2340.
        int width = UIUtils.getScreenWidthInPx(BaseApplication.getContext());

        int height = UIUtils.getScreenHeightInPx(BaseApplication.getContext());
        Log.d(TAG, "buildSplashAdSlot: width=" + width + "---" + "height=" + height);
        return new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID") // 开屏广告id
                .setImageAcceptedSize(width, height)
                .build();
    }

    /**
     * The reward slot uses mediation with sound on (setMuted false).
     */
    public static AdSlot buildRewardAdSlot() {
        return new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_CODE_ID")
                .setOrientation(1)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMuted(false)
                        .build())
                .build();
    }


    private static void doInit(Context context, TTAdSdk.InitCallback callback) {
        // Once sInit is set, later calls skip TTAdSdk.init; the flag is set only after init
        // returns.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            sInit= true;
        }

    }

    private static TTAdConfig buildConfig(Context context) {
        // The config turns mediation on, debug off and multi-process support off.
        return new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .appName("捉小猪")
                .useMediation(true)
                .debug(false)
                .themeStatus(0)
                .supportMultiProcess(false)
                .build();
    }
}
