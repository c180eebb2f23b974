package com.zalvara.asan.rishta.marrymax.nikah.matrimony;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows, in a WebView, the page whose address came in the "value" extra.
 */
public class Activity_Submit_Profile extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__submit__profile);

        WebView webView = findViewById(R.id.id_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("value"));
    }
}
