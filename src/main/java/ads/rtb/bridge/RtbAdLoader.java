/*
 * Loads an RTB ad through a remote adapter and then assembles the native ad result from a graph of
 * providers. load initializes the adapter with the response's init data. It then calls one of two
 * remote load methods, chosen by comparing the client version with a config flag, and passes each
 * a callback bound to this loader and the entry. build rejects requests whose supported formats
 * lack the unified format or the mapper's format, then wires listener groups from local factories
 * and from the app and root components. It installs an RtbEventDispatcher on the entry's listener
 * holder and returns the result from a delegate provider. build takes its mapper from the session
 * field, which this class's own methods never write, so session must be set before build runs.
 */
package ads.rtb.bridge;

import android.content.Context;
import android.os.RemoteException;

import ads.client.ClientConfig;
import ads.dynamic.WrappedObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RtbAdLoader implements AdLoadHandler {
    /**
     * load wraps the application context in a new WrappedObject for each remote call. build does
     * not use this field.
     */
    public final Context context;
    /**
     * Its app and root members supply the shared providers, executors and listener sets that build
     * wires in.
     */
    public final AdComponent components;
    /**
     * Holds clientVersion, which load compares against the RTB_OPTIONS_VERSION flag to choose the
     * remote load call.
     */
    public final VersionInfo settings;
    /**
     * Read at the start of build by NativeAdMapper.fromSession and handed to NativeAdModule, so
     * the value it holds at that moment is used for the whole result.
     */
    public AdSession session;

    public RtbAdLoader(
            Context context,
            AdComponent components,
            VersionInfo settings) {
        this.context = context;
        this.components = components;
        this.settings = settings;
    }

    /**
     * The casts assume entry.adapter is a RemoteAdapter and entry.listener an AdapterListener.
     * Otherwise a ClassCastException escapes unwrapped, because only RemoteException is caught.
     */
    @Override
    public final void load(AdRequestContext requestContext, AdResponseInfo responseInfo, AdapterEntry entry) throws AdapterException {
        // Example of the version branch: with the flag at 3, clientVersion 2 takes loadRtbAd with
        // six arguments, and clientVersion 3 or higher takes loadRtbAdWithOptions, which adds the
        // request options as a seventh. The flag value is cast to Integer, so a config holding
        // another type throws ClassCastException. Each call gets a fresh WrappedObject around
        // context and a new AdapterLoadCallback bound to this loader and the entry.
        try {
            ((RemoteAdapter) entry.adapter).initialize(responseInfo.initData);
            // Older clients do not take the extra options argument.
            if (settings.clientVersion < ((Integer) ClientConfig.INSTANCE.flags.getValue(ConfigFlags.RTB_OPTIONS_VERSION)).intValue()) {
                ((RemoteAdapter) entry.adapter).loadRtbAd(responseInfo.responseString, responseInfo.serverParameters.toString(), requestContext.request.params.adRequest, new WrappedObject(context), new AdapterLoadCallback(this, entry), (AdapterListener) entry.listener);
            } else {
                ((RemoteAdapter) entry.adapter).loadRtbAdWithOptions(responseInfo.responseString, responseInfo.serverParameters.toString(), requestContext.request.params.adRequest, new WrappedObject(context), new AdapterLoadCallback(this, entry), (AdapterListener) entry.listener, requestContext.request.params.options);
            }
        } catch (RemoteException e) {
            // A RemoteException from initialize or from either load call is wrapped in
            // AdapterException. If initialize fails, no load is attempted.
            throw new AdapterException(e);
        }
    }

    /**
     * Rejects a request before doing any wiring. If supportedFormats holds "6" and the mapper
     * format is 6, both checks pass. A mapper format of 3 fails the second check with code 1.
     * Formats are compared as decimal strings through equals, so the list must hold text such as
     * "6".
     */
    @Override
    public final Object build(AdRequestContext requestContext, AdResponseInfo responseInfo, AdapterEntry entry) throws AdLoadException {
        // The unified format (6) is required for RTB.
        if (!requestContext.request.params.supportedFormats.contains(Integer.toString(6))) {
            throw new AdLoadException(2, "Unified must be used for RTB.");
        }
        // The mapper comes from the current session, and its getFormat result decides the second
        // check. mapperModule then carries this mapper to every mapper-based factory below.
        NativeAdMapper mapper = NativeAdMapper.fromSession(session);
        if (!requestContext.request.params.supportedFormats.contains(Integer.toString(mapper.getFormat()))) {
            throw new AdLoadException(1, "No corresponding native ad listener");
        }
        String adapterName = entry.adapterName;
        // requestModule bundles the request context, response info and adapter name. The response
        // info, request context, adapter name and request module factories all read from this one
        // module.
        AdRequestModule requestModule = new AdRequestModule(requestContext, responseInfo, adapterName);
        NativeMapperModule mapperModule = new NativeMapperModule(mapper);
        // NativeAdModule gets two null arguments and the session. The native ad info, assets,
        // options, view, images and provider factories and the expand listener all read from it.
        NativeAdModule nativeAdModule = new NativeAdModule(null, null, session);
        AppComponent app = components.app;
        AdComponent root = components.root;
        // One ListenerModule is shared by the ad listener, click listener and video visibility
        // listener factories.
        ListenerModule listenerModule = new ListenerModule();
        ResponseInfoFactory responseInfoFactory = new ResponseInfoFactory(requestModule);
        // Every provider below follows one rule: it is wrapped in a new CachingProvider unless it
        // already is one, so no provider gets two wrappers. The (Object) cast lets the instanceof
        // test compile even when the factory's class cannot be a CachingProvider. In that case the
        // test is false and the wrap always happens.
        AdConfigurationFactory configurationFactory = new AdConfigurationFactory(root.adConfiguration, responseInfoFactory, app.requestSettings);
        InstanceProvider configuration;
        if ((Object) configurationFactory instanceof CachingProvider) {
            configuration = configurationFactory;
        } else {
            configuration = new CachingProvider(configurationFactory);
        }

        // Ad listeners
        InstanceProvider adListener = new AdConfigurationListenerFactory(listenerModule, configuration);
        InstanceProvider cachedAdListener = !(adListener instanceof CachingProvider) ? new CachingProvider(adListener) : adListener;
        // Each listener group hands SetProvider two lists: single providers added one by one, and
        // the root's set providers. Here that is one cached ad listener plus the root's two ad
        // listener sets, matching the capacities 1 and 2.
        ArrayList adListenerItems = new ArrayList<>(1);
        ArrayList adListenerSets = new ArrayList<>(2);
        adListenerSets.add(root.adListenerSetFirst);
        adListenerSets.add(root.adListenerSetSecond);
        adListenerItems.add(cachedAdListener);
        SetProvider adListenerSetProvider = new SetProvider(adListenerItems, adListenerSets);
        // adListeners goes only into AdLoaderFactory and is not one of the groups handed to the
        // dispatcher at the end.
        AdListenersFactory adListenersFactory = new AdListenersFactory(adListenerSetProvider);
        InstanceProvider adListeners = (Object) adListenersFactory instanceof CachingProvider ? adListenersFactory : new CachingProvider(adListenersFactory);
        // The shared EventSinkFactory instance is wrapped once per build call. That one eventSink
        // then reaches the visibility, impression, touch, touch handler, load, video and decorated
        // sink factories and AdLoaderFactory.
        EventSinkFactory eventSinkFactory = EventSinkFactoryHolder.INSTANCE;
        InstanceProvider eventSink;
        if ((Object) eventSinkFactory instanceof CachingProvider) {
            eventSink = eventSinkFactory;
        } else {
            eventSink = new CachingProvider(eventSinkFactory);
        }
        InstanceProvider visibilitySink = new VisibilitySinkListenerFactory(eventSink, app.executor);
        InstanceProvider cachedVisibilitySink = !(visibilitySink instanceof CachingProvider) ? new CachingProvider(visibilitySink) : visibilitySink;
        RequestContextFactory requestContextFactory = new RequestContextFactory(requestModule);
        AdapterNameFactory adapterNameFactory = new AdapterNameFactory(requestModule);
        // adSettings combines SDK and event settings with the response info, the adapter name and
        // the root event executor. It is used only by the event forwarder.
        AdSettingsFactory adSettingsFactory = new AdSettingsFactory(app.sdkSettings, app.eventSettings, responseInfoFactory, adapterNameFactory, root.eventExecutor);
        InstanceProvider adSettings = (Object) adSettingsFactory instanceof CachingProvider ? adSettingsFactory : new CachingProvider(adSettingsFactory);
        NativeMapperSettingsFactory mapperSettings = new NativeMapperSettingsFactory(mapperModule);
        NativeMapperOptionsFactory mapperOptions = new NativeMapperOptionsFactory(mapperModule);
        // handlerFactory is a single shared instance, never wrapped, and passed to the event
        // forwarder, the forwarder and ping listener factories, the touch handler pieces, the
        // decorated listeners and the asset renderer.
        HandlerFactory handlerFactory = HandlerFactoryHolder.INSTANCE;
        // eventForwarder is wrapped in place just below. That must happen before the visibility,
        // impression, touch, click and decorated forwarder factories are created, since they all
        // take this one wrapped provider.
        InstanceProvider eventForwarder = new AdEventForwarderFactory(app.context,
                handlerFactory,
                app.executor,
                app.scheduler,
                requestContextFactory,
                responseInfoFactory,
                root.overlayManager,
                adSettings,
                mapperSettings,
                mapperOptions,
                app.signalLoader,
                root.adOpener,
                app.mediationLoader,
                root.eventExecutor
        );
        if (!(eventForwarder instanceof CachingProvider)) {
            eventForwarder = new CachingProvider(eventForwarder);
        }

        // Visibility listeners
        VisibilityForwarderFactory visibilityForwarder = new VisibilityForwarderFactory(eventForwarder, handlerFactory);
        ArrayList visibilityItems = new ArrayList<>(3);
        ArrayList visibilitySets = new ArrayList<>(2);
        visibilityItems.add(root.visibilityListenerFirst);
        visibilitySets.add(root.visibilityListenerSetFirst);
        visibilitySets.add(root.visibilityListenerSetSecond);
        visibilityItems.add(cachedVisibilitySink);
        visibilityItems.add(visibilityForwarder);
        SetProvider visibilitySetProvider = new SetProvider(visibilityItems, visibilitySets);
        InstanceProvider visibilityListeners = new VisibilityListenersFactory(visibilitySetProvider);
        // The same wrapped visibilityListeners is used twice: resolved for the dispatcher and
        // passed to VisibilityMonitorFactory for the video group.
        if (!(visibilityListeners instanceof CachingProvider)) {
            visibilityListeners = new CachingProvider(visibilityListeners);
        }
        // pingSender and pingTracker share the context, time source, request context, response
        // info and SDK settings. The sender adds device info, and the tracker adds the tracer and
        // the root clock. Each is wrapped once and shared by the impression, touch, mraid and
        // decorated ping listener factories.
        InstanceProvider pingSender = new PingSenderFactory(app.context, app.timeSource, app.deviceInfo, requestContextFactory, responseInfoFactory, app.sdkSettings);
        if (!(pingSender instanceof CachingProvider)) {
            pingSender = new CachingProvider(pingSender);
        }
        InstanceProvider pingTracker = new PingTrackerFactory(app.context, app.timeSource, requestContextFactory, responseInfoFactory, app.sdkSettings, app.tracer, root.clockProvider);
        if (!(pingTracker instanceof CachingProvider)) {
            pingTracker = new CachingProvider(pingTracker);
        }

        // Impression detector listeners
        InstanceProvider impressionPing = new ImpressionPingListenerFactory(pingSender, handlerFactory, pingTracker);
        InstanceProvider cachedImpressionPing = !(impressionPing instanceof CachingProvider) ? new CachingProvider(impressionPing) : impressionPing;
        InstanceProvider impressionSink = new ImpressionSinkListenerFactory(eventSink, app.executor);
        InstanceProvider cachedImpressionSink = !(impressionSink instanceof CachingProvider) ? new CachingProvider(impressionSink) : impressionSink;
        ImpressionForwarderFactory impressionForwarder = new ImpressionForwarderFactory(eventForwarder, handlerFactory);
        ArrayList impressionDetectorItems = new ArrayList<>(5);
        ArrayList impressionDetectorSets = new ArrayList<>(2);
        impressionDetectorItems.add(root.impressionDetectorListenerFirst);
        impressionDetectorItems.add(root.impressionDetectorListenerSecond);
        impressionDetectorSets.add(root.impressionDetectorListenerSetFirst);
        impressionDetectorSets.add(root.impressionDetectorListenerSetSecond);
        impressionDetectorItems.add(cachedImpressionPing);
        impressionDetectorItems.add(cachedImpressionSink);
        impressionDetectorItems.add(impressionForwarder);
        SetProvider impressionDetectorSetProvider = new SetProvider(impressionDetectorItems, impressionDetectorSets);
        InstanceProvider impressionDetectorListeners = new ImpressionDetectorListenersFactory(impressionDetectorSetProvider);
        if (!(impressionDetectorListeners instanceof CachingProvider)) {
            impressionDetectorListeners = new CachingProvider(impressionDetectorListeners);
        }

        // Touch listeners
        InstanceProvider touchPing = new TouchPingListenerFactory(pingSender, handlerFactory, pingTracker);
        if (!(touchPing instanceof CachingProvider)) {
            touchPing = new CachingProvider(touchPing);
        }
        InstanceProvider touchSink = new TouchSinkListenerFactory(eventSink, app.executor);
        if (!(touchSink instanceof CachingProvider)) {
            touchSink = new CachingProvider(touchSink);
        }
        // touchHandlerSink and touchSink are separate factories over the same eventSink and
        // executor. The first goes into the handler group and the second straight into the touch
        // group.
        InstanceProvider touchHandlerSink = new TouchHandlerSinkListenerFactory(eventSink, app.executor);
        if (!(touchHandlerSink instanceof CachingProvider)) {
            touchHandlerSink = new CachingProvider(touchHandlerSink);
        }
        // The shared holder singleton is wrapped per build call, and that one wrapped provider
        // reaches both NativeTouchHandlerFactory and NativeAdResultFactory.
        InstanceProvider nativeAdHolder = NativeAdHolderFactory.INSTANCE;
        if (!(nativeAdHolder instanceof CachingProvider)) {
            nativeAdHolder = new CachingProvider(nativeAdHolder);
        }
        NativeTouchHandlerFactory nativeTouchHandler = new NativeTouchHandlerFactory(nativeAdHolder, handlerFactory);
        // Handler group: the cached handler sink and the native touch handler, plus the root's one
        // touch event handler set. TouchHandlersFactory also takes responseInfoFactory.
        ArrayList touchHandlerItems = new ArrayList<>(2);
        ArrayList touchHandlerSets = new ArrayList<>(1);
        touchHandlerSets.add(root.touchEventHandlerSet);
        touchHandlerItems.add(touchHandlerSink);
        touchHandlerItems.add(nativeTouchHandler);
        SetProvider touchHandlerSetProvider = new SetProvider(touchHandlerItems, touchHandlerSets);
        InstanceProvider touchHandlers = new TouchHandlersFactory(touchHandlerSetProvider, responseInfoFactory);
        InstanceProvider cachedTouchHandlers = !(touchHandlers instanceof CachingProvider) ? new CachingProvider(touchHandlers) : touchHandlers;
        // The cached handler group becomes a single touch listener, so handler dispatch joins the
        // touch group alongside the ping, sink and forwarder.
        TouchHandlersListenerFactory touchHandlersListener = new TouchHandlersListenerFactory(cachedTouchHandlers, handlerFactory);
        TouchForwarderFactory touchForwarder = new TouchForwarderFactory(eventForwarder, handlerFactory);
        // Touch group: two root listeners, then the ping, sink, handler listener and forwarder
        // make six items, with two root sets.
        ArrayList touchItems = new ArrayList<>(6);
        ArrayList touchSets = new ArrayList<>(2);
        touchItems.add(root.touchListenerFirst);
        touchItems.add(root.touchListenerSecond);
        touchSets.add(root.touchListenerSetFirst);
        touchSets.add(root.touchListenerSetSecond);
        touchItems.add(touchPing);
        touchItems.add(touchSink);
        touchItems.add(touchHandlersListener);
        touchItems.add(touchForwarder);
        SetProvider touchSetProvider = new SetProvider(touchItems, touchSets);
        InstanceProvider touchListeners = new TouchListenersFactory(touchSetProvider);
        if (!(touchListeners instanceof CachingProvider)) {
            touchListeners = new CachingProvider(touchListeners);
        }

        // Open listeners
        InstanceProvider openHandler = new OpenHandlerFactory(responseInfoFactory, app.eventSettings);
        InstanceProvider cachedOpenHandler = !(openHandler instanceof CachingProvider) ? new CachingProvider(openHandler) : openHandler;
        OpenHandlerListenerFactory openHandlerListener = new OpenHandlerListenerFactory(cachedOpenHandler, handlerFactory);
        ArrayList openItems = new ArrayList<>(1);
        ArrayList openSets = new ArrayList<>(1);
        openSets.add(root.openListenerSet);
        openItems.add(openHandlerListener);
        SetProvider openSetProvider = new SetProvider(openItems, openSets);
        if ((Object) new OpenListenersFactory(openSetProvider) instanceof CachingProvider) {
        }

        // Load listeners
        InstanceProvider loadSink = new LoadSinkListenerFactory(eventSink, app.executor);
        InstanceProvider cachedLoadSink = !(loadSink instanceof CachingProvider) ? new CachingProvider(loadSink) : loadSink;
        ArrayList loadItems = new ArrayList<>(1);
        ArrayList loadSets = new ArrayList<>(1);
        loadSets.add(root.loadListenerSet);
        loadItems.add(cachedLoadSink);
        SetProvider loadSetProvider = new SetProvider(loadItems, loadSets);
        InstanceProvider loadListenersFactory = new LoadListenersFactory(loadSetProvider);
        InstanceProvider loadListeners = !(loadListenersFactory instanceof CachingProvider) ? new CachingProvider(loadListenersFactory) : loadListenersFactory;

        // Click listeners
        InstanceProvider clickListener = new ClickConfigurationListenerFactory(listenerModule, configuration);
        InstanceProvider cachedClickListener = !(clickListener instanceof CachingProvider) ? new CachingProvider(clickListener) : clickListener;
        ClickForwarderFactory clickForwarder = new ClickForwarderFactory(eventForwarder, handlerFactory);
        // Click group example: root listeners first, second, third and fourth, then the cached
        // click listener and the forwarder make six items. The three root sets fill the second
        // list, capacity 3.
        ArrayList clickItems = new ArrayList<>(6);
        ArrayList clickSets = new ArrayList<>(3);
        clickItems.add(root.clickListenerFirst);
        clickItems.add(root.clickListenerSecond);
        clickItems.add(root.clickListenerThird);
        clickSets.add(root.clickListenerSetFirst);
        clickSets.add(root.clickListenerSetSecond);
        clickSets.add(root.clickListenerSetThird);
        clickItems.add(root.clickListenerFourth);
        clickItems.add(cachedClickListener);
        clickItems.add(clickForwarder);
        SetProvider clickSetProvider = new SetProvider(clickItems, clickSets);
        InstanceProvider clickListeners = new ClickListenersFactory(clickSetProvider);
        if (!(clickListeners instanceof CachingProvider)) {
            clickListeners = new CachingProvider(clickListeners);
        }

        // Video player listeners
        InstanceProvider visibilityMonitor = new VisibilityMonitorFactory(visibilityListeners);
        InstanceProvider cachedVisibilityMonitor = !(visibilityMonitor instanceof CachingProvider) ? new CachingProvider(visibilityMonitor) : visibilityMonitor;
        VideoVisibilityListenerFactory videoVisibilityListener = new VideoVisibilityListenerFactory(listenerModule, cachedVisibilityMonitor);
        InstanceProvider videoSink = new VideoSinkListenerFactory(eventSink, app.executor);
        InstanceProvider cachedVideoSink = !(videoSink instanceof CachingProvider) ? new CachingProvider(videoSink) : videoSink;
        // Video group: the video visibility listener and the cached video sink, with the root's
        // video player listener set.
        ArrayList videoItems = new ArrayList<>(2);
        ArrayList videoSets = new ArrayList<>(1);
        videoSets.add(root.videoPlayerListenerSet);
        videoItems.add(videoVisibilityListener);
        videoItems.add(cachedVideoSink);
        SetProvider videoSetProvider = new SetProvider(videoItems, videoSets);
        InstanceProvider videoPlayerListenersFactory = new VideoPlayerListenersFactory(videoSetProvider);
        InstanceProvider videoPlayerListeners = !(videoPlayerListenersFactory instanceof CachingProvider) ? new CachingProvider(videoPlayerListenersFactory) : videoPlayerListenersFactory;

        // Expand listeners
        NativeMapperFactory mapperFactory = new NativeMapperFactory(mapperModule);
        NativeMapperWrapperFactory mapperWrapper = new NativeMapperWrapperFactory(mapperFactory);
        // The expand listener reaches the mapper through the wrapper factory and also receives
        // app.executor. Its group has one item and the root's expand set.
        ExpandEventListenerFactory expandEventListener = new ExpandEventListenerFactory(nativeAdModule, mapperWrapper, app.executor);
        ArrayList expandItems = new ArrayList<>(1);
        ArrayList expandSets = new ArrayList<>(1);
        expandSets.add(root.expandListenerSet);
        expandItems.add(expandEventListener);
        SetProvider expandSetProvider = new SetProvider(expandItems, expandSets);
        InstanceProvider expandListenersFactory = new ExpandListenersFactory(expandSetProvider);
        InstanceProvider expandListeners = !(expandListenersFactory instanceof CachingProvider) ? new CachingProvider(expandListenersFactory) : expandListenersFactory;

        // Mraid listeners
        InstanceProvider mraidPing = new MraidPingListenerFactory(pingSender, handlerFactory, pingTracker);
        InstanceProvider cachedMraidPing = !(mraidPing instanceof CachingProvider) ? new CachingProvider(mraidPing) : mraidPing;
        ArrayList mraidItems = new ArrayList<>(1);
        List mraidSets = Collections.emptyList();
        mraidItems.add(cachedMraidPing);
        SetProvider mraidSetProvider = new SetProvider(mraidItems, mraidSets);
        InstanceProvider mraidListenersFactory = new MraidListenersFactory(mraidSetProvider);
        InstanceProvider mraidListeners = mraidListenersFactory instanceof CachingProvider ? mraidListenersFactory : new CachingProvider(mraidListenersFactory);

        // Decorated listeners
        InstanceProvider decoratedSink = new DecoratedSinkListenerFactory(eventSink, app.executor);
        InstanceProvider cachedDecoratedSink = !(decoratedSink instanceof CachingProvider) ? new CachingProvider(decoratedSink) : decoratedSink;
        DecoratedForwarderFactory decoratedForwarder = new DecoratedForwarderFactory(eventForwarder, handlerFactory);
        ArrayList decoratedItems = new ArrayList<>(2);
        ArrayList decoratedSets = new ArrayList<>(1);
        decoratedSets.add(root.decoratedListenerSet);
        decoratedItems.add(cachedDecoratedSink);
        decoratedItems.add(decoratedForwarder);
        SetProvider decoratedSetProvider = new SetProvider(decoratedItems, decoratedSets);
        DecoratedListenerBaseFactory decoratedBase = new DecoratedListenerBaseFactory(decoratedSetProvider);
        InstanceProvider decoratedPing = new DecoratedPingListenerFactory(pingSender, handlerFactory, pingTracker);
        InstanceProvider cachedDecoratedPing = !(decoratedPing instanceof CachingProvider) ? new CachingProvider(decoratedPing) : decoratedPing;
        ArrayList decoratedPingItems = new ArrayList<>(1);
        List decoratedPingSets = Collections.emptyList();
        decoratedPingItems.add(cachedDecoratedPing);
        SetProvider decoratedPingSetProvider = new SetProvider(decoratedPingItems, decoratedPingSets);
        InstanceProvider decoratedListenersFactory = new DecoratedListenersFactory(decoratedBase, decoratedPingSetProvider, handlerFactory, app.scheduler);
        InstanceProvider decoratedListeners = !(decoratedListenersFactory instanceof CachingProvider) ? new CachingProvider(decoratedListenersFactory) : decoratedListenersFactory;

        // Ad loader
        RequestModuleFactory requestModuleFactory = new RequestModuleFactory(requestModule);
        VideoSettingsFactory videoSettings = new VideoSettingsFactory(responseInfoFactory, requestModuleFactory, root.videoConfig, adapterNameFactory);
        ArrayList renderItems = new ArrayList<>(1);
        ArrayList renderSets = new ArrayList<>(1);
        // Render listeners: the root's single render listener plus its render listener set.
        renderSets.add(root.renderListenerSet);
        renderItems.add(root.renderListener);
        SetProvider renderSetProvider = new SetProvider(renderItems, renderSets);
        RenderListenersFactory renderListeners = new RenderListenersFactory(renderSetProvider);
        // AdLoaderFactory takes the ad and click listener groups, the root renderer provider, the
        // video settings, eventSink and the render listeners. It stays unwrapped and is consumed
        // only by NativeAdResultFactory.
        AdLoaderFactory adLoader = new AdLoaderFactory(requestContextFactory,
                responseInfoFactory,
                adListeners,
                clickListeners,
                root.rendererProvider,
                videoSettings,
                eventSink,
                renderListeners);

        // Native ad
        NativeAdInfoFactory nativeAdInfo = new NativeAdInfoFactory(nativeAdModule);
        NativeAdAssetsFactory nativeAdAssets = new NativeAdAssetsFactory(nativeAdModule);
        NativeAdOptionsFactory nativeAdOptions = new NativeAdOptionsFactory(nativeAdModule);
        InstanceProvider nativeAd = new NativeAdFactory(nativeAdInfo,
                nativeAdAssets,
                nativeAdOptions,
                touchListeners,
                impressionDetectorListeners,
                loadListeners,
                root.adConfiguration,
                responseInfoFactory,
                app.storage,
                root.contextProvider);
        InstanceProvider cachedNativeAd = !(nativeAd instanceof CachingProvider) ? new CachingProvider(nativeAd) : nativeAd;
        NativeAdProviderFactory nativeAdProvider = new NativeAdProviderFactory(nativeAdModule, cachedNativeAd);
        NativeTemplateFactory nativeTemplateFactory = new NativeTemplateFactory(responseInfoFactory);
        InstanceProvider nativeTemplate;
        if ((Object) nativeTemplateFactory instanceof CachingProvider) {
            nativeTemplate = nativeTemplateFactory;
        } else {
            nativeTemplate = new CachingProvider(nativeTemplateFactory);
        }
        NativeAdViewFactory nativeAdView = new NativeAdViewFactory(nativeAdModule);
        NativeAdImagesFactory nativeAdImages = new NativeAdImagesFactory(nativeAdModule);
        NativeMapperHolderFactory mapperHolder = new NativeMapperHolderFactory(mapperFactory);
        // mapperCache is built from the holder-backed cache factory and shared by the asset
        // renderer and NativeAdResultFactory.
        NativeMapperCacheFactory mapperCacheFactory = new NativeMapperCacheFactory(mapperHolder);
        InstanceProvider mapperCache;
        if ((Object) mapperCacheFactory instanceof CachingProvider) {
            mapperCache = mapperCacheFactory;
        } else {
            mapperCache = new CachingProvider(mapperCacheFactory);
        }
        // The display task and NativeAdResultFactory both receive this one unwrapped asset
        // renderer.
        NativeAssetRendererFactory assetRenderer = new NativeAssetRendererFactory(app.adStore,
                root.contextProvider,
                nativeTemplate,
                mapperFactory,
                nativeAdView,
                nativeAdImages,
                app.executor,
                handlerFactory,
                mapperCache);

        // The result is wired through a delegate because its tasks depend on it.
        DelegateProvider nativeAdResult = new DelegateProvider();
        // The render, impression, click, record and display task factories each receive
        // nativeAdResult while it has no delegate yet. Each is wrapped, and the wrapped tasks go
        // into NativeAdResultFactory.
        NativeRenderListenerFactory renderListenerFactory = new NativeRenderListenerFactory(requestModuleFactory, nativeAdResult, mapperFactory);
        InstanceProvider renderTask = (Object) renderListenerFactory instanceof CachingProvider ? renderListenerFactory : new CachingProvider(renderListenerFactory);
        NativeImpressionTaskFactory impressionTaskFactory = new NativeImpressionTaskFactory(requestModuleFactory, nativeAdResult, mapperFactory);
        InstanceProvider impressionTask = (Object) impressionTaskFactory instanceof CachingProvider ? impressionTaskFactory : new CachingProvider(impressionTaskFactory);
        NativeClickTaskFactory clickTaskFactory = new NativeClickTaskFactory(requestModuleFactory, nativeAdResult, mapperFactory);
        InstanceProvider clickTask = (Object) clickTaskFactory instanceof CachingProvider ? clickTaskFactory : new CachingProvider(clickTaskFactory);
        NativeRecordTaskFactory recordTaskFactory = new NativeRecordTaskFactory(nativeAdResult, mapperFactory);
        InstanceProvider recordTask = (Object) recordTaskFactory instanceof CachingProvider ? recordTaskFactory : new CachingProvider(recordTaskFactory);
        NativeDisplayTaskFactory displayTaskFactory = new NativeDisplayTaskFactory(app.context, mapperFactory, assetRenderer, nativeAdResult);
        InstanceProvider displayTask = (Object) displayTaskFactory instanceof CachingProvider ? displayTaskFactory : new CachingProvider(displayTaskFactory);
        NativeAssetLoaderFactory assetLoader = new NativeAssetLoaderFactory(mapperModule, app.context, root.contextProvider);
        InstanceProvider resultFactory = new NativeAdResultFactory(adLoader,
                app.executor,
                mapperFactory,
                nativeAdProvider,
                assetRenderer,
                nativeTemplate,
                root.adCache,
                renderTask,
                impressionTask,
                clickTask,
                recordTask,
                displayTask,
                assetLoader,
                app.signalLoader,
                app.storage,
                app.context,
                mapperCache,
                nativeAdHolder,
                app.adLogger);
        // setDelegate has to run before anything calls get on nativeAdResult. The return below
        // makes that call only after this line.
        DelegateProvider.setDelegate(nativeAdResult, !(resultFactory instanceof CachingProvider) ? new CachingProvider(resultFactory) : resultFactory);

        // entry.listener is cast here to ListenerHolder and in load to AdapterListener, so an
        // entry used by both methods needs a listener object of both types.
        ListenerHolder listenerHolder = (ListenerHolder) entry.listener;
        // Calling get on each group provider resolves the listeners now, during build. Impressions
        // come straight from the root provider, with no local items.
        ImpressionDetectorListeners impressionDetectors = (ImpressionDetectorListeners) impressionDetectorListeners.get();
        LoadListeners loads = (LoadListeners) loadListeners.get();
        TouchListeners touches = (TouchListeners) touchListeners.get();
        VisibilityListeners visibilities = (VisibilityListeners) visibilityListeners.get();
        ClickListeners clicks = (ClickListeners) clickListeners.get();
        ImpressionListeners impressions = (ImpressionListeners) root.impressionListeners.get();
        VideoPlayerListeners videoPlayers = (VideoPlayerListeners) videoPlayerListeners.get();
        ExpandListeners expands = (ExpandListeners) expandListeners.get();
        MraidListeners mraids = (MraidListeners) mraidListeners.get();
        DecoratedListeners decorated = (DecoratedListeners) decoratedListeners.get();
        // The arguments follow the same order that ForwardingAdListener passes to
        // AdEventDispatcher: impressions after clicks and decorated last.
        RtbEventDispatcher dispatcher = new RtbEventDispatcher(impressionDetectors, loads, touches, visibilities, clicks, impressions, videoPlayers, expands, mraids, decorated);
        // The dispatcher is stored while holding the holder's monitor, so readers that also
        // synchronize on the holder see the fully constructed dispatcher.
        synchronized (listenerHolder) {
            listenerHolder.dispatcher = dispatcher;
        }
        // get on the delegate returns the wrapped result, and the cast assumes
        // NativeAdResultFactory produces a NativeAdResult.
        return (NativeAdResult) nativeAdResult.get();
    }
}
