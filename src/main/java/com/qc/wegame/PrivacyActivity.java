/*
 * Shows the privacy policy by loading a fixed remote page into a WebView with JavaScript enabled.
 * It is opened from both the consent dialog and the settings screen.
 */
package com.qc.wegame;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class PrivacyActivity extends AppCompatActivity {

    /**
     * The lint suppression covers the setJavaScriptEnabled call below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_activity_layout);

        WebView webView = findViewById(R.id.protocol);

        WebSettings webSettings = webView.getSettings();

        //允许使用js
        webSettings.setJavaScriptEnabled(true);

        //加载一个网页
        webView.loadUrl("https://privacy-policy.example");
    }
}
