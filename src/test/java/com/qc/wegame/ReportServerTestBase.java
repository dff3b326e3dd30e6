package com.qc.wegame;

import android.provider.Settings;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qc.wegame.http.HttpManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Plays the report server on this machine. HttpManager reads the system property baseUrl once, so
 * one server serves every test; each test starts with a new HttpManager and ANDROID_ID.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ReportServerTestBase {

    static final String SUBMIT = "/submitAdBackMethod";
    static final MockWebServer server = new MockWebServer();

    static {
        try {
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("baseUrl", "http://" + server.getHostName() + ":" + server.getPort());
    }

    @Before
    public void resetReportServer() throws Exception {
        server.setDispatcher(answer("{\"code\":0}"));
        while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
            // requests left over from an earlier test
        }
        useAndroidId("test-android-id");
    }

    /** Sets ANDROID_ID and drops HttpManager's instance, which reads it once. */
    static void useAndroidId(String androidId) throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, androidId);
        Field instance = HttpManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static Dispatcher answer(String body) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(body);
            }
        };
    }

    /** The JSON body of the next request, which must go to path. */
    static JsonObject body(String path) throws InterruptedException {
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull("no request to " + path, request);
        assertEquals(path, request.getPath());
        return new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class);
    }
}
