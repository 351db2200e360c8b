/*
 * Activity that loads the URL from its "data" extra into a WebView; Back starts home and finishes,
 * rather than going back through web history.
 */
package com.drabeno.sonu;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the "data" URL, a web page or a bundled asset page. Links open inside the WebView.
 */
public class Webview extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Webview.this, PhHome.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.webview);
        // A plain WebViewClient keeps clicked links loading inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("data"));
    }
}
