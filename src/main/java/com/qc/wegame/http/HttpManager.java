/*
 * Sends JSON reports and queries to a fixed set of endpoints under baseUrl, which comes from the
 * baseUrl system property or a built-in default. Each public method fills a RequestBean or
 * DataBean, serializes it with Gson and posts it through the shared OkHttpClient. The reply is
 * decoded into AdReportDataBean and routed to an optional HttpCallBack. Calls that pass no
 * callback only log the reply. One lazily created instance holds the device's Android ID, which is
 * read once and stamped on every outgoing body.
 */
package com.qc.wegame.http;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.util.Log;

import com.bytedance.hume.readapk.HumeSDK;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qc.wegame.BaseApplication;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/***
 * 直接链接计数
 */

public class HttpManager {

    //baseurl
    private static final String baseUrl = System.getProperty("baseUrl", "https://service.example") ;
    //广告上报Url
    private static final String url = baseUrl+ "/submitAdBackMethod";
    //获取数据的Url
    private static final String getAppAdDataUrl = baseUrl+ "/getAppAdData";
    //激活上传
    private static final String uploadDayActiveUrl = baseUrl + "/uploadDayActive";
    //检查设备审核状态。
    private static final String uploadDeviceIdUrl = baseUrl + "/uploadDeviceId";


    /**
     * Set once in the constructor and reused by every request; checkDevice returns early while it
     * is empty.
     */
    private String androidId = "";

    /**
     * A single client serves every request, so all calls share its connection pool and dispatcher
     * threads.
     */
    private final OkHttpClient client;
    private   final Gson gson ;

    /**
     * Created lazily on the first getInstance(). The constructor reads BaseApplication.getContext(),
     * so that first call must come after the context exists.
     */
    private static HttpManager instance ;

