/*
 * Follows the app-open ad's full-screen lifecycle through AppOpenManager's static showing flag; on
 * dismissal it drops the held ad, requests another with the last unit id and sends the splash
 * home.
 */
package c.d.a.b;

import ads.rtb.bridge.AppOpenAd;

/**
 * Full-screen callback of the app-open ad: once dismissed, the next ad is requested and home opens.
 */
public class AppOpenAdCallback implements AppOpenAd.FullScreenCallback {
    public final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowed() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissed() {
        // The ad must be cleared first, since fetchAd returns at once while appOpenAd is non-null
        // and would then load nothing.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd(AppOpenManager.adUnitId);
        manager.activity.navigateToHome();
    }
}
