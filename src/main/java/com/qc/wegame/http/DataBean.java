package com.qc.wegame.http;

import java.io.Serializable;

/**
 * Request body of getDataReport, uploadDayActive and checkDevice. Gson sends each field under its
 * own name; a string that was never set is left out.
 */
public class DataBean implements Serializable {

    private String androidId;
    private long currentTime;
    private String appId;
    private String appName;

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
