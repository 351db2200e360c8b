// Stand-in for the ad SDK (not served): touch listeners.
package ads.rtb.bridge;

public final class TouchListeners extends ListenerSet {
    public TouchListeners(java.util.Set<?> listeners) {
        super(listeners);
    }
}
