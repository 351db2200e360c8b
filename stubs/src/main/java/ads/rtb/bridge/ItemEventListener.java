// Stand-in for the ad SDK (not served): an item event listener.
package ads.rtb.bridge;

public interface ItemEventListener {
    void onItemEvent();

    void onItemData(ItemData data);
}
