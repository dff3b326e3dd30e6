/*
 * Drives the rewarded-video flow from the game script's request to its results. showAd hands a
 * type to the running game activity. That activity shows a loading dialog, starts the ad SDK, then
 * loads and plays the video. Afterwards it posts to the report server and, for some types, runs a
 * script call. The static hooks TTAdSdk.initCount, TTAdNative.nextLoadErrorCode and
 * TTRewardVideoAd.nextShowVideoError steer each case into success, load error, start failure or
 * video error.
 */
package com.qc.wegame;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.JsonObject;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameTest extends ReportServerTestBase {

    private static void launch() {
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** What the game script asks for, as the engine's bridge calls it. */
    private static void requestAd(String type) {
        // Idling the main looper runs everything the ad flow queued, so the dialog, the reports
        // and the script calls are all done before the asserts.
        AppActivity.showAd(type);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> scriptCalls() {
        List<String> calls = new ArrayList<>();
        // Each message logged under the engine bridge's tag counts as one script call, in log
        // order.
        ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").forEach(log -> calls.add(log.msg));
        return calls;
    }

    @Test
    public void adSdkStartsOncePerProcess() {
        launch();
        launch();
        // Two launches in one process run the SDK's init only once.
        assertEquals(1, TTAdSdk.initCount);
    }

    @Test
    public void rewardRunsTheScriptCallOfItsType() throws Exception {
        launch();
        for (String type : new String[]{"reword", "sprite", "hammer", "other"}) {
            requestAd(type);
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof ProgressDialog);
            assertEquals("加载中", shadowOf((ProgressDialog) loading).getMessage().toString());
            assertFalse(loading.isShowing());
            JsonObject report = body(SUBMIT);
            // Each type is reported as a rewarded video, type 1. isClick stays false because the
            // video bar is never clicked.
            assertEquals(1, report.get("adTypeValue").getAsInt());
            assertEquals("激励视频", report.get("adTypeName").getAsString());
            assertEquals(1, report.get("loadState").getAsInt());
            assertEquals(3, report.get("adLoadState").getAsInt());
            assertFalse(report.get("isClick").getAsBoolean());
        }
        // "reword" runs the fixed call foo.onAdMethod(), while "sprite" and "hammer" pass their
        // own name to adTool.onAdMethod. "other" runs nothing, so four requests give three calls.
        assertEquals(Arrays.asList("foo.onAdMethod()", "adTool.onAdMethod('sprite')",
                "adTool.onAdMethod('hammer')"), scriptCalls());
    }

    @Test
    public void loadErrorClosesLoadingAndPostsFailedEvent() throws Exception {
        launch();
        // The next load fails with this code, and the failed event must carry the code, the
        // message and the slot id.
        TTAdNative.nextLoadErrorCode = 40001;
        TTAdNative.nextLoadErrorMsg = "no ad";
        requestAd("reword");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsonObject event = body(SUBMIT);
        assertEquals(1, event.get("adLoadState").getAsInt());
        assertEquals(40001, event.get("code").getAsInt());
        assertEquals("no ad", event.get("errorMsg").getAsString());
        assertEquals("YOUR_SLOT_ID", event.get("slotId").getAsString());
        // adLoadState marks where the flow stopped: 1 here, 2 for a video error and 3 for a full
        // view. loadState -1 marks a failure.
        assertEquals(-1, event.get("loadState").getAsInt());
        assertTrue(scriptCalls().isEmpty());
    }

    @Test
    public void failedStartClosesLoading() {
        launch();
        // initCount is static for the whole process. It is zeroed so the SDK start fails, then
        // restored in finally so later tests still find the SDK initialised.
        int inits = TTAdSdk.initCount;
        TTAdSdk.initCount = 0;
        try {
            requestAd("reword");
        } finally {
            TTAdSdk.initCount = inits;
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(scriptCalls().isEmpty());
    }

    @Test
    public void videoErrorPostsFailedEventAndEarnsNothing() throws Exception {
        launch();
        TTRewardVideoAd.nextShowVideoError = true;
        requestAd("reword");
        JsonObject first = body(SUBMIT);
        JsonObject second = body(SUBMIT);
        // The shown-ad report and the failed event come as two posts in no fixed order, so the
        // event is picked out by its loadState of -1.
        JsonObject event = first.get("loadState").getAsInt() == -1 ? first : second;
        JsonObject report = event == first ? second : first;
        assertEquals(2, event.get("adLoadState").getAsInt());
        assertEquals(500, event.get("code").getAsInt());
        assertEquals("广告展示错误", event.get("errorMsg").getAsString());
        assertEquals(1, report.get("loadState").getAsInt());
        assertTrue(scriptCalls().isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void adSlotsAskForTheScreenAndTheRewardVideo() {
        AdSlot splash = TTAdManagerHolder.buildSplashAdSlot();
        // The qualifiers give a 360 by 640 dp screen at xhdpi, two pixels per dp, so the splash
        // slot asks for 720 by 1280 px.
        assertEquals(720, splash.getImgAcceptedWidth());
        assertEquals(1280, splash.getImgAcceptedHeight());
        AdSlot reward = TTAdManagerHolder.buildRewardAdSlot();
        assertEquals("YOUR_REWARD_CODE_ID", reward.getCodeId());
        assertEquals(1, reward.getOrientation());
    }
}
