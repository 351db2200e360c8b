// Stand-in for the ad SDK (not served): package-private dispatchers.
package ads.rtb.bridge;

import java.util.function.Consumer;

final class RtbEventDispatcher extends AdEventDispatcher {
    RtbEventDispatcher(ListenerSet... sets) {
        super(sets);
    }
}

// Hands an item's data to one ItemEventListener.
record ItemDispatch(ItemData data) implements Consumer<Object> {
    @Override
    public void accept(Object listener) {
        ((ItemEventListener) listener).onItemData(data);
    }
}
