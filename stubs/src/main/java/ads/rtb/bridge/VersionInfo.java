// Stand-in for the ad SDK (not served): client version.
package ads.rtb.bridge;

public final class VersionInfo {
    public final int clientVersion;

    public VersionInfo(int clientVersion) {
        this.clientVersion = clientVersion;
    }
}
