// Stand-in for the ad SDK (not served): an ad request.
package ads.rtb.bridge;

import java.util.List;

public final class AdRequestContext {
    public final Request request = new Request();

    public static final class Request {
        public final Params params = new Params();
    }

    public static final class Params {
        public Object adRequest;
        public Object options;
        public List<String> supportedFormats;
    }
}
