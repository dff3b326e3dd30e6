/*
 * Holds the JSON reply from the report server as Gson decodes it in HttpManager's response
 * handler: a numeric code, a message and a nested DataResult. Only a reply with code 0 and
 * non-null data counts as success, and then only the DataResult reaches HttpCallBack.onSuccess;
 * any other reply goes to failed.
 */
package com.qc.wegame.http;

import java.io.Serializable;

public class AdReportDataBean implements Serializable {

    /**
     * Stays 0 when the reply has no code key, so a reply that carries only data still counts as
     * success.
     */
    private  int code ;
    private  String msg ;
    /**
     * Null when the key is missing or JSON null; HttpManager then reports failed(500, ...) even if
     * code is 0.
     */
    private DataResult data ;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataResult getData() {
        return data;
    }

    public void setData(DataResult data) {
        this.data = data;
    }

    /**
     * Gson maps each JSON key to the field of the same name, since no other mapping is declared,
     * so renaming a field here stops that value from being filled.
     */
    public class DataResult implements Serializable{
        private   int checkPassState  ;
        private   String _id ;
        /**
         * Numeric fields missing from the reply keep their default of 0.
         */
        private   float todayPerPrice ;
        private   float totalAmout ;
        private   int showCount ;
        private int failShow ;
        private String dayTime ;

        private String androidId ;

        public int getCheckPassState() {
            return checkPassState;
        }

        public void setCheckPassState(int checkPassState) {
            this.checkPassState = checkPassState;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public float getTodayPerPrice() {
            return todayPerPrice;
        }

        public void setTodayPerPrice(float todayPerPrice) {
            this.todayPerPrice = todayPerPrice;
        }

        public float getTotalAmout() {
            return totalAmout;
        }

        public void setTotalAmout(float totalAmout) {
            this.totalAmout = totalAmout;
        }

        public int getShowCount() {
            return showCount;
        }

        public void setShowCount(int showCount) {
            this.showCount = showCount;
        }

        public int getFailShow() {
            return failShow;
        }

        public void setFailShow(int failShow) {
            this.failShow = failShow;
        }

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public String getAndroidId() {
            return androidId;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        /**
         * Covers all eight fields, which makes it usable for logging a full result.
         */
        @Override
        public String toString() {
            return "DataResult{" +
                    "_id='" + _id + '\'' +
                    ", todayPerPrice=" + todayPerPrice +
                    ", totalAmout=" + totalAmout +
                    ", showCount=" + showCount +
                    ", failShow=" + failShow +
                    ", dayTime='" + dayTime + '\'' +
                    ", androidId='" + androidId + '\'' +
                    ", checkPassState=" + checkPassState +
                    '}';
        }
    }

}
