// Stand-in for the ad SDK (not served): package-private factories (InstanceProviders).
package ads.rtb.bridge;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

// What a plain factory makes: its class and its arguments' values.
record Product(Class<?> factory, List<Object> values) {
}

// A plain factory.
interface Maker extends InstanceProvider {
    Object[] args();

    // A DelegateProvider is kept as it is: it may lead back to what is being made.
    default List<Object> values() {
        List<Object> values = new ArrayList<>();
        for (Object arg : args()) {
            values.add(arg instanceof InstanceProvider p && !(arg instanceof DelegateProvider) ? p.get() : arg);
        }
        return values;
    }

    @Override
    default Object get() {
        return new Product(getClass(), values());
    }
}

// Wraps the set from its SetProvider in the matching listener set.
abstract class ListenersFactory implements InstanceProvider {
    private final SetProvider set;
    private final Function<Set<?>, ListenerSet> wrap;

    ListenersFactory(SetProvider set, Function<Set<?>, ListenerSet> wrap) {
        this.set = set;
        this.wrap = wrap;
    }

    @Override
    public final Object get() {
        return wrap.apply((Set<?>) set.get());
    }
}

final class EventSinkFactoryHolder {
    static final EventSinkFactory INSTANCE = new EventSinkFactory();
}

final class HandlerFactoryHolder {
    static final HandlerFactory INSTANCE = new HandlerFactory();
}

record NativeAdHolderFactory(Object... args) implements Maker {
    static final NativeAdHolderFactory INSTANCE = new NativeAdHolderFactory();
}

// The decorated listeners: the base's set plus the second set's members.
record DecoratedListenersFactory(Object... args) implements Maker {
    @Override
    public Object get() {
        Set<Object> all = new LinkedHashSet<>((Set<?>) values().get(0));
        all.addAll((Set<?>) values().get(1));
        return new DecoratedListeners(all);
    }
}

record DecoratedListenerBaseFactory(SetProvider set) implements InstanceProvider {
    @Override
    public Object get() {
        return set.get();
    }
}

record NativeAdResultFactory(Object... args) implements Maker {
    @Override
    public Object get() {
        return new NativeAdResult(values());
    }
}

class ImpressionDetectorListenersFactory extends ListenersFactory { ImpressionDetectorListenersFactory(SetProvider s) { super(s, ImpressionDetectorListeners::new); } }
class LoadListenersFactory extends ListenersFactory { LoadListenersFactory(SetProvider s) { super(s, LoadListeners::new); } }
class TouchListenersFactory extends ListenersFactory { TouchListenersFactory(SetProvider s) { super(s, TouchListeners::new); } }
class VisibilityListenersFactory extends ListenersFactory { VisibilityListenersFactory(SetProvider s) { super(s, VisibilityListeners::new); } }
class ClickListenersFactory extends ListenersFactory { ClickListenersFactory(SetProvider s) { super(s, ClickListeners::new); } }
class VideoPlayerListenersFactory extends ListenersFactory { VideoPlayerListenersFactory(SetProvider s) { super(s, VideoPlayerListeners::new); } }
class ExpandListenersFactory extends ListenersFactory { ExpandListenersFactory(SetProvider s) { super(s, ExpandListeners::new); } }
class MraidListenersFactory extends ListenersFactory { MraidListenersFactory(SetProvider s) { super(s, MraidListeners::new); } }
class AdListenersFactory extends ListenersFactory { AdListenersFactory(SetProvider s) { super(s, AdListeners::new); } }
class OpenListenersFactory extends ListenersFactory { OpenListenersFactory(SetProvider s) { super(s, OpenListeners::new); } }
class RenderListenersFactory extends ListenersFactory { RenderListenersFactory(SetProvider s) { super(s, RenderListeners::new); } }

