// Stand-in for the app store's update service (not served under these names): the update-info
// request, answered with the info for the package.
package c.c.b.c.a.a;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class d_2 implements Runnable {
    private final i service;
    private final c.c.b.c.a.h.k result;
    private final String packageName;
    private final c.c.b.c.a.h.k failure;

    public d_2(i service, c.c.b.c.a.h.k result, String packageName, c.c.b.c.a.h.k failure) {
        this.service = service;
        this.result = result;
        this.packageName = packageName;
        this.failure = failure;
    }

    @Override
    public void run() {
        try {
            int installed = service.c.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            PendingIntent flexible = null;
            if (i.availableVersionCode > installed) {
                flexible = PendingIntent.getActivity(service.c, 0, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)), PendingIntent.FLAG_IMMUTABLE);
            }
            result.b(new k(flexible != null ? 2 : 1, flexible));
        } catch (PackageManager.NameNotFoundException e) {
            failure.c(e);
        }
    }
}
