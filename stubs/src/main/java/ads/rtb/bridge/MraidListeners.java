// Stand-in for the ad SDK (not served): mraid listeners.
package ads.rtb.bridge;

public final class MraidListeners extends ListenerSet {
    public MraidListeners(java.util.Set<?> listeners) {
        super(listeners);
    }
}
