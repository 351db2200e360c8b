// Stand-in for the rate-dialog library (it keeps these members private): "no, thanks".
package d.a.a;

import android.content.Context;
import android.content.DialogInterface;

public class NoThanksListener implements DialogInterface.OnClickListener {
    private final Context context;

    public NoThanksListener(Context context, Object listener) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike the library, never calls the given listener.
        AppRate.store(context, "android_rate_is_agree_show_dialog", false);
    }
}
