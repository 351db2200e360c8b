/*
 * Shows a progress bar at startup and then moves to PhHome. With an active network it fetches an
 * app open ad and polls for it with a ten-second CountDownTimer; without one it waits 3 s. The
 * no-network path and the timer's finish both reach home through navigateToHome, which adds a
 * further 400 ms before starting PhHome and finishing this screen.
 */
package com.drabeno.sonu;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import b.i.b.MobileAds;

import c.c.b.a.a.y.InitializationStatus;
import c.c.b.a.a.y.OnInitializationCompleteListener;
import c.c.b.a.a.z.c.AdLog;
import ads.rtb.bridge.AppOpenAd;
import c.d.a.b.AppOpenAdCallback;
import c.d.a.b.AppOpenManager;
import ads.dynamic.WrappedObject;

public class SplashScreen extends AppCompatActivity {

    public ProgressBar progressBar;
    public AppOpenManager appOpenManager;
    public CountDownTimer countDownTimer;

    /**
     * Posts to a Handler on the current thread's looper and runs 400 ms later. It finishes the
     * splash so that back from PhHome does not return to it.
     */
    public void navigateToHome() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intentSplash = new Intent(SplashScreen.this, PhHome.class);
                startActivity(intentSplash);
                finish();
            }
        }, 400);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        progressBar = findViewById(R.id.progressBar_spls);

            // The completion listener is empty, so nothing waits for initialization before the
            // connectivity check below.
            MobileAds.initialize(SplashScreen.this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus status) {

                }
            });

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A null active network info means there is no connection, which takes the 3 s fallback
        // path.
        if(cm.getActiveNetworkInfo()!=null)
        {
            appOpenManager = new AppOpenManager(SplashScreen.this);

            appOpenManager.fetchAd(getResources().getString(R.string.OpenApp_Ids));

            // Checks appOpenManager.isAdLoaded once a second for up to 10 s. The first tick that
            // finds it true cancels the timer, which also stops onFinish.
            countDownTimer = new CountDownTimer(10000,1000) {
                // This method is called every 1 second
                public void onTick(long millisUntilFinished) {
                    if (appOpenManager.isAdLoaded){
                        progressBar.setVisibility(View.GONE);
                        // Shows the ad only when no app open ad is already showing and an ad
                        // object exists. The callback is set on the ad's callbacks before show is
                        // called.
                        if (!AppOpenManager.isShowingAd && appOpenManager.appOpenAd != null) {
                            Log.d("mmmm", "Will show ad.");
                            AppOpenAd appOpenAd = appOpenManager.appOpenAd;
                            appOpenAd.callbacks.fullScreenCallback = new AppOpenAdCallback(appOpenManager);
                            try {
                                appOpenAd.remote.show(new WrappedObject(appOpenManager.activity), appOpenAd.callbacks);
                            } catch (RemoteException e) {
                                // A remote failure is only logged. The timer is still cancelled
                                // below, so onFinish will not navigate home.
                                AdLog.error("#007 Could not call remote method.", e);
                            }
                        } else {
                            Log.d("mmmm", "Can not show ad.");
                            // Passes AppOpenManager.adUnitId to appOpenManager.fetchAd when the ad
                            // cannot be shown, and the timer is still cancelled.
                            appOpenManager.fetchAd(AppOpenManager.adUnitId);
                        }
                        countDownTimer.cancel();
                        Log.d("mmmm", "ads is show");
                    }
                }

                public void onFinish() {
                    // Reached only if isAdLoaded never became true within 10 s, so home opens after
                    // about 10.4 s.
                    if (!appOpenManager.isAdLoaded){
                        navigateToHome();
                        // The bar is hidden right away, while home opens 400 ms later.
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }.start();
        }
        else {
            // Without a network the user waits 3000 ms here plus 400 ms in navigateToHome, 3.4 s
            // in all.
            new Handler().postDelayed(new Runnable()
            {
                public void run()
                {
                    navigateToHome();
                    progressBar.setVisibility(View.GONE);
                }
            }, 3000);
        }
    }

}
