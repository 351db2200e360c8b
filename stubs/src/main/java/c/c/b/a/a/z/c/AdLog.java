// Stand-in for the ad SDK (not served): its error log.
package c.c.b.a.a.z.c;

import android.util.Log;

public class AdLog {
    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
