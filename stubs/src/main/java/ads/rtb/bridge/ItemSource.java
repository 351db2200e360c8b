// Stand-in for the ad SDK (not served): an item source.
package ads.rtb.bridge;

public interface ItemSource {
    String getLabel();

    int getQuantity();
}
