// Stand-in for the app store's update library (its internals, not served): the update manager.
package c.c.b.c.a.a;

import android.content.Context;
import android.content.Intent;

import c.c.b.c.a.f.ListenerRegistry;

import static c.c.b.c.a.f.ListenerRegistry.ACTION;
import static c.c.b.c.a.f.ListenerRegistry.EXTRA_STATUS;

public class AppUpdateManager {
    public final AppUpdateService service;
    public final ListenerRegistry registry;
    public final Context context;

    public AppUpdateManager(AppUpdateService service, Context context) {
        this.service = service;
        this.context = context;
        registry = new ListenerRegistry(context);
    }

    /** Installs the downloaded update; the store then announces it installed (status 4). */
    public void completeUpdate() {
        // Unlike the store's library, nothing installs or restarts; only the broadcast goes out.
        AppUpdateService.availableVersionCode = 0;
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName())
                .putExtra(EXTRA_STATUS, 4));
    }
}
