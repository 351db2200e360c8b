// Stand-in for the app store's update service (its internals, not served): the update info.
package c.c.b.c.a.a;

import android.app.PendingIntent;

public class AppUpdateInfo {
    /** Update availability: 1 none, 2 available. */
    public final int updateAvailability;
    private final PendingIntent flexible;

    public AppUpdateInfo(int availability, PendingIntent flexible) {
        updateAvailability = availability;
        this.flexible = flexible;
    }

    /** The intent that starts the update flow of the given type, or null when none is offered. */
    public PendingIntent getUpdateIntent(AppUpdateOptions options) {
        // Immediate type 1 always gets null, unlike the store's library.
        return options.type == 0 ? flexible : null;
    }
}
