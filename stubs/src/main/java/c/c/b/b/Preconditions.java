// Stand-in for the app store's update library (its internals, not served): its null check.
package c.c.b.b;

public class Preconditions {
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