    /**
     * Reads the Android ID here, so a later change to it is not picked up until the process
     * restarts.
     */
    @SuppressLint("HardwareIds")
    private HttpManager() {
        client = new OkHttpClient();
        gson = new Gson() ;
        androidId =  Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Later calls return the same object, so the client, the Gson instance and androidId are each
     * created once.
     */
    public static HttpManager getInstance(){
        if (instance==null){
            instance = new HttpManager() ;
        }
        return   instance ;
    }


    /***
     * 上报广告信息
     * @param  baseManager   广告基类
     * @param adType  1 激励视频  2 开屏广告
     * @param isClick  广告是否点击过
     */
    public void toUploadAdInfo(MediationBaseManager baseManager,int adType,boolean isClick){
        // Defaults used when there is no show information: "0.00" parses to 0.0f, and the other
        // fields are sent as empty strings.
        String  eCpm = "0.00" ;
        String  sdkName = "" ;
        String  slotId = "" ;
        String  scenarioId = "" ;
        // Both a null manager and a manager without show eCPM fall back to the defaults above.
        if (baseManager!=null && baseManager.getShowEcpm() != null) {
            MediationAdEcpmInfo showEcpm = baseManager.getShowEcpm();
            eCpm = showEcpm.getEcpm();
            sdkName = showEcpm.getSdkName();
            slotId = showEcpm.getSlotId();
            scenarioId = showEcpm.getScenarioId() ;
        }
        RequestBean bean = new RequestBean();
        bean.setCreateTime(System.currentTimeMillis());
        // The SDK gives eCPM as text; for example "12.5" becomes 12.5f in the body.
        bean.seteCpm(Float.parseFloat(eCpm));
        bean.setSdkName(sdkName);
        bean.setSlotId(slotId);
        bean.setScenarioId(scenarioId);
        bean.setPlatform("Android");
        bean.setAndroidId(androidId);
        bean.setAdTypeValue(adType);
        // Marks this report as a successful load; toUploadFailedEvent sends -1 instead.
        bean.setLoadState(1);
        // Only adType 1 gets the reward-video name; 2 or any other value is labelled as a splash
        // ad.
        bean.setAdTypeName(adType == 1  ?"激励视频":"开屏广告");
        //聚合广告平台的服务编号
        bean.setAppId("YOUR_APP_ID");
        //参看聚合广告平台的服务列表名称
        bean.setAppName("捉小猪");
        //代表该条信息要进行上报到聚合广告平台发布的服务展示广告
        bean.setJuHeState(1);
        //应用包名
        bean.setPckName("com.qc.wegame");
        // Fixed at 3 for every report sent from this method.
        bean.setAdLoadState(3);
        bean.setClick(isClick);
        //注意：如果上架的渠道与平台分配的包名不一致，那么这个参数，则为渠道包名。
        //如果上架渠道是和平台分配的包名一致，那么这个参数填写成main。
        String channel = HumeSDK.getChannel(BaseApplication.getContext());
        // Both a null channel and an empty channel fall back to "main".
        if (channel!=null && !channel.equals("")){
            bean.setChannel(channel);
        }else {
            bean.setChannel("main");
        }
        // No callback is given, so the server's reply is only logged.
        sendPostRequest(  gson.toJson(bean) ,url) ;
    }

    /***
     * 广告加载失败时上报
     * @param bean  失败信息
     * @param adType  1 激励视频  其他为开屏广告
     */
    public void  toUploadFailedEvent( RequestBean bean ,int adType){
        // A null bean is ignored without sending anything.
        if (bean ==null) return ;
        // Writes into the caller's own bean and leaves fields such as errorMsg, code, eCpm and
        // slotId as the caller set them.
        bean.setCreateTime(System.currentTimeMillis());
        bean.setAndroidId(androidId);
        bean.setPlatform("Android");
        bean.setAppId("YOUR_APP_ID");
        bean.setAppName("捉小猪");
        bean.setJuHeState(1);
        bean.setPckName("com.qc.wegame");
        // -1 marks a failed load, in contrast to the 1 sent by toUploadAdInfo.
        bean.setLoadState(-1);
        bean.setAdTypeValue(adType);
        bean.setAdTypeName(adType == 1  ?"激励视频":"开屏广告");
        String channel = HumeSDK.getChannel(BaseApplication.getContext());
        if (channel!=null && !channel.equals("")){
            bean.setChannel(channel);
        }else {
            bean.setChannel("main");
        }
        sendPostRequest(  gson.toJson(bean)  ,url) ;
    }


    /***
     * 获取配置参数
     * @param httpCallBack  结果回调
     */
    public void getDataReport(HttpCallBack httpCallBack){
        // The result arrives on httpCallBack from OkHttp's thread, not as a return value.
        DataBean bean = new DataBean();
        bean.setAndroidId(androidId);
        bean.setCurrentTime(System.currentTimeMillis());
        bean.setAppId("YOUR_APP_ID");
        sendPostRequest( gson.toJson(bean) ,getAppAdDataUrl,httpCallBack) ;
    }


    /**
     * Passes a null callback, so the reply is logged and then dropped.
     */
    public void sendPostRequest( String bodyStr ,String url ){
        sendPostRequest(bodyStr,url,null);
    }
    /***
     * 上传日活
     */
    public void uploadDayActive(){
        // Fire-and-forget: the outcome only appears in the log.
        DataBean bean = new DataBean();
        bean.setAndroidId(androidId);
        bean.setCurrentTime(System.currentTimeMillis());
        bean.setAppId("YOUR_APP_ID");
        bean.setAppName("捉小猪");
        sendPostRequest( gson.toJson(bean) , uploadDayActiveUrl) ;
    }


    public void checkDevice(HttpCallBack httpCallBack){
        // With no Android ID, nothing is sent and httpCallBack is never called.
        if (androidId.equals("")) return;
        DataBean bean = new DataBean();
        bean.setAndroidId(androidId);
        bean.setCurrentTime(System.currentTimeMillis());
        bean.setAppId("YOUR_APP_ID");
        bean.setAppName("捉小猪");
        sendPostRequest( gson.toJson(bean) , uploadDeviceIdUrl ,httpCallBack) ;
    }


    /**
     * Asynchronous: this returns at once, and the outcome arrives on OkHttp's thread. Transport
     * errors reach httpCallBack as failed(-1, message).
     */
    public void sendPostRequest( String bodyStr ,String url,HttpCallBack httpCallBack){
        // Every body is sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), bodyStr);
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("xyc", "onFailure: e="+e.getMessage());
                // Without a callback, a network failure is only logged.
                if (httpCallBack!=null){
                    httpCallBack.failed(-1, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once here, before the callback check, so every reply is logged
                // even when no one listens.
                String string = response.body().string();
                Log.d("xyc", "onResponse: response="+string);
                // Callers that passed no callback stop here.
                if (httpCallBack==null){
                    return;
                }

                // The HTTP status is not checked; success depends only on the JSON code. A body
                // that is empty or no JSON fails with the HTTP status.
                AdReportDataBean adDataReport;
                try {
                    // An empty body makes fromJson return null, and malformed JSON throws; both
                    // lead to the null branch below.
                    adDataReport = gson.fromJson(string, AdReportDataBean.class);
                } catch (JsonParseException e) {
                    adDataReport = null;
                }
                if (adDataReport == null) {
                    httpCallBack.failed(response.code(), string);
                } else if (adDataReport.getCode() == 0) {
                    // For example, {"code":0,"data":null} ends here as failed(500, ...).
                    if (adDataReport.getData() == null){
                        httpCallBack.failed(500,"结果为空");
                    }else {
                        httpCallBack.onSuccess(  adDataReport.getData() );
                    }
                }else {
                    // For example, {"code":3,"msg":"x"} is passed on as failed(3, "x").
                    httpCallBack.failed( adDataReport.getCode() ,adDataReport.getMsg());
                }
            }
        });
    }

}
