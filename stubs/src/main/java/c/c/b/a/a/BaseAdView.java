// Stand-in for the ad SDK (not served): the ad view. No ad is fetched; a loaded banner is a plain
// grey box with the word "Ad" in it.
package c.c.b.a.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    public String unitId;
    public AdSize size;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    /** Loads the request; the placeholder shows once the main looper runs. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            float density = getResources().getDisplayMetrics().density;
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setTextColor(Color.BLACK);
            placeholder.setBackgroundColor(Color.LTGRAY);
            placeholder.setGravity(Gravity.CENTER);
            // Unlike the SDK's ad view, an unset size or unit ID is not rejected at load.
            addView(placeholder, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
        });
    }
}
