package c.d.a.b;

import c.c.b.a.a.y.c_2;

/**
 * Initialisation listener of the ad SDK; nothing waits for it.
 */
public class AdsInitListener implements c_2 {
    @Override
    public void a(c.c.b.a.a.y.b_2 status) {
    }
}
