/*
 * Implements RequestListener with both callbacks empty, so request info and context events are
 * ignored.
 */
package ads.rtb.bridge;

public final class NoOpCallback implements RequestListener {
    @Override
    public final void onRequestInfo(RequestInfo requestInfo) {
    }

    @Override
    public final void onRequestContext(AdRequestContext requestContext) {
    }
}
