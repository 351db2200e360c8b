package c.d.a.b;

import ads.rtb.bridge.tn;

import com.drabeno.sonu.SplashScreen;

/**
 * Loads and holds the app-open ad for the splash screen.
 */
public class e_2 {
    /** The ad unit id of the last request. */
    public static String f;
    /** True while an ad is showing. */
    public static boolean g;

    public final SplashScreen e;
    public tn c_4;
    public boolean h;

    public e_2(SplashScreen activity) {
        e = activity;
    }

    public void a(String unitId) {
        f = unitId;
        if (c_4 != null) {
            return;
        }
        tn.load(e, unitId, new tn.LoadCallback() {
            @Override
            public void onAdLoaded(tn ad) {
                c_4 = ad;
                h = true;
            }

            @Override
            public void onAdFailedToLoad(String error) {
            }
        });
    }
}
