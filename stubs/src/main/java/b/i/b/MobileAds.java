// Stand-in for the ad SDK (not served): its initialisation entry point.
package b.i.b;

import android.content.Context;

import c.c.b.a.a.y.InitializationStatus;
import c.c.b.a.a.y.OnInitializationCompleteListener;

public class MobileAds {
    /** Initialises the SDK and answers the listener with the status at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // Runs before initialize returns; the SDK's own listener hears back later.
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
