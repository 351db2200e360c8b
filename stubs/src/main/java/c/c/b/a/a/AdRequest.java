// Stand-in for the ad SDK (not served): an ad request and its builder.
package c.c.b.a.a;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
