// Stand-in for the app store's update library (not served under these names): the main-thread executor.
package c.c.b.c.a.h;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class d_2 {
    public static final Executor a = task -> new Handler(Looper.getMainLooper()).post(task);
}
