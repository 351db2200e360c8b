// Stand-in for the app store's update service (not served under these names): update options.
package c.c.b.c.a.a;

public class l {
    /** The update type: 0 flexible, 1 immediate. */
    public final int type;

    private l(int type) {
        this.type = type;
    }

    public static l a(int type) {
        return new l(type);
    }
}
