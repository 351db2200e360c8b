// Stand-in for the ad SDK (not served): provides an instance.
package ads.rtb.bridge;

public interface InstanceProvider {
    Object get();
}
