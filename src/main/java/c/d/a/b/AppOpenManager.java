package c.d.a.b;

import ads.rtb.bridge.tn;

import com.drabeno.sonu.SplashScreen;

/**
 * Loads and holds the app-open ad for the splash screen.
 */
public class AppOpenManager {
    /** The ad unit id of the last request. */
    public static String adUnitId;
    /** True while an ad is showing. */
    public static boolean isShowingAd;

    public final SplashScreen activity;
    public tn appOpenAd;
    public boolean isAdLoaded;

    public AppOpenManager(SplashScreen activity) {
        this.activity = activity;
    }

    public void fetchAd(String unitId) {
        adUnitId = unitId;
        if (appOpenAd != null) {
            return;
        }
        tn.load(activity, unitId, new tn.LoadCallback() {
            @Override
            public void onAdLoaded(tn ad) {
                appOpenAd = ad;
                isAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(String error) {
            }
        });
    }
}
