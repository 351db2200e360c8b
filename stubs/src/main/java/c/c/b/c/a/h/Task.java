// Stand-in for the app store's update library (its internals, not served): a task. Success
// listeners run on their executor when it completes, or at once if it already has.
package c.c.b.c.a.h;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    public Exception failure;

    /**
     * Only success listeners exist here; the library's tasks also take failure and completion
     * listeners.
     */
    public synchronized Task<T> addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        Runnable notify = () -> {
            if (failure == null) {
                listener.onSuccess(result);
            }
        };
        if (complete) {
            executor.execute(notify);
        } else {
            pending.add(() -> executor.execute(notify));
        }
        return this;
    }

    synchronized void finish(T result, Exception failure) {
        complete = true;
        this.result = result;
        this.failure = failure;
        for (Runnable runnable : pending) {
            runnable.run();
        }
        pending.clear();
    }
}
