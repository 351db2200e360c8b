// Stand-in for the app store's update library (its internals, not served): the source that
// completes its task.
package c.c.b.c.a.h;

public class TaskCompletionSource<T> {
    public final Task<T> task = new Task<>();

    public void setResult(T result) {
        // Unlike the library, completing twice never throws.
        task.finish(result, null);
    }

    public void setException(Exception failure) {
        task.finish(null, failure);
    }
}
