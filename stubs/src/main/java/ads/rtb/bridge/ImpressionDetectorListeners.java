// Stand-in for the ad SDK (not served): impression detector listeners.
package ads.rtb.bridge;

public final class ImpressionDetectorListeners extends ListenerSet {
    public ImpressionDetectorListeners(java.util.Set<?> listeners) {
        super(listeners);
    }
}
