/*
 * Checks HttpManager's uploads and callbacks against the local report server. It covers ad reports
 * and failed events to the submit path, the daily-activity upload, the device check and the data
 * report, whose answer becomes onSuccess or failed by its result code. Requests are taken from the
 * server one at a time through body. Each assert therefore also proves which request came next,
 * and that a skipped upload sent nothing.
 */
package com.qc.wegame;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.google.gson.JsonObject;
import com.qc.wegame.http.AdReportDataBean;
import com.qc.wegame.http.HttpCallBack;
import com.qc.wegame.http.HttpManager;
import com.qc.wegame.http.RequestBean;

import org.junit.Test;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HttpManagerTest extends ReportServerTestBase {

    /**
     * Callbacks may arrive on the HTTP client's thread, so they reach the test thread through this
     * queue as one line each.
     */
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();

    private final HttpCallBack callBack = new HttpCallBack() {
        @Override
        public void onSuccess(AdReportDataBean.DataResult result) {
            results.add("onSuccess " + result.getAndroidId());
        }

        @Override
        public void failed(int errorCode, String errorMsg) {
            results.add("failed " + errorCode + " " + errorMsg);
        }
    };

    /**
     * Taking the /getAppAdData request here keeps a later body call from reading it. poll gives
     * null if no callback came within 10 s.
     */
    private String dataReport(String answer) throws Exception {
        server.setDispatcher(answer(answer));
        HttpManager.getInstance().getDataReport(callBack);
        body("/getAppAdData");
        return results.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void adReportCarriesShownAdEcpmOrDefaults() throws Exception {
        HttpManager.getInstance().toUploadAdInfo(
                () -> new MediationAdEcpmInfo("12.5", "pangle", "slot-1", "scene-1"), 1, true);
        JsonObject shown = body(SUBMIT);
        assertEquals(12.5f, shown.get("eCpm").getAsFloat(), 0f);
        assertEquals("pangle", shown.get("sdkName").getAsString());
        assertEquals("slot-1", shown.get("slotId").getAsString());
        assertEquals("scene-1", shown.get("scenarioId").getAsString());
        assertEquals("激励视频", shown.get("adTypeName").getAsString());
        assertTrue(shown.get("isClick").getAsBoolean());
        // androidId is the ANDROID_ID the base class sets, and the channel is expected to be main.
        assertEquals("test-android-id", shown.get("androidId").getAsString());
        assertEquals("main", shown.get("channel").getAsString());

        // Without a manager the eCPM is 0 and the text fields are empty strings, not missing. Type
        // 2 is named as the splash ad.
        HttpManager.getInstance().toUploadAdInfo(null, 2, false);
        JsonObject none = body(SUBMIT);
        assertEquals(0f, none.get("eCpm").getAsFloat(), 0f);
        assertEquals("", none.get("sdkName").getAsString());
        assertEquals("", none.get("slotId").getAsString());
        assertEquals("开屏广告", none.get("adTypeName").getAsString());
        assertEquals(3, none.get("adLoadState").getAsInt());
        assertFalse(none.get("isClick").getAsBoolean());
    }

    @Test
    public void failedEventKeepsCallersFieldsAndNullSendsNothing() throws Exception {
        RequestBean bean = new RequestBean();
        bean.setCode(7);
        bean.setErrorMsg("timeout");
        // The caller's code and message pass through unchanged, and the upload adds loadState -1
        // and the name of type 2.
        HttpManager.getInstance().toUploadFailedEvent(bean, 2);
        JsonObject event = body(SUBMIT);
        assertEquals(7, event.get("code").getAsInt());
        assertEquals("timeout", event.get("errorMsg").getAsString());
        assertEquals(-1, event.get("loadState").getAsInt());
        assertEquals("开屏广告", event.get("adTypeName").getAsString());

        // A null bean must send nothing: the very next request has to be the daily-activity
        // upload, or body fails on the path.
        HttpManager.getInstance().toUploadFailedEvent(null, 1);
        HttpManager.getInstance().uploadDayActive();
        assertEquals("test-android-id", body("/uploadDayActive").get("androidId").getAsString());
    }

    @Test
    public void dataReportCallsBackByResultCode() throws Exception {
        // Code 0 with data gives onSuccess with its androidId, and code 0 without data gives
        // failed 500. Any other code passes its code and msg on. A body that is not JSON, or an
        // empty one, gives failed 200 with the raw body.
        assertEquals("onSuccess a1", dataReport("{\"code\":0,\"data\":{\"androidId\":\"a1\"}}"));
        assertEquals("failed 500 结果为空", dataReport("{\"code\":0}"));
        assertEquals("failed 3 bad", dataReport("{\"code\":3,\"msg\":\"bad\"}"));
        assertEquals("failed 200 <html></html>", dataReport("<html></html>"));
        assertEquals("failed 200 ", dataReport(""));

        // A dropped connection gives failed -1 with the client's error text. The wait is longer
        // because this failure can take more time to surface than an answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        HttpManager.getInstance().getDataReport(callBack);
        String failure = results.poll(20, TimeUnit.SECONDS);
        assertTrue(failure, failure.startsWith("failed -1 "));
    }

    @Test
    public void deviceCheckNeedsAnAndroidId() throws Exception {
        // The default answer {"code":0} has no data, so a device check that does send ends in
        // failed 500.
        HttpManager.getInstance().checkDevice(callBack);
        assertEquals("test-android-id", body("/uploadDeviceId").get("androidId").getAsString());
        assertEquals("failed 500 结果为空", results.poll(10, TimeUnit.SECONDS));

        // With an empty ANDROID_ID, the check sends no request and calls back neither way. The
        // day-active upload is still sent and is the next request.
        useAndroidId("");
        HttpManager.getInstance().checkDevice(callBack);
        HttpManager.getInstance().uploadDayActive();
        body("/uploadDayActive");
        assertTrue(results.isEmpty());
    }
}
