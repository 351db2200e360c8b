// Stand-in for the ad SDK (not served): adapter listener holding its dispatcher.
package ads.rtb.bridge;

public class ListenerHolder implements AdapterListener {
    public AdEventDispatcher dispatcher;
}
