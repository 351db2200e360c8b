// Stand-in for the app store's update service (not served under these names). The store offers no
// update unless a test's own call sets an available version code.
package c.c.b.c.a.a;

import android.content.Context;

import c.c.b.c.a.f.Logger;
import c.c.b.c.a.h.k;
import c.c.b.c.a.h.o;

public class i {
    public static final Logger e = new Logger();
    static int availableVersionCode;

    public final Context c;
    /** The connection to the store, which runs each request. */
    public final Connection a = new Connection();

    public i(Context context) {
        c = context;
    }

    public static void setAvailableVersionCode(int versionCode) {
        availableVersionCode = versionCode;
    }

    /** A task failed because the store cannot be reached. */
    public static o b() {
        k source = new k<>();
        source.c(new IllegalStateException("The store is not available."));
        return source.a;
    }

    public static class Connection {
        public void b(Runnable request) {
            request.run();
        }
    }
}
