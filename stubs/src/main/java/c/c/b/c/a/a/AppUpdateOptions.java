// Stand-in for the app store's update service (its internals, not served): update options.
package c.c.b.c.a.a;

public class AppUpdateOptions {
    /** The update type: 0 flexible, 1 immediate. */
    public final int type;

    private AppUpdateOptions(int type) {
        this.type = type;
    }

    public static AppUpdateOptions defaultOptions(int type) {
        return new AppUpdateOptions(type);
    }
}
