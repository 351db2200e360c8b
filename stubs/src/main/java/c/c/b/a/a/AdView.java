// Stand-in for the ad SDK (not served): the banner AdView.
package c.c.b.a.a;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
