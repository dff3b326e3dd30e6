/*
 * Stand-in for the ad SDK's entry point (an ad service, not served): init records the config,
 * start succeeds once init has run.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    /**
     * How often init ran in this process.
     */
    public static int initCount;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public interface InitCallback {
    }

    public static void init(Context context, TTAdConfig config) {
        initCount++;
    }

    public static void start(Callback callback) {
        if (initCount > 0) {
            callback.success();
        } else {
            callback.fail(4000, "init has not run");
        }
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
