package shared.ads.banner.helper;

import android.app.Activity;
import android.widget.LinearLayout;

import b.i.b.h;

import c.c.b.a.a.f;
import c.c.b.a.a.g;
import c.c.b.a.a.i;
import c.c.b.a.a.k;
import c.d.a.b.AdsInitListener;

/**
 * Loads a banner ad into a container, as PhReady does.
 */
public class AdHelper {
    public static void showBanner(LinearLayout container, Activity activity) {
        h.K(activity, new AdsInitListener());
        k adView = new i(activity);
        container.addView(adView);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"); // Banner Ids.
        adView.setAdSize(g.l);
        adView.a(new f(new f.a_2()));
    }
}
