/*
 * A mutable payload for one ad report, serialized by Gson so that each field name becomes a JSON
 * key. HttpManager.toUploadAdInfo fills a fresh bean for a shown ad. For a failed load, the caller
 * creates the bean, and toUploadFailedEvent adds the device, app and channel fields before
 * sending. With Gson's default settings, fields left null are left out of the JSON body.
 */
package com.qc.wegame.http;

import java.io.Serializable;

public class RequestBean implements Serializable {

     private String  channel ;
     private long createTime ; //只进行获取当前时间的毫秒
     /**
      * Parsed from the SDK's text value, and 0 when no show information exists.
      */
     private float eCpm ;
     private String  sdkName ;
     private String  platform ;//平台：Android
     private String  androidId ;
     /**
      * HttpManager never sets this, so it stays null and is left out of the JSON unless a caller
      * sets it.
      */
     private String  oAid ;
     private String  slotId ; //广告位ID
     //广告场景ID
     private String scenarioId;
     private String adTypeName ; //广告类型名称  如激励视频   开屏广告等
     private int adTypeValue ; //广告类型值 如激励视频1 开屏2 等
     private String  appId ;  // 聚合广告平台的服务编号
     private String  appName ;
     /**
      *1、代表该条信息要进行上报到聚合广告平台发布的服务展示广告
      * 0、默认值
      */
     private int  juHeState = 0 ;
     private String  pckName ; //应用包名

     /**
      * Sent under the key isClick, even though the accessors are named isClick and setClick; only
      * toUploadAdInfo sets it.
      */
     private boolean isClick ;
     /**
      * Not set by HttpManager; a caller fills this and code before passing the bean to
      * toUploadFailedEvent.
      */
     private String errorMsg ;
     private  int code ;

     /**
      * toUploadAdInfo sets 3; a failure report keeps whatever the caller set, which is 0 by
      * default.
      */
     private  int  adLoadState ;

     //广告加载状态 1成功 -1失败
     private int loadState ;

     public String getChannel() {
          return channel;
     }

     public int getLoadState() {
          return loadState;
     }

     public void setLoadState(int loadState) {
          this.loadState = loadState;
     }

     public void setChannel(String channel) {
          this.channel = channel;
     }

     public boolean isClick() {
          return isClick;
     }

     /**
      * Writes the isClick field, the one that is serialized.
      */
     public void setClick(boolean click) {
          isClick = click;
     }

     public String getScenarioId() {
          return scenarioId;
     }

     public void setScenarioId(String scenarioId) {
          this.scenarioId = scenarioId;
     }

     public int getCode() {
          return code;
     }

     public void setCode(int code) {
          this.code = code;
     }

     public String getErrorMsg() {
          return errorMsg;
     }

     public void setErrorMsg(String errorMsg) {
          this.errorMsg = errorMsg;
     }

     public int getAdLoadState() {
          return adLoadState;
     }

     public void setAdLoadState(int adLoadState) {
          this.adLoadState = adLoadState;
     }

     public String getAppId() {
          return appId;
     }

     public void setAppId(String appId) {
          this.appId = appId;
     }

     public String getAppName() {
          return appName;
     }

     public void setAppName(String appName) {
          this.appName = appName;
     }

     public int getJuHeState() {
          return juHeState;
     }

     public void setJuHeState(int juHeState) {
          this.juHeState = juHeState;
     }

     public String getPckName() {
          return pckName;
     }

     public void setPckName(String pckName) {
          this.pckName = pckName;
     }

     public String getAdTypeName() {
          return adTypeName;
     }

     public void setAdTypeName(String adTypeName) {
          this.adTypeName = adTypeName;
     }

     public int getAdTypeValue() {
          return adTypeValue;
     }

     public void setAdTypeValue(int adTypeValue) {
          this.adTypeValue = adTypeValue;
     }

     public long getCreateTime() {
          return createTime;
     }

     public void setCreateTime(long createTime) {
          this.createTime = createTime;
     }

     /**
      * Named to match the eCpm field.
      */
     public float geteCpm() {
          return eCpm;
     }

     public void seteCpm(float eCpm) {
          this.eCpm = eCpm;
     }

     public String getSdkName() {
          return sdkName;
     }

     public void setSdkName(String sdkName) {
          this.sdkName = sdkName;
     }

     public String getPlatform() {
          return platform;
     }

     public void setPlatform(String platform) {
          this.platform = platform;
     }

     public String getAndroidId() {
          return androidId;
     }

     public void setAndroidId(String androidId) {
          this.androidId = androidId;
     }

     public String getoAid() {
          return oAid;
     }

     public void setoAid(String oAid) {
          this.oAid = oAid;
     }

     public String getSlotId() {
          return slotId;
     }

     public void setSlotId(String slotId) {
          this.slotId = slotId;
     }

     /**
      * Leaves out channel, scenarioId, isClick, errorMsg, code, adLoadState and loadState, so this
      * text does not show the full JSON that is sent.
      */
     @Override
     public String toString() {
          return "RequestBean{" +
                  "createTime=" + createTime +
                  ", eCpm=" + eCpm +
                  ", sdkName='" + sdkName + '\'' +
                  ", platform='" + platform + '\'' +
                  ", androidId='" + androidId + '\'' +
                  ", oAid='" + oAid + '\'' +
                  ", slotId='" + slotId + '\'' +
                  ", adTypeName='" + adTypeName + '\'' +
                  ", adTypeValue=" + adTypeValue +
                  ", appId='" + appId + '\'' +
                  ", appName='" + appName + '\'' +
                  ", juHeState=" + juHeState +
                  ", pckName='" + pckName + '\'' +
                  '}';
     }
}
