// Stand-in for the ad SDK (not served): the app-open ad. No ad is fetched or drawn; loading
// answers on the main looper and showing reports shown, then dismissed.
package ads.rtb.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import ads.dynamic.WrappedObject;

public class AppOpenAd {
    /** Whether requests are filled; only a test's own call turns it off. */
    static boolean fill = true;

    public final RemoteAd remote = new RemoteAd();
    public final CallbackHolder callbacks = new CallbackHolder();

    public static void setFill(boolean fill) {
        AppOpenAd.fill = fill;
    }

    /** Asks for an app-open ad; the callback hears the ad, or the failure when none is filled. */
    public static void load(Context context, String unitId, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                callback.onAdLoaded(new AppOpenAd());
            } else {
                callback.onAdFailedToLoad("No fill.");
            }
        });
    }

    public interface LoadCallback {
        void onAdLoaded(AppOpenAd ad);

        void onAdFailedToLoad(String error);
    }

    /** Told when the full-screen ad is shown and dismissed. */
    public interface FullScreenCallback {
        void onAdShowed();

        void onAdDismissed();
    }

    public static class RemoteAd {
        public void show(WrappedObject activity, CallbackHolder holder) throws RemoteException {
            FullScreenCallback callback = holder.fullScreenCallback;
            callback.onAdShowed();
            // Dismissal comes on the next main-looper turn by itself; a real app-open ad waits for
            // the user to close it.
            new Handler(Looper.getMainLooper()).post(callback::onAdDismissed);
        }
    }

    public static class CallbackHolder {
        public FullScreenCallback fullScreenCallback;
    }
}
