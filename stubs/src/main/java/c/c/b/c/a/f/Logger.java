// Stand-in for the app store's update library (not served under these names): its log.
package c.c.b.c.a.f;

import android.util.Log;

public class Logger {
    public void a(int priority, String format, Object[] args) {
        Log.println(priority, "AppUpdate", String.format(format, args));
    }
}
