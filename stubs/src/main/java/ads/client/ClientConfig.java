// Stand-in for the ad SDK (not served): client flags with their default values.
package ads.client;

public final class ClientConfig {
    public static final ClientConfig INSTANCE = new ClientConfig();
    public final Flags flags = new Flags();

    public static final class Flags {
        public Object getValue(Flag flag) {
            return flag.defaultValue;
        }
    }

    public static final class Flag {
        public final Object defaultValue;

        public Flag(Object defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
