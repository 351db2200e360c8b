// Stand-in for the ad SDK (not served): holds an ad's listener sets; no-op callbacks.
package ads.rtb.bridge;

import java.util.Arrays;
import java.util.List;

public class AdEventDispatcher {
    // In order: impression detector, load, touch, visibility, click, impression, video player, expand, mraid, decorated.
    public final List<ListenerSet> sets;

    public AdEventDispatcher(ListenerSet... sets) {
        this.sets = Arrays.asList(sets);
    }

    public void onFinished() {
    }

    public void onItemSource(ItemSource itemSource) {
    }

    public void onItem(ItemData data) {
    }

    public void onStarted() {
    }

    public void onStopped() {
    }
}
