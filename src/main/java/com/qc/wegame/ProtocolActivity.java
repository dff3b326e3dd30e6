/*
 * Shows the user agreement from a bundled HTML asset in a WebView, without enabling JavaScript. It
 * is opened from both the consent dialog and the settings screen.
 */
package com.qc.wegame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class ProtocolActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.protocol_activity_layout);
        WebView webView = findViewById(R.id.protocol);
        webView.loadUrl("file:///android_asset/user_agreement.html");
    }
}
