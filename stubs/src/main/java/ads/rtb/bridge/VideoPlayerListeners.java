// Stand-in for the ad SDK (not served): video player listeners.
package ads.rtb.bridge;

public final class VideoPlayerListeners extends ListenerSet {
    public VideoPlayerListeners(java.util.Set<?> listeners) {
        super(listeners);
    }
}
