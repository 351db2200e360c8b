/*
 * Abstract type whose one member returns the Throwable that a failed result carries.
 */
package ads.rtb.bridge;

public abstract class FailureResult {
    public abstract Throwable getFailure();
}
