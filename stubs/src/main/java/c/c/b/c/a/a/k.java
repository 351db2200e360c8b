// Stand-in for the app store's update service (not served under these names): the update info.
package c.c.b.c.a.a;

import android.app.PendingIntent;

public class k {
    /** Update availability: 1 none, 2 available. */
    public final int c_4;
    private final PendingIntent flexible;

    public k(int availability, PendingIntent flexible) {
        c_4 = availability;
        this.flexible = flexible;
    }

    /** The intent that starts the update flow of the given type, or null when none is offered. */
    public PendingIntent a(l options) {
        return options.type == 0 ? flexible : null;
    }
}
