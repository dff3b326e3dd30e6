/*
 * Stand-in for the Cocos2d-x engine's JavaScript bridge: no script engine is here, so the script
 * text is logged under the tag Cocos2dxJavascriptJavaBridge instead of evaluated.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.i("Cocos2dxJavascriptJavaBridge", script);
    }
}
