// Stand-in for the ad SDK (not served): the app's providers.
package ads.rtb.bridge;

public final class AppComponent {
    public InstanceProvider context, executor, scheduler, timeSource, deviceInfo, tracer, storage, adStore, adLogger;
    public InstanceProvider requestSettings, sdkSettings, eventSettings, signalLoader, mediationLoader;
}
