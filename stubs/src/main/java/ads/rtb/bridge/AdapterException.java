// Stand-in for the ad SDK (not served): an adapter failure.
package ads.rtb.bridge;

public final class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
