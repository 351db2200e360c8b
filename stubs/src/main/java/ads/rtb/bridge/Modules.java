// Stand-in for the ad SDK (not served): package-private modules and native ad holders.
package ads.rtb.bridge;

import java.util.List;

record AdRequestModule(AdRequestContext requestContext, AdResponseInfo responseInfo, String adapterName) {
}

record NativeMapperModule(NativeAdMapper mapper) {
}

record NativeAdModule(Object first, Object second, AdSession session) {
}

record ListenerModule() {
}

record NativeAdResult(List<Object> parts) {
}

record NativeAdMapper(int format) {
    static NativeAdMapper fromSession(AdSession session) {
        return new NativeAdMapper(session.format());
    }

    int getFormat() {
        return format;
    }
}
