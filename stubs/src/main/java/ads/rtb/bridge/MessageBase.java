// Stand-in for the ad SDK (not served): message base (protobuf-lite-like).
package ads.rtb.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class MessageBase {
    private static final Map<Class<?>, MessageBase> defaultInstances = new ConcurrentHashMap<>();

    protected static void registerDefaultInstance(Class<?> type, MessageBase instance) {
        defaultInstances.put(type, instance);
    }

    static ItemList mutableCopy(ItemList list) {
        return new ArrayItemList(list);
    }

    public abstract Object dispatchMethod(int method, Object arg, Object extra);

    protected final Object createBuilder() {
        return dispatchMethod(5, null, null);
    }
}
