// Stand-in for the ad SDK (not served): an adapter's loaded ad.
package ads.rtb.bridge;

public record AdSession(int format) {
}
