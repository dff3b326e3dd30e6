/*
 * Checks the hidden report on the settings page. Opening the page fetches today's ad data. A run
 * of quick taps on the version row then shows that data in a dialog, but only once the answer has
 * arrived. A latch holds the server's answer so that taps can be made both before and after it
 * lands.
 */
package com.qc.wegame;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SettingsReportTest extends ReportServerTestBase {

    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
        }
    }

    /**
     * The taps are timed by the real clock: a tap after the 2 s pause is a slow one. The report
     * is held back by the server until the first taps are done.
     */
    @Test
    public void eleventhQuickTapShowsTodaysReportOnceItIsIn() throws Exception {
        CountDownLatch answered = new CountDownLatch(1);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // The answer waits on the latch for up to 10 s, so the activity holds no result
                // until countDown.
                answered.await(10, TimeUnit.SECONDS);
                return new MockResponse().setBody("{\"code\":0,\"data\":{\"androidId\":\"a1\","
                        + "\"todayPerPrice\":1.5,\"totalAmout\":12.345,\"showCount\":9,\"failShow\":2}}");
            }
        });
        SettingsMainActivity activity = Robolectric.buildActivity(SettingsMainActivity.class).setup().get();
        assertEquals("test-android-id", body("/getAppAdData").get("androidId").getAsString());
        View version = activity.findViewById(R.id.rlVersion);
        Thread.sleep(2000);
        // Twelve quick taps before the answer show no dialog.
        tap(version, 12);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        answered.countDown();
        Field result = SettingsMainActivity.class.getDeclaredField("resultBean");
        result.setAccessible(true);
        // Polls every 50 ms, up to 200 times or about 10 s, until the activity has stored the
        // answer.
        for (int i = 0; i < 200 && result.get(activity) == null; i++) {
            Thread.sleep(50);
        }
        // Ten quick taps and then one slow tap after the pause show nothing yet. The next quick
        // tap, the eleventh quick one, opens the report.
        tap(version, 10);
        Thread.sleep(2000);
        tap(version, 1);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        tap(version, 1);
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(report.isShowing());
        // todayPerPrice 1.5 shows as 1.50 and totalAmout 12.345 as 12.35, both to two places,
        // while the counts show as they are.
        assertEquals("ID：a1\n当前视频单价：1.50\n今日预估收益：12.35\n今日展示广告数：9\n今日广告失败数：2",
                ((TextView) report.findViewById(R.id.message)).getText().toString());
        report.findViewById(R.id.negative_button).performClick();
        assertFalse(report.isShowing());
    }
}
