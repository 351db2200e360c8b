// Stand-in for the rate-dialog library (it keeps these members private): "rate now".
package d.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RateNowListener implements DialogInterface.OnClickListener {
    private final Context context;

    public RateNowListener(DialogOptions options, Context context, Object listener) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike the library, never calls the listener it was given.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + context.getPackageName())));
        AppRate.store(context, "android_rate_is_agree_show_dialog", false);
    }
}
