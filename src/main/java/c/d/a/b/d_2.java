package c.d.a.b;

import ads.rtb.bridge.tn;

/**
 * Full-screen callback of the app-open ad: once dismissed, the next ad is requested and home opens.
 */
public class d_2 implements tn.FullScreenCallback {
    public final e_2 a;

    public d_2(e_2 manager) {
        a = manager;
    }

    @Override
    public void onAdShowed() {
        e_2.g = true;
    }

    @Override
    public void onAdDismissed() {
        a.c_4 = null;
        e_2.g = false;
        a.a(e_2.f);
        a.e.navigateToHome();
    }
}
