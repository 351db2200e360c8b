// Stand-in for the app store's update library (not served under these names): a task's success listener.
package c.c.b.c.a.h;

public interface b_2 {
    void b(Object result);
}
