// Stand-in for the ad SDK (not served): package-private message pieces (protobuf-lite-like).
package ads.rtb.bridge;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

interface ItemList extends List<Object> {
}

abstract class AbstractItemList extends AbstractList<Object> implements ItemList {
    boolean modifiable = true;
}

final class ArrayItemList extends AbstractItemList {
    static final ArrayItemList EMPTY = new ArrayItemList(List.of());
    private final List<Object> items;

    static {
        EMPTY.modifiable = false;
    }

    ArrayItemList(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object item) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        items.add(index, item);
    }
}

final class MessageSupport {
    static void addAll(Iterable<?> values, ItemList list) {
        values.forEach(list::add);
    }
}

record SchemaInfo(MessageBase defaultInstance, String info, Object[] objects) {
}

final class SignalItem {
}
