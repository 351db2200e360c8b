// Stand-in for the ad SDK (not served): click listeners.
package ads.rtb.bridge;

public final class ClickListeners extends ListenerSet {
    public ClickListeners(java.util.Set<?> listeners) {
        super(listeners);
    }
}
