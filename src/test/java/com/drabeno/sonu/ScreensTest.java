/*
 * Robolectric navigation tests for the app's activities. start() builds an activity with a "data"
 * extra and drains the main looper. next() takes the next started intent and checks its target
 * class. Tests click cards, buttons and drawer items and check each intent's target, extras and
 * whether the source activity finishes. Each test clears the rate-prompt singleton so no rate
 * dialog gets in the way.
 */
package com.drabeno.sonu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void freshRatePrompt() {
        d.a.a.AppRate.singleton = null;
    }

    private static <T extends Activity> T start(Class<T> type, String data) {
        // setup() runs create through resume and makes the activity visible; a null data simply
        // leaves the extra null.
        T activity = Robolectric.buildActivity(type, new Intent().putExtra("data", data)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent next(Activity activity, Class<?> expected) {
        // Each call consumes one intent, so successive calls see successive starts; if nothing
        // started, intent is null and the test fails with an exception.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeCardsAndButtonsOpenTheirScreens() {
        PhHome home = start(PhHome.class, null);
        home.findViewById(R.id.phsocialcard).performClick();
        // The social card passes an asset page to PhReady and finishes home.
        assertEquals("file:///android_asset/phsocial.html", next(home, PhReady.class).getStringExtra("data"));
        assertTrue(home.isFinishing());
        // A direct phclickbtn call starts nothing, yet a real click on the same button opens
        // MainActivity.
        home.phclickbtn(home.findViewById(R.id.mainsendbtn));
        assertNull(shadowOf(home).getNextStartedActivity());
        home.findViewById(R.id.mainsendbtn).performClick();
        next(home, MainActivity.class);
        home.findViewById(R.id.relativeLayout2).performClick();
        next(home, MainActivity.class);
    }

    @Test
    public void shopButtonOpensReadyWithItsUrl() {
        MainActivity shops = start(MainActivity.class, null);
        shops.findViewById(R.id.phzalora).performClick();
        // The shop button passes its site URL to PhReady; Back from the shop list starts home.
        assertEquals("https://www.zalora.com.ph/", next(shops, PhReady.class).getStringExtra("data"));
        shops.onBackPressed();
        next(shops, PhHome.class);
    }

    @Test
    public void readyStartsTheWebPageWhichLoadsTheUrl() {
        PhReady ready = start(PhReady.class, "file:///android_asset/phtravel.html");
        // The start button forwards the same data to Webview and finishes PhReady. The test then
        // builds Webview from that very intent to check that the URL reached the WebView.
        ready.findViewById(R.id.phstartbtn).performClick();
        Intent intent = next(ready, Webview.class);
        assertTrue(ready.isFinishing());
        Webview web = Robolectric.buildActivity(Webview.class, intent).setup().get();
        assertEquals("file:///android_asset/phtravel.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        web.onBackPressed();
        next(web, PhHome.class);
    }

    @Test
    public void drawerItemsOpenTheirIntents() {
        String listing = "https://play.google.com/store/apps/details?id=com.drabeno.sonu";
        // A fake browser is registered for the web listing so that intent still resolves while
        // activity checks are on.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(listing)), browser);
        // Both activities host the same drawer under different view ids and must behave the same.
        for (Class<? extends Activity> type : new Class[]{PhHome.class, MainActivity.class}) {
            Activity activity = start(type, null);
            NavigationView.OnNavigationItemSelectedListener drawer = (NavigationView.OnNavigationItemSelectedListener) activity;
            android.view.Menu menu = ((NavigationView) activity.findViewById(type == PhHome.class ? R.id.phnav : R.id.navigation_view)).getMenu();
            drawer.onNavigationItemSelected(menu.findItem(R.id.menushare));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // Share goes through a chooser whose wrapped intent carries the web listing as its
            // text.
            assertEquals(listing, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
            drawer.onNavigationItemSelected(menu.findItem(R.id.menurate));
            assertEquals("market://details?id=com.drabeno.sonu", shadowOf(activity).getNextStartedActivity().getDataString());
            drawer.onNavigationItemSelected(menu.findItem(R.id.menumoreapp));
            assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/developer"));
            // without a store app the update item opens the web listing
            shadowOf(activity.getApplication()).checkActivities(true);
            drawer.onNavigationItemSelected(menu.findItem(R.id.menuupdate));
            assertEquals(listing, shadowOf(activity).getNextStartedActivity().getDataString());
            shadowOf(activity.getApplication()).checkActivities(false);
            drawer.onNavigationItemSelected(menu.findItem(R.id.menuprivacy));
            next(activity, PrivacyPolicy.class);
            // The privacy item also finishes the activity that owns the drawer.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void backOnceWarnsAndTwiceEndsTheApp() {
        PhHome home = start(PhHome.class, null);
        // The first Back only warns with a toast. The second finishes home and kills the process
        // through AppExit, which the shadow records without ending the test run.
        home.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void privacyPolicyShowsItsText() {
        PrivacyPolicy policy = start(PrivacyPolicy.class, null);
        // The policy text is the first child of the content frame and must match the string
        // resource.
        TextView text = (TextView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), text.getText().toString());
        policy.onBackPressed();
        next(policy, PhHome.class);
    }

    @Test
    public void bannersShowThePlaceholder() {
        assertBanner(start(PhHome.class, null).findViewById(R.id.ph_banner_home));
        assertBanner(start(PhReady.class, null).findViewById(R.id.ph_rec));
    }

    private static void assertBanner(View container) {
        // Each container's first child is the ad view, and that view's first child shows the
        // placeholder text "Ad".
        ViewGroup adView = (ViewGroup) ((ViewGroup) container).getChildAt(0);
        assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
    }
}
