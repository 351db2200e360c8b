// Stand-in for the app store's update library (not served under these names): an install-state listener.
package c.c.b.c.a.d;

public interface b_2 {
    void a(Object state);
}
