// Stand-in for the ad SDK (not served): loads an ad, then builds it.
package ads.rtb.bridge;

public interface AdLoadHandler {
    void load(AdRequestContext requestContext, AdResponseInfo responseInfo, AdapterEntry entry) throws AdapterException;

    Object build(AdRequestContext requestContext, AdResponseInfo responseInfo, AdapterEntry entry) throws AdLoadException;
}
