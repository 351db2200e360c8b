// Stand-in for the ad SDK (not served): expand listeners.
package ads.rtb.bridge;

public final class ExpandListeners extends ListenerSet {
    public ExpandListeners(java.util.Set<?> listeners) {
        super(listeners);
    }
}
