// Stand-in for the ad SDK (not served): the mediation adapter.
package ads.rtb.bridge;

import android.os.RemoteException;

import ads.dynamic.WrappedObject;

public interface RemoteAdapter {
    void initialize(Object initData) throws RemoteException;

    void loadRtbAd(String response, String serverParameters, Object adRequest, WrappedObject context,
            AdapterLoadCallback callback, AdapterListener listener) throws RemoteException;

    void loadRtbAdWithOptions(String response, String serverParameters, Object adRequest, WrappedObject context,
            AdapterLoadCallback callback, AdapterListener listener, Object options) throws RemoteException;
}
