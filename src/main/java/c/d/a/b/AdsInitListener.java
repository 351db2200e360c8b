/*
 * Receives the ad SDK's initialisation result and does nothing with it, so no step follows from
 * initialisation finishing.
 */
package c.d.a.b;

import c.c.b.a.a.y.InitializationStatus;
import c.c.b.a.a.y.OnInitializationCompleteListener;

/**
 * Initialisation listener of the ad SDK; nothing waits for it.
 */
public class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
