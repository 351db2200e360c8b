package c.d.a;

import android.view.View;

import com.drabeno.sonu.PhHome;

/**
 * The snackbar's "Install" action: completes the downloaded update.
 */
public class a_2 implements View.OnClickListener {
    public final PhHome a;

    public a_2(PhHome activity) {
        a = activity;
    }

    @Override
    public void onClick(View view) {
        a.appUpdateManager.completeUpdate();
    }
}
