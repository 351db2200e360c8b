/*
 * Robolectric tests of PhHome's in-app update handling against a fake AppUpdateService and
 * ListenerRegistry. Each test clears the rate-prompt singleton, launches PhHome and drains the
 * main looper. It then sets an available version code, which starts the update flow, or broadcasts
 * an install status, which drives the snackbar. The version code goes back to 0 after each test.
 */
package com.drabeno.sonu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import c.c.b.c.a.a.AppUpdateService;
import c.c.b.c.a.f.ListenerRegistry;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {
    @Before
    public void freshRatePrompt() {
        // The singleton is static, so without clearing it a launch count from one test would carry
        // into the next and a rate dialog could appear.
        d.a.a.AppRate.singleton = null;
    }

    @After
    public void noUpdate() {
        // Static fake state; the tests that set nothing rely on 0 giving no update flow.
        AppUpdateService.setAvailableVersionCode(0);
    }

    private static ActivityController<PhHome> launch() {
        ActivityController<PhHome> controller = Robolectric.buildActivity(PhHome.class).setup();
        // Idling runs the posted update-check callbacks before the test inspects the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void sendState(Activity activity, int status) {
        // The status travels as an int extra on a broadcast: 11 makes PhHome show the snackbar,
        // and after Install the newest broadcast carries 4.
        activity.sendBroadcast(new Intent(ListenerRegistry.ACTION).putExtra(ListenerRegistry.EXTRA_STATUS, status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View snackbarAction(Activity activity) {
        return activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
    }

    @Test
    public void noUpdateStartsNoFlow() {
        assertNull(shadowOf(launch().get()).getLastIntentSenderRequest());
    }

    @Test
    public void availableUpdateStartsTheFlowAndACancelShowsCancel() {
        AppUpdateService.setAvailableVersionCode(2);
        PhHome home = launch().get();
        // Request code 100 is what PhHome later gets back in onActivityResult, where a cancelled
        // result shows the "Cancel" toast.
        assertEquals(100, shadowOf(home).getLastIntentSenderRequest().requestCode);
        home.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadedUpdateShowsTheSnackbarWhoseInstallCompletesIt() {
        PhHome home = launch().get();
        sendState(home, 11);
        TextView message = home.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready!", message.getText().toString());
        assertEquals("Install", ((TextView) snackbarAction(home)).getText().toString());
        snackbarAction(home).performClick();
        List<Intent> sent = shadowOf(home.getApplication()).getBroadcastIntents();
        // The effect of completeUpdate is read from the newest broadcast sent by the application.
        Intent installed = sent.get(sent.size() - 1);
        assertEquals(4, installed.getIntExtra(ListenerRegistry.EXTRA_STATUS, 0));
    }

    @Test
    public void afterStopAndRestartTheDownloadedStateIsShown() {
        ActivityController<PhHome> controller = launch();
        // Status broadcasts must still reach the activity after a stop and restart.
        controller.pause().stop().restart().resume();
        sendState(controller.get(), 11);
        assertNotNull(snackbarAction(controller.get()));
    }

    @Test
    public void afterOnDestroyNoStateIsShown() {
        ActivityController<PhHome> controller = launch();
        // After destroy, the same status 11 broadcast produces no snackbar.
        controller.pause().stop().destroy();
        sendState(controller.get(), 11);
        assertNull(snackbarAction(controller.get()));
    }
}
