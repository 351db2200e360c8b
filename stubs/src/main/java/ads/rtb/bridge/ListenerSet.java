// Stand-in for the ad SDK (not served): a set of listeners.
package ads.rtb.bridge;

import java.util.Set;
import java.util.function.Consumer;

public class ListenerSet {
    public final Set<?> listeners;

    public ListenerSet(Set<?> listeners) {
        this.listeners = listeners;
    }

    public void forEachListener(Consumer<Object> callback) {
        listeners.forEach(callback);
    }
}
