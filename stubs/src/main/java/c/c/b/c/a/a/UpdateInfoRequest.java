// Stand-in for the app store's update service (its internals, not served): the update-info
// request, answered with the info for the package.
package c.c.b.c.a.a;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import c.c.b.c.a.h.TaskCompletionSource;

public class UpdateInfoRequest implements Runnable {
    private final AppUpdateService service;
    private final TaskCompletionSource result;
    private final String packageName;
    private final TaskCompletionSource failure;

    public UpdateInfoRequest(AppUpdateService service, TaskCompletionSource result, String packageName, TaskCompletionSource failure) {
        this.service = service;
        this.result = result;
        this.packageName = packageName;
        this.failure = failure;
    }

    @Override
    public void run() {
        try {
            // The library asks the store's service; here the answer comes only from the installed
            // version code and the test's available one.
            int installed = service.context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            PendingIntent flexible = null;
            if (AppUpdateService.availableVersionCode > installed) {
                flexible = PendingIntent.getActivity(service.context, 0, new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)), PendingIntent.FLAG_IMMUTABLE);
            }
            result.setResult(new AppUpdateInfo(flexible != null ? 2 : 1, flexible));
        } catch (PackageManager.NameNotFoundException e) {
            failure.setException(e);
        }
    }
}
