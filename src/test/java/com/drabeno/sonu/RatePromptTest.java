/*
 * Tests the rating dialog that PhHome shows through the AppRate singleton, whose counters live in
 * a SharedPreferences file. Each launch() resets the dialog shadow, builds PhHome and returns the
 * newest dialog, so every call adds one launch. The singleton is cleared before each test, so its
 * state comes only from the preferences.
 */
package com.drabeno.sonu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    @Before
    public void freshRatePrompt() {
        d.a.a.AppRate.singleton = null;
    }

    /** Launches PhHome and returns the rate dialog it shows, or null. */
    private static AlertDialog launch() {
        // Without the reset, a dialog from an earlier launch would still be the latest one and be
        // taken for this launch's.
        ShadowDialog.reset();
        Robolectric.buildActivity(PhHome.class).setup();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Launches PhHome and taps a button of its rate dialog. */
    private static void click(int button) {
        // Taps a button on the dialog of a fresh launch. That launch must show one, so callers
        // first reach or set a launch count that does.
        launch().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0);
    }

    @Test
    public void dialogShowsFromTheThirdLaunch() {
        // Launch 1 stores the install date and shows nothing, and launch 2 shows nothing either.
        // Launch 3 shows a non-cancelable dialog whose positive, neutral and negative buttons
        // carry the ok, cancel and no strings.
        assertNull(launch());
        assertTrue(prefs().getLong("android_rate_install_date", 0) > 0);
        assertNull(launch());
        AlertDialog dialog = launch();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(dialog.getContext().getString(R.string.rate_dialog_title), shadowOf(dialog).getTitle().toString());
        assertEquals(dialog.getContext().getString(R.string.rate_dialog_message), shadowOf(dialog).getMessage().toString());
        assertEquals(dialog.getContext().getString(R.string.rate_dialog_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(dialog.getContext().getString(R.string.rate_dialog_cancel), dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals(dialog.getContext().getString(R.string.rate_dialog_no), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void eachButtonKeepsTheDialogAwayOnTheNextLaunch() {
        // These two launches plus the one inside click make the third launch, which shows the
        // dialog.
        launch();
        launch();
        // rate now: the store listing opens, and it never shows again
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.drabeno.sonu",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertNull(launch());
        // no: never again
        prefs().edit().clear().putInt("android_rate_launch_times", 5).commit();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertNull(launch());
        // later: not again before two days have passed
        prefs().edit().clear().putInt("android_rate_launch_times", 5).commit();
        click(DialogInterface.BUTTON_NEUTRAL);
        assertNull(launch());
        // The neutral button stores its press time under this key. Moving it back by 2 * 24 * 3600
        // * 1000 + 1 = 172800001 ms lets the remind interval pass, and the dialog shows again.
        long now = prefs().getLong("android_rate_remind_interval", 0);
        prefs().edit().putLong("android_rate_remind_interval", now - 2 * 24 * 3600 * 1000L - 1).commit();
        assertTrue(launch().isShowing());
    }
}
