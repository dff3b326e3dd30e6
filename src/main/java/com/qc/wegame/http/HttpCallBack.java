/*
 * Receives the outcome of an asynchronous post made through HttpManager.
 */
package com.qc.wegame.http;

public  interface  HttpCallBack{
        void onSuccess(AdReportDataBean.DataResult result );
        void failed(int errorCode,String errorMsg);
    }
