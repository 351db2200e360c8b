/*
 * Holds a message made of an item list, two long values, a name, a label and three ints, and
 * records one bit per scalar field in bitField0 when that field's setter runs. All changes go
 * through static setters that take the target message, and dispatchMethod answers numbered
 * requests with the default instance, new messages, a builder or schema data.
 */
package ads.rtb.bridge;

public final
class ClientSignal extends MessageBase {

    /**
     * Shared default instance, registered with MessageBase in the static block and returned by
     * getDefaultInstance and by dispatchMethod for method 6.
     */
    private static final ClientSignal defaultInstance = new ClientSignal();
    /**
     * Presence bits: width 1, height 2, timeMillis 4, name 8, label 16, durationMillis 32, depth
     * 64. Each setter ORs in only its own bit, so setting width then depth leaves 65.
     */
    private int bitField0;
    private ItemList items;
    private long durationMillis;
    private String name;
    private String label;
    private int depth;
    private long timeMillis;
    private int height;
    private int width;

    static {
        MessageBase.registerDefaultInstance(ClientSignal.class, defaultInstance);
    }

    public ClientSignal() {
        items = ArrayItemList.EMPTY;
        name = "";
        label = "";
    }

    @Override
    public final Object dispatchMethod(int method, Object arg, Object extra) {
        // method is shifted down by one. Method 1 gives case 0 and returns byte 1, 3 returns
        // schema data, 4 a new message, 5 a new builder and 6 the default instance. Method 2 has
        // no case, so like any value below 1 or above 6 it returns null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new SchemaInfo(ClientSignal.defaultInstance,
                        "",
                        new Object[]{"",
                                "",
                                SignalItem.class,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""});
            }
            case 3: {
                return new ClientSignal();
            }
            case 4: {
                return new ClientSignalBuilder();
            }
            case 5: {
                return ClientSignal.defaultInstance;
            }
            default: {
                return null;
            }
        }
    }

    public static ClientSignalBuilder newBuilder() {
        return (ClientSignalBuilder) defaultInstance.createBuilder();
    }

    public static ClientSignal getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * The cast assumes the stored list is an AbstractItemList. addAll then writes into
     * message.items, which is the new copy when one was made.
     */
    public static void addAllItems(ClientSignal message, Iterable values) {
        ItemList current = message.items;
        // Copy before adding when the current list is not modifiable.
        if (!((AbstractItemList) current).modifiable) {
            message.items = MessageBase.mutableCopy(current);
        }
        MessageSupport.addAll(values, message.items);
    }

    public static void setDepth(ClientSignal message, int value) {
        message.bitField0 |= 64;
        message.depth = value;
    }

    public static void setWidth(ClientSignal message, int value) {
        message.bitField0 |= 1;
        message.width = value;
    }

    public static void setHeight(ClientSignal message, int value) {
        message.bitField0 |= 2;
        message.height = value;
    }

    public static void setTimeMillis(ClientSignal message, long value) {
        message.bitField0 |= 4;
        message.timeMillis = value;
    }

    public static void setName(ClientSignal message, String value) {
        // getClass throws NullPointerException on null before the bit or the field changes, so a
        // failed call leaves the message as it was.
        value.getClass();
        message.bitField0 |= 8;
        message.name = value;
    }

    public static void setLabel(ClientSignal message, String value) {
        value.getClass();
        message.bitField0 |= 16;
        message.label = value;
    }

    public static void setDurationMillis(ClientSignal message, long value) {
        message.bitField0 |= 32;
        message.durationMillis = value;
    }


}
