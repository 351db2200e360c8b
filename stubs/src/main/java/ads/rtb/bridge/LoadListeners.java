// Stand-in for the ad SDK (not served): load listeners.
package ads.rtb.bridge;

public final class LoadListeners extends ListenerSet {
    public LoadListeners(java.util.Set<?> listeners) {
        super(listeners);
    }
}
