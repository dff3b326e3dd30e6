/*
 * Hosts the Cocos game and serves rewarded video ads when the game asks for one. onShowAdListener
 * stores the requested type in a static field, shows a loading view and starts the ad SDK. On
 * success a reward ad is loaded, then shown once the SDK reports it cached. Load and display
 * failures are reported through HttpManager. When the ad closes, ad info is uploaded on a
 * background thread, and if a valid reward arrived, a JavaScript callback chosen by the stored
 * type runs on the GL thread.
 */
package com.qc.wegame;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.qc.wegame.http.HttpManager;
import com.qc.wegame.http.RequestBean;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class MainActivity extends AppActivity {

    private LinearLayout llLayout;
    private static String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TTAdManagerHolder's sInit guard turns repeated calls into no-ops, and doInit never uses
        // the callback, so passing null is harmless.
        TTAdManagerHolder.init(this, null);
    }

    @Override
    protected void onShowAdListener(String type) {
        super.onShowAdListener(type);
        // Static so the later onAdClose runnable can read it. A new request made before the ad
        // closes overwrites it, so the reward goes to the latest type.
        mType = type;
        Log.d("xyc", "onShowAdListener: type=" + type);
        // The loading view is dismissed by a failed start, or by the load's onError or
        // onRewardVideoCached.
        ViewLoading.show(activity, "加载中");
        // TTAdSdk.start is called on every ad request, not once; each success loads a fresh ad.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                startShowAd();
            }

            @Override
            public void fail(int code, String msg) {
                ViewLoading.dismiss(activity);
            }
        });
    }

    private static void startShowAd() {
        Log.d("xyc", "startShowAd: ");
        // A new TTAdNative is created for each load.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        mTTAdNative.loadRewardVideoAd(TTAdManagerHolder.buildRewardAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.d("xyc", "onError: errorMsg=" + errorMsg);
                ViewLoading.dismiss(activity);
                // A load failure is reported with adLoadState 1, which sets it apart from a
                // display failure (state 2, in onVideoError). This upload is called directly on
                // the callback's thread.
                RequestBean requestBean = new RequestBean();
                requestBean.setAdLoadState(1);
                requestBean.setCode(errorCode);
                requestBean.setErrorMsg(errorMsg);
                requestBean.setSlotId("YOUR_SLOT_ID");
                HttpManager.getInstance().toUploadFailedEvent(requestBean, 1);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // 广告加载成功
                Log.d("xyc", "onRewardVideoAdLoad: 广告加载成功");
            }

            // The ad is shown only after this cached callback, not after onRewardVideoAdLoad, and
            // the loading view is removed here just before it is shown.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // 缓存
                Log.d("xyc", "onRewardVideoCached: 广告缓存成功");
                ViewLoading.dismiss(activity);
                showRewardAd(ad);
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    private static void showRewardAd(TTRewardVideoAd ttRewardVideoAd) {
        // A null ad returns silently and nothing is shown.
        if (ttRewardVideoAd == null) return;
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            // Per-ad state: each call builds a new listener, so both flags start false for every
            // shown ad. isClick comes from bar clicks and isReward from onRewardArrived; both are
            // read in onAdClose.
            boolean isReward = false;
            boolean isClick = false;

            @Override
            public void onAdShow() {
                Log.d("xyc", "onAdShow: ");
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d("xyc", "onAdVideoBarClick: ");
                isClick = true;
            }

            @Override
            public void onAdClose() {
                // 上传广告信息的日志
                MediationBaseManager mediationManager = ttRewardVideoAd.getMediationManager();
                // The mediation manager is fetched on the callback thread and passed to the
                // upload, which runs on its own thread together with the click flag.
                new Thread(() -> HttpManager.getInstance().toUploadAdInfo(mediationManager, 1, isClick)).start();
                // The game is notified only on close, and only if the last onRewardArrived call
                // reported a valid reward.
                if (isReward) {
                    // evalString is posted to the GL thread, where the Cocos JavaScript engine
                    // runs.
                    Cocos2dxHelper.runOnGLThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("xyc", "success: evalString");
                            // "reword" calls foo.onAdMethod(); "sprite" and "hammer" pass their
                            // own name to adTool.onAdMethod. Any other type gets no call.
                            if (mType.equals("reword")) {
                                Cocos2dxJavascriptJavaBridge.evalString("foo.onAdMethod()");
                            }

                            if (mType.equals("sprite")) {
                                Cocos2dxJavascriptJavaBridge.evalString("adTool.onAdMethod('sprite')");
                            }

                            if (mType.equals("hammer")) {
                                Cocos2dxJavascriptJavaBridge.evalString("adTool.onAdMethod('hammer')");
                            }

                        }
                    });
                }

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

                // A display failure is reported on a new thread with adLoadState 2 and a fixed
                // code of 500.
                new Thread(() -> {
                    RequestBean requestBean = new RequestBean();
                    requestBean.setAdLoadState(2);
                    requestBean.setCode(500);
                    requestBean.setSlotId("YOUR_SLOT_ID");
                    requestBean.setErrorMsg("广告展示错误");
                    HttpManager.getInstance().toUploadFailedEvent(requestBean, 1);
                }).start();

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                isReward = isRewardValid;
            }

            @Override
            public void onSkippedVideo() {

            }
        });
        ttRewardVideoAd.showRewardVideoAd(activity);
    }
}
