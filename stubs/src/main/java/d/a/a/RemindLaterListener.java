// Stand-in for the rate-dialog library (it keeps these members private): "remind me later".
package d.a.a;

import android.content.Context;
import android.content.DialogInterface;

public class RemindLaterListener implements DialogInterface.OnClickListener {
    private final Context context;

    public RemindLaterListener(Context context, Object listener) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike the library, never calls the given listener.
        AppRate.store(context, "android_rate_remind_interval", System.currentTimeMillis());
    }
}
