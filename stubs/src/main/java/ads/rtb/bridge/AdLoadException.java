// Stand-in for the ad SDK (not served): a load failure with a code.
package ads.rtb.bridge;

public final class AdLoadException extends Exception {
    private final int code;

    public AdLoadException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
