// Stand-in for the ad SDK (not served): item listeners, finishable.
package ads.rtb.bridge;

import java.util.Set;

public class ItemListenerSet extends ListenerSet {
    public boolean finished;

    public ItemListenerSet(Set<?> listeners) {
        super(listeners);
    }

    public void finish() {
        finished = true;
    }
}
