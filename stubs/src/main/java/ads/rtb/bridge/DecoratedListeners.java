// Stand-in for the ad SDK (not served): decorated listeners.
package ads.rtb.bridge;

public final class DecoratedListeners extends ListenerSet {
    public DecoratedListeners(java.util.Set<?> listeners) {
        super(listeners);
    }
}
