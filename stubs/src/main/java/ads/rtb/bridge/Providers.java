// Stand-in for the ad SDK (not served): package-private caching, delegate and set providers.
package ads.rtb.bridge;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class CachingProvider implements InstanceProvider {
    static final Object UNSET = new Object();
    private final InstanceProvider source;
    private Object value = UNSET;

    CachingProvider(InstanceProvider source) {
        this.source = source;
    }

    @Override
    public synchronized Object get() {
        if (value == UNSET) {
            value = source.get();
        }
        return value;
    }
}

final class DelegateProvider implements InstanceProvider {
    private InstanceProvider delegate;

    static void setDelegate(DelegateProvider provider, InstanceProvider delegate) {
        provider.delegate = delegate;
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}

// The value of each item provider plus every member of each set provider's value.
record SetProvider(List<?> items, List<?> sets) implements InstanceProvider {
    static final int DEFAULT_CAPACITY = 16;

    @Override
    public Object get() {
        Set<Object> all = new LinkedHashSet<>(DEFAULT_CAPACITY);
        items.forEach(item -> all.add(((InstanceProvider) item).get()));
        sets.forEach(set -> all.addAll((Collection<?>) ((InstanceProvider) set).get()));
        return all;
    }
}
