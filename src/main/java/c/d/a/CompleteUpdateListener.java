/*
 * Click listener that tells the home activity's update manager to finish installing a downloaded
 * update; it keeps only the activity it was built with.
 */
package c.d.a;

import android.view.View;

import com.drabeno.sonu.PhHome;

/**
 * The snackbar's "Install" action: completes the downloaded update.
 */
public class CompleteUpdateListener implements View.OnClickListener {
    public final PhHome activity;

    public CompleteUpdateListener(PhHome activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
