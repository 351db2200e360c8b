// Stand-in for the ad SDK (not served): the banner AdView.
package c.c.b.a.a;

import android.content.Context;

public class i extends k {
    public i(Context context) {
        super(context);
    }
}
