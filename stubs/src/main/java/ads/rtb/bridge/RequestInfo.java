// Stand-in for the ad SDK (not served): request information.
package ads.rtb.bridge;

public final class RequestInfo {
}
