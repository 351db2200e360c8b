// Stand-in for the app store's update library (not served under this name): its null check.
package c.c.b.b;

public class a_2 {
    public static void h(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
