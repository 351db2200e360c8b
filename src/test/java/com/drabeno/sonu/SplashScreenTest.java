/*
 * Tests SplashScreen's timing with the fake AppOpenAd. launch() records the clock and builds the
 * splash. assertHomeAt idles to one millisecond before a deadline and checks that nothing has
 * started, then idles one more millisecond and expects PhHome and a finishing splash. The
 * scenarios are no network, an ad that loads, shows and is dismissed, and no ad fill. Fill is
 * switched back on after each test because the flag is static.
 */
package com.drabeno.sonu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import ads.rtb.bridge.AppOpenAd;
import c.d.a.b.AppOpenManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    /** The clock when the splash was created. */
    private long created;

    private Activity launch() {
        // Read just before setup, so each deadline is measured from the splash's creation.
        created = SystemClock.uptimeMillis();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    /** Asserts that nothing has started `before` ms after the splash was created, and PhHome has one ms later. */
    private void assertHomeAt(Activity splash, long before) {
        // Idles only the time left until the deadline. For 3399 it stops at creation + 3399 ms,
        // and the following 1 ms must start PhHome at 3400.
        idle(created + before - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertEquals(PhHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @After
    public void fillAds() {
        AppOpenAd.setFill(true);
    }

    @Test
    public void withoutNetworkHomeOpensAfter3400Ms() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With a null active network the splash starts PhHome 3400 ms after creation.
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity splash = launch();
        assertEquals(SplashScreen.class, splash.getClass());
        assertHomeAt(splash, 3399);
    }

    @Test
    public void loadedAdIsShownAndHomeOpensWhenItIsDismissed() {
        SplashScreen splash = (SplashScreen) launch();
        shadowOf(Looper.getMainLooper()).idle();
        // shown, dismissed, and the next ad asked for
        assertTrue(splash.appOpenManager.isAdLoaded);
        assertEquals(splash.getString(R.string.OpenApp_Ids), AppOpenManager.adUnitId);
        assertTrue(!AppOpenManager.isShowingAd && splash.appOpenManager.appOpenAd != null);
        // PhHome opens within 400 ms of the dismissal.
        idle(400);
        assertEquals(PhHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the timer was cancelled: nothing else opens
        idle(11000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutAnAdHomeOpensAfterTheTenSecondTimer() {
        AppOpenAd.setFill(false);
        // With no fill, PhHome opens exactly 10400 ms after creation, not a millisecond earlier.
        assertHomeAt(launch(), 10399);
    }
}
