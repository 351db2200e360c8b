// Stand-in for the ad SDK (not served): visibility listeners.
package ads.rtb.bridge;

public final class VisibilityListeners extends ListenerSet {
    public VisibilityListeners(java.util.Set<?> listeners) {
        super(listeners);
    }
}
