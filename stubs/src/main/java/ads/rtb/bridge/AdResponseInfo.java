// Stand-in for the ad SDK (not served): the server's answer.
package ads.rtb.bridge;

public final class AdResponseInfo {
    public final Object initData;
    public final String responseString;
    public final Object serverParameters;

    public AdResponseInfo(Object initData, String responseString, Object serverParameters) {
        this.initData = initData;
        this.responseString = responseString;
        this.serverParameters = serverParameters;
    }
}
