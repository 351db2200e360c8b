// Stand-in for the ad SDK (not served): impression listeners.
package ads.rtb.bridge;

public final class ImpressionListeners extends ListenerSet {
    public ImpressionListeners(java.util.Set<?> listeners) {
        super(listeners);
    }
}
