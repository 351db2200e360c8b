/*
 * Initialises the ad SDK, then adds a standard-size banner view to the given container and starts
 * one ad request, all within a single call.
 */
package shared.ads.banner.helper;

import android.app.Activity;
import android.widget.LinearLayout;

import b.i.b.MobileAds;

import c.c.b.a.a.AdRequest;
import c.c.b.a.a.AdSize;
import c.c.b.a.a.AdView;
import c.c.b.a.a.BaseAdView;
import c.d.a.b.AdsInitListener;

/**
 * Loads a banner ad into a container, as PhReady does.
 */
public class AdHelper {
    public static void showBanner(LinearLayout container, Activity activity) {
        MobileAds.initialize(activity, new AdsInitListener());
        BaseAdView adView = new AdView(activity);
        // The view is in the container before it is configured and loaded, so it takes its place
        // in the layout before any ad arrives.
        container.addView(adView);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // Banner Ids.
        adView.setAdSize(AdSize.BANNER);
        adView.loadAd(new AdRequest(new AdRequest.Builder()));
    }
}
