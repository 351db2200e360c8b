// Stand-in for the ad SDK (not served): an ad's providers (root) and the app's.
package ads.rtb.bridge;

public final class AdComponent {
    public AppComponent app;
    public AdComponent root;
    public InstanceProvider adConfiguration, eventExecutor, overlayManager, adOpener, clockProvider, videoConfig;
    public InstanceProvider rendererProvider, contextProvider, adCache, impressionListeners, renderListener;
    public InstanceProvider visibilityListenerFirst, impressionDetectorListenerFirst, impressionDetectorListenerSecond;
    public InstanceProvider touchListenerFirst, touchListenerSecond;
    public InstanceProvider clickListenerFirst, clickListenerSecond, clickListenerThird, clickListenerFourth;
    public InstanceProvider adListenerSetFirst, adListenerSetSecond, visibilityListenerSetFirst, visibilityListenerSetSecond;
    public InstanceProvider impressionDetectorListenerSetFirst, impressionDetectorListenerSetSecond, touchEventHandlerSet;
    public InstanceProvider touchListenerSetFirst, touchListenerSetSecond, openListenerSet, loadListenerSet;
    public InstanceProvider clickListenerSetFirst, clickListenerSetSecond, clickListenerSetThird, videoPlayerListenerSet;
    public InstanceProvider expandListenerSet, decoratedListenerSet, renderListenerSet;
}
