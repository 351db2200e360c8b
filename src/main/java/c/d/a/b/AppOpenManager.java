/*
 * Requests an app-open ad for a unit id and holds at most one loaded ad; the static unit id and
 * showing flag are shared with AppOpenAdCallback, which reads them on dismissal.
 */
package c.d.a.b;

import ads.rtb.bridge.AppOpenAd;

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
    public AppOpenAd appOpenAd;
    public boolean isAdLoaded;

    public AppOpenManager(SplashScreen activity) {
        this.activity = activity;
    }

    /**
     * The unit id is stored even when an ad is already held, so a later refetch reuses it, but a
     * held ad stops a new load; a failed load leaves appOpenAd null and isAdLoaded false.
     */
    public void fetchAd(String unitId) {
        adUnitId = unitId;
        if (appOpenAd != null) {
            return;
        }
        AppOpenAd.load(activity, unitId, new AppOpenAd.LoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                // Both fields are set only on success, so isAdLoaded stays true even after the
                // callback clears appOpenAd.
                appOpenAd = ad;
                isAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad(String error) {
            }
        });
    }
}