record EventSinkFactory(Object... args) implements Maker {
}
record HandlerFactory(Object... args) implements Maker {
}
record ResponseInfoFactory(Object... args) implements Maker {
}
record AdConfigurationFactory(Object... args) implements Maker {
}
record AdConfigurationListenerFactory(Object... args) implements Maker {
}
record VisibilitySinkListenerFactory(Object... args) implements Maker {
}
record RequestContextFactory(Object... args) implements Maker {
}
record AdapterNameFactory(Object... args) implements Maker {
}
record AdSettingsFactory(Object... args) implements Maker {
}
record NativeMapperSettingsFactory(Object... args) implements Maker {
}
record NativeMapperOptionsFactory(Object... args) implements Maker {
}
record AdEventForwarderFactory(Object... args) implements Maker {
}
record VisibilityForwarderFactory(Object... args) implements Maker {
}
record PingSenderFactory(Object... args) implements Maker {
}
record PingTrackerFactory(Object... args) implements Maker {
}
record ImpressionPingListenerFactory(Object... args) implements Maker {
}
record ImpressionSinkListenerFactory(Object... args) implements Maker {
}
record ImpressionForwarderFactory(Object... args) implements Maker {
}
record TouchPingListenerFactory(Object... args) implements Maker {
}
record TouchSinkListenerFactory(Object... args) implements Maker {
}
record TouchHandlerSinkListenerFactory(Object... args) implements Maker {
}
record NativeTouchHandlerFactory(Object... args) implements Maker {
}
record TouchHandlersFactory(Object... args) implements Maker {
}
record TouchHandlersListenerFactory(Object... args) implements Maker {
}
record TouchForwarderFactory(Object... args) implements Maker {
}
record OpenHandlerFactory(Object... args) implements Maker {
}
record OpenHandlerListenerFactory(Object... args) implements Maker {
}
record LoadSinkListenerFactory(Object... args) implements Maker {
}
record ClickConfigurationListenerFactory(Object... args) implements Maker {
}
record ClickForwarderFactory(Object... args) implements Maker {
}
record VisibilityMonitorFactory(Object... args) implements Maker {
}
record VideoVisibilityListenerFactory(Object... args) implements Maker {
}
record VideoSinkListenerFactory(Object... args) implements Maker {
}
record NativeMapperFactory(Object... args) implements Maker {
}
record NativeMapperWrapperFactory(Object... args) implements Maker {
}
record ExpandEventListenerFactory(Object... args) implements Maker {
}
record MraidPingListenerFactory(Object... args) implements Maker {
}
record DecoratedSinkListenerFactory(Object... args) implements Maker {
}
record DecoratedForwarderFactory(Object... args) implements Maker {
}
record DecoratedPingListenerFactory(Object... args) implements Maker {
}
record RequestModuleFactory(Object... args) implements Maker {
}
record VideoSettingsFactory(Object... args) implements Maker {
}
record AdLoaderFactory(Object... args) implements Maker {
}
record NativeAdInfoFactory(Object... args) implements Maker {
}
record NativeAdAssetsFactory(Object... args) implements Maker {
}
record NativeAdOptionsFactory(Object... args) implements Maker {
}
record NativeAdFactory(Object... args) implements Maker {
}
record NativeAdProviderFactory(Object... args) implements Maker {
}
record NativeTemplateFactory(Object... args) implements Maker {
}
record NativeAdViewFactory(Object... args) implements Maker {
}
record NativeAdImagesFactory(Object... args) implements Maker {
}
record NativeMapperHolderFactory(Object... args) implements Maker {
}
record NativeMapperCacheFactory(Object... args) implements Maker {
}
record NativeAssetRendererFactory(Object... args) implements Maker {
}
record NativeRenderListenerFactory(Object... args) implements Maker {
}
record NativeImpressionTaskFactory(Object... args) implements Maker {
}
record NativeClickTaskFactory(Object... args) implements Maker {
}
record NativeRecordTaskFactory(Object... args) implements Maker {
}
record NativeDisplayTaskFactory(Object... args) implements Maker {
}
record NativeAssetLoaderFactory(Object... args) implements Maker {
}
