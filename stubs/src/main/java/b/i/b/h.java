// Stand-in for the ad SDK (not served): its initialisation entry point.
package b.i.b;

import android.content.Context;

import c.c.b.a.a.y.b_2;
import c.c.b.a.a.y.c_2;

public class h {
    /** Initialises the SDK and answers the listener with the status at once. */
    public static void K(Context context, c_2 listener) {
        if (listener != null) {
            listener.a(new b_2());
        }
    }
}
