// Stand-in for the ad SDK (not served): an item's data.
package ads.rtb.bridge;

public record ItemData(String label, int quantity) {
}
