// Stand-in for the app store's update library (not served under these names): the update manager.
package c.c.b.c.a.a;

import android.content.Context;
import android.content.Intent;

import static c.c.b.c.a.f.b_2.ACTION;
import static c.c.b.c.a.f.b_2.EXTRA_STATUS;

public class b_2 {
    public final i a;
    public final c.c.b.c.a.f.b_2 b;
    public final Context c;

    public b_2(i service, Context context) {
        a = service;
        c = context;
        b = new c.c.b.c.a.f.b_2(context);
    }

    /** Installs the downloaded update; the store then announces it installed (status 4). */
    public void completeUpdate() {
        i.availableVersionCode = 0;
        c.sendBroadcast(new Intent(ACTION).setPackage(c.getPackageName())
                .putExtra(EXTRA_STATUS, 4));
    }
}
