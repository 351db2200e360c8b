/*
 * Sits between the home cards and the web view. It shows a banner ad and a start button that hands
 * the data extra received from PhHome on to Webview and closes this screen, while back returns to
 * a new PhHome.
 */
package com.drabeno.sonu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import b.i.b.MobileAds;

import c.c.b.a.a.AdRequest;
import c.c.b.a.a.AdSize;
import c.c.b.a.a.AdView;
import c.c.b.a.a.BaseAdView;
import c.d.a.b.AdsInitListener;

public class PhReady extends AppCompatActivity
{
    @Override
    public void onBackPressed()
    {
        startActivity(new Intent(PhReady.this,PhHome.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ph_ready);
        LinearLayout bannerContainer = findViewById(R.id.ph_rec);

            // initialize mobile ads and load the banner ad
            MobileAds.initialize(this , new AdsInitListener());
            // The AdView is added to ph_rec before its unit id and size are set, and loadAd is
            // called last with an AdRequest built from a fresh builder.
            BaseAdView adView = new AdView(this);
            bannerContainer.addView(adView);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // Banner Ids.
            adView.setAdSize(AdSize.BANNER);
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            adView.loadAd(adRequest);


        Intent intent = getIntent();
        // Read once and captured as final by the click listener. If the extra is missing,
        // getStringExtra returns null, and Webview receives null under the same key.
        final String data = intent.getStringExtra("data");

        final Button start = findViewById(R.id.phstartbtn);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent1 = new Intent(getApplicationContext(), Webview.class);
                intent1.putExtra("data", data);
                startActivity(intent1);
                finish();
            }
        });
    }
}
