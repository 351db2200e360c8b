// Stand-in for the app store's update library (not served under these names): a task. Success
// listeners run on their executor when it completes, or at once if it already has.
package c.c.b.c.a.h;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class o<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    public Exception failure;

    public synchronized o<T> c(Executor executor, b_2 listener) {
        Runnable notify = () -> {
            if (failure == null) {
                listener.b(result);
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
