// Stand-in for the app store's update library (its internals, not served): its log.
package c.c.b.c.a.f;

import android.util.Log;

public class Logger {
    public void log(int priority, String format, Object[] args) {
        Log.println(priority, "AppUpdate", String.format(format, args));
    }
}
