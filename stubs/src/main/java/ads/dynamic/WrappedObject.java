// Stand-in for the ad SDK (not served): wraps an object (an activity or a context) handed to the SDK.
package ads.dynamic;

public class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
