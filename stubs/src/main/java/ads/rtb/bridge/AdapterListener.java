// Stand-in for the ad SDK (not served): an adapter's listener.
package ads.rtb.bridge;

public interface AdapterListener {
}
