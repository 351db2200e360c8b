// Stand-in for the ad SDK (not served): a request listener.
package ads.rtb.bridge;

public interface RequestListener {
    void onRequestInfo(RequestInfo requestInfo);

    void onRequestContext(AdRequestContext requestContext);
}
