// Stand-in for the ad SDK (not served): takes an adapter's answer.
package ads.rtb.bridge;

public final class AdapterLoadCallback {
    private final RtbAdLoader loader;

    public AdapterLoadCallback(RtbAdLoader loader, AdapterEntry entry) {
        this.loader = loader;
    }

    public void onAdLoaded(AdSession session) {
        loader.session = session;
    }
}
