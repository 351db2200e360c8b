// Stand-in for the app store's update library (its internals, not served): the main-thread executor.
package c.c.b.c.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor MAIN_THREAD = task -> new Handler(Looper.getMainLooper()).post(task);
}
