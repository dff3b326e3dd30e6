package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's Cocos activity. The game script asks for a rewarded video through the engine's Java
 * bridge: jsb.reflection.callStaticMethod("org/cocos2dx/javascript/AppActivity", "showAd",
 * "(Ljava/lang/String;)V", type).
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * The running game activity, set when it is created, for the static calls from the script.
     */
    public static AppActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    /**
     * Called by the script on the GL thread; hands the type to onShowAdListener on the UI thread.
     */
    public static void showAd(final String type) {
        activity.runOnUiThread(() -> activity.onShowAdListener(type));
    }

    /**
     * Subclasses show the ad for the type.
     */
    protected void onShowAdListener(String type) {
    }
}
