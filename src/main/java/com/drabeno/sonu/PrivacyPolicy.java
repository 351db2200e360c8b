/*
 * Activity showing a static layout; Back starts the home activity and finishes this one instead of
 * returning through the back stack.
 */
package com.drabeno.sonu;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicy extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        startActivity(new Intent(PrivacyPolicy.this, PhHome.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
