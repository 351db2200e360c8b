// Stand-in for the ad SDK (not served): the app-open ad. No ad is fetched or drawn; loading
// answers on the main looper and showing reports shown, then dismissed.
package ads.rtb.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.dynamic.WrappedObject;

public class tn {
    /** Whether requests are filled; only a test's own call turns it off. */
    static boolean fill = true;

    public final a a = new a();
    public final b b = new b();

    public static void setFill(boolean fill) {
        tn.fill = fill;
    }

    /** Asks for an app-open ad; the callback hears the ad, or the failure when none is filled. */
    public static void load(Context context, String unitId, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(new tn());
            } else {
                callback.onAdFailedToLoad("No fill.");
            }
        });
    }

    public interface LoadCallback {
        void onAdLoaded(tn ad);

        void onAdFailedToLoad(String error);
    }

    /** Told when the full-screen ad is shown and dismissed. */
    public interface FullScreenCallback {
        void onAdShowed();

        void onAdDismissed();
    }

    public static class a {
        public void W1(WrappedObject activity, b holder) {
            FullScreenCallback callback = holder.c_4;
            callback.onAdShowed();
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
        }
    }

    public static class b {
        public FullScreenCallback c_4;
    }
}
