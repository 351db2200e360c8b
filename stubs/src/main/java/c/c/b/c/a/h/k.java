// Stand-in for the app store's update library (not served under these names): the source that
// completes its task a.
package c.c.b.c.a.h;

public class k<T> {
    public final o<T> a = new o<>();

    public void b(T result) {
        a.finish(result, null);
    }

    public void c(Exception failure) {
        a.finish(null, failure);
    }
}
