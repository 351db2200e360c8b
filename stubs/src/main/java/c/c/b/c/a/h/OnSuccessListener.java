// Stand-in for the app store's update library (its internals, not served): a task's success listener.
package c.c.b.c.a.h;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
