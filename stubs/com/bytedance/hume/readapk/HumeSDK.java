/*
 * Stand-in for the channel reader HumeSDK, an ad service's package that is not served: this build
 * packs no channel into the app, so none is found.
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return null;
    }
}
