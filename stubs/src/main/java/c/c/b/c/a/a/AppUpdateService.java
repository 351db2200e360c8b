// Stand-in for the app store's update service (its internals, not served). The store offers no
// update unless a test's own call sets an available version code.
package c.c.b.c.a.a;

import android.content.Context;

import c.c.b.c.a.f.Logger;
import c.c.b.c.a.h.Task;
import c.c.b.c.a.h.TaskCompletionSource;

public class AppUpdateService {
    public static final Logger logger = new Logger();
    static int availableVersionCode;

    public final Context context;
    /** The connection to the store, which runs each request. */
    public final Connection connection = new Connection();

    public AppUpdateService(Context context) {
        this.context = context;
    }

    public static void setAvailableVersionCode(int versionCode) {
        availableVersionCode = versionCode;
    }

    /** A task failed because the store cannot be reached. */
    public static Task failedTask() {
        TaskCompletionSource source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("The store is not available."));
        return source.task;
    }

    public static class Connection {
        public void execute(Runnable request) {
            // Runs the request at once on the caller's thread; the library binds to the store's
            // service first.
            request.run();
        }
    }
}
