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
import b.i.b.h;

import c.c.b.a.a.y.b_2;
import c.c.b.a.a.y.c_2;
import c.c.b.a.a.z.c.d1;
import ads.rtb.bridge.tn;
import c.d.a.b.d_2;
import c.d.a.b.e_2;
import ads.dynamic.WrappedObject;

public class SplashScreen extends AppCompatActivity {

    public ProgressBar progressBar;
    public e_2 adHelper;
    public CountDownTimer countDownTimer;

    /**
     * Opens PhHome after 400 ms. Finishing keeps the splash out of the back stack.
     */
    public void navigateToHome() {
        new android.os.Handler().postDelayed(new Runnable() {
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

            h.K(SplashScreen.this, new c_2() {
                @Override
                public void a(b_2 status) {

                }
            });

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Without an active network no ad is loaded. Home opens after 3000 ms plus the 400 ms
        // inside navigateToHome, 3.4 s in all.
        if(cm.getActiveNetworkInfo()!=null)
        {
            adHelper = new e_2(SplashScreen.this);

            adHelper.a(getResources().getString(R.string.OpenApp_Ids));

            // Checks adHelper.h once a second for up to 10 s. The first tick that finds it true
            // cancels the timer, which also stops onFinish.
            countDownTimer = new CountDownTimer(10000,1000) {
                // This method is called every 1 second
                public void onTick(long millisUntilFinished) {
                    if (adHelper.h==true){
                        progressBar.setVisibility(View.GONE);
                        if (!e_2.g && adHelper.c_4 != null) {
                            Log.d("mmmm", "Will show ad.");
                            d_2 adCallback = new d_2(adHelper);
                            tn appOpenAd = adHelper.c_4;
                            appOpenAd.b.c_4 = adCallback;
                            SplashScreen activity = adHelper.e;
                            try {
                                // keeps the RemoteException catch valid
                                if (false) {
                                    throw (RemoteException) null;
                                }
                                appOpenAd.a.W1(new WrappedObject(activity), appOpenAd.b);
                            } catch (RemoteException e) {
                                d1.l("#007 Could not call remote method.", e);
                            }
                        } else {
                            Log.d("mmmm", "Can not show ad.");
                            // Passes e_2.f to adHelper.a when the ad cannot be shown, and the
                            // timer is still cancelled.
                            adHelper.a(e_2.f);
                        }
                        countDownTimer.cancel();
                        Log.d("mmmm", "ads is show");
                    }
                }

                public void onFinish() {
                    // Reached only if h never became true within 10 s, so home opens after about
                    // 10.4 s.
                    if (adHelper.h==false){
                        navigateToHome();
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }.start();
        }
        else {
            new android.os.Handler().postDelayed(new Runnable()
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
