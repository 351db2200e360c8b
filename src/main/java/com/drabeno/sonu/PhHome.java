/*
 * Serves as the home screen: four category cards open PhReady with a bundled HTML asset path,
 * while the send button and the relativeLayout2 layout both open MainActivity. onCreate wires the
 * toolbar and navigation drawer, counts launches in the android_rate_pref_file preferences and
 * shows a rate dialog once the AppRate thresholds are met, then asks AppUpdateManager for update
 * info and adds installStateListener to its ListenerRegistry. onDestroy removes that same listener
 * under the same two locks, and onActivityResult checks the update flow's request code 100. Drawer
 * items share the app, open store pages or the privacy screen, then close the drawer.
 */
package com.drabeno.sonu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import c.c.b.b.Preconditions;
import c.c.b.c.a.a.AppUpdateInfo;
import c.c.b.c.a.a.AppUpdateManager;
import c.c.b.c.a.a.AppUpdateOptions;
import c.c.b.c.a.a.AppUpdateService;
import c.c.b.c.a.a.UpdateInfoRequest;
import c.c.b.c.a.d.InstallState;
import c.c.b.c.a.d.InstallStateUpdatedListener;
import c.c.b.c.a.f.ListenerRegistry;
import c.c.b.c.a.h.OnSuccessListener;
import c.c.b.c.a.h.Task;
import c.c.b.c.a.h.TaskCompletionSource;
import c.c.b.c.a.h.TaskExecutors;
import c.d.a.CompleteUpdateListener;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import d.a.a.AppRate;
import d.a.a.NoThanksListener;
import d.a.a.RateNowListener;
import d.a.a.RemindLaterListener;

import java.util.Date;

import shared.ads.banner.helper.AdHelper;

public class PhHome extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Time in milliseconds of the previous back press. It starts at 0, so the first press always
     * falls outside the two-second window and only shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Index of the first entry in urls, used by phclickbtn.
     */
    public static final int ZERO = 0;
    public LinearLayout relativeLayout;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    public  Button sendButton;
    public NavigationView navigationView;
    public AppUpdateManager appUpdateManager;
    /**
     * Refilled by phclickbtn on every call with one asset path per card; indexes 0 to 3 match the
     * four card ids.
     */
    public String[] urls = new String[4];

    @Override
    public void onBackPressed() {
        // Exits only when two presses land within 2000 ms of each other: a press at t=1000
        // followed by one at t=2500 exits (3000 > 2500), while a second press at t=3500 only shows
        // the toast again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            finishAffinity();
            AppExit.killProcess();
        } else {
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, including the one that shows the toast, so each press starts a
        // new two-second window.
        lastBackPressTime = System.currentTimeMillis();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ph_home);

            AdHelper.showBanner(findViewById(R.id.ph_banner_home), this);

        sendButton = findViewById(R.id.mainsendbtn);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhHome.this, MainActivity.class);
                startActivity(intent);
                // finish removes this screen, so pressing back in MainActivity does not return
                // here.
                finish();
            }
        });

        relativeLayout = findViewById(R.id.relativeLayout2);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PhHome.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Toolbar toolbar = findViewById(R.id.phtoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerLayout = findViewById(R.id.phdrawer);

        navigationView = findViewById(R.id.phnav);
        // Two toggles are attached to the same drawer: this one without the toolbar and the one
        // below bound to the toolbar. Both call syncState so their indicators match the drawer's
        // current state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        setSupportActionBar(toolbar);
        // bringToFront keeps the navigation view above its sibling views so that its items receive
        // touches.
        navigationView.bringToFront();
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // A null tint list shows the menu icons in their own colours.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.phnav);

        // rate dialog singleton
        if (AppRate.singleton == null) {
            // Double-checked creation: the second null test inside the lock stops two threads from
            // each building an AppRate.
            synchronized (AppRate.class) {
                if (AppRate.singleton == null) {
                    AppRate.singleton = new AppRate(this);
                }
            }
        }
        AppRate rateThisApp = AppRate.singleton;
        rateThisApp.installDays = 0; // Minimum number of days have passed since after installed the app.
        rateThisApp.launchTimes = 3; // Minimum number of app's launch times.
        rateThisApp.remindInterval = 2; // Minimum number of days have passed since after clicking "Remind me later" button.

        // remember the install date on first launch
        if (rateThisApp.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            // Written only while the stored date reads 0, so later launches keep the date of the
            // first launch.
            SharedPreferences.Editor installEditor = rateThisApp.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }

        // count this launch
        Context rateContext = rateThisApp.context;
        // Read, add one, write back on each onCreate. A stored 2 becomes 3, which meets the launch
        // threshold launchTimes = 3 set above.
        int launchTimes = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor launchEditor = rateContext.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        SharedPreferences ratePrefs = rateThisApp.context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
        // All four must hold: the agree flag (true when never stored), launch count at least
        // launchTimes, and both date checks. The remind-interval time reads as 0 when never stored.
        if (ratePrefs.getBoolean("android_rate_is_agree_show_dialog", true)
                && ratePrefs.getInt("android_rate_launch_times", 0) >= rateThisApp.launchTimes
                && AppRate.isOverDate(ratePrefs.getLong("android_rate_install_date", 0L), rateThisApp.installDays)
                && AppRate.isOverDate(ratePrefs.getLong("android_rate_remind_interval", 0L), rateThisApp.remindInterval)) {
            // Skips the dialog when the activity is already finishing, so no dialog is attached to
            // a window that is going away.
            if (!isFinishing()) {
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 21 and 22 the dialog uses CustomLollipopDialogStyle; on other versions
                // theme id 0 makes the builder use the activity's default alert dialog theme.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdkInt == Build.VERSION_CODES.LOLLIPOP || sdkInt == Build.VERSION_CODES.LOLLIPOP_MR1 ? R.style.CustomLollipopDialogStyle : 0);
                builder.setMessage(getString(R.string.rate_dialog_message));
                builder.setTitle(getString(R.string.rate_dialog_title));
                // Not cancellable, so the dialog closes only through one of its three buttons.
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.rate_dialog_ok), new RateNowListener(rateThisApp.options, this, null));
                builder.setNeutralButton(getString(R.string.rate_dialog_cancel), new RemindLaterListener(this, null));
                builder.setNegativeButton(getString(R.string.rate_dialog_no), new NoThanksListener(this, null));
                builder.create().show();
            }
        }

        // The manager holds the service and this context; the code below reads its service,
        // context and registry fields directly.
        appUpdateManager = new AppUpdateManager(new AppUpdateService(this), this);
        AppUpdateService updateService = appUpdateManager.service;
        String packageName = appUpdateManager.context.getPackageName();
        Task appUpdateInfoTask;
        // The request is sent only when the service has a connection. taskSource is passed twice
        // to UpdateInfoRequest, and its task is the one the listener below attaches to.
        if (updateService.connection != null) {
            AppUpdateService.logger.log(Log.INFO, "requestUpdateInfo(%s)", new Object[]{packageName});
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            updateService.connection.execute(new UpdateInfoRequest(updateService, taskSource, packageName, taskSource));
            appUpdateInfoTask = taskSource.task;
        } else {
            appUpdateInfoTask = AppUpdateService.failedTask();
        }

        // Starts the update flow only when updateAvailability is 2 and an update intent exists for
        // options from defaultOptions(0). The flow is launched with request code 100, which
        // onActivityResult checks.
        OnSuccessListener appUpdateInfoTaskListener = new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;

                if (appUpdateInfo.updateAvailability == 2) {
                    if (appUpdateInfo.getUpdateIntent(AppUpdateOptions.defaultOptions(0)) != null) {
                        try {
                            AppUpdateOptions updateOptions = AppUpdateOptions.defaultOptions(0);
                            if (appUpdateInfo.getUpdateIntent(updateOptions) != null) {
                                // here 100 is request code
                                PhHome.this.startIntentSenderForResult(appUpdateInfo.getUpdateIntent(updateOptions).getIntentSender(), 100, null, 0, 0, 0, null);
                            }
                        } catch (IntentSender.SendIntentException e) {
                            // A failed launch is only printed to the stack trace, and the screen
                            // carries on without starting the update.
                            e.printStackTrace();
                        }
                    }
                }
            }

        };
        // The listener runs on TaskExecutors.MAIN_THREAD, so it can start the update activity
        // straight from the callback.
        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, appUpdateInfoTaskListener);

        // Takes the manager lock, then the registry lock. onDestroy takes them in the same order, so
        // registration and removal cannot deadlock each other.
        synchronized (appUpdateManager) {
            ListenerRegistry listenerRegistry = appUpdateManager.registry;
            synchronized (listenerRegistry) {
                listenerRegistry.logger.log(Log.INFO, "registerListener", new Object[0]);
                Preconditions.checkNotNull(installStateListener, "Registered Play Core listener should not be null.");
                // The listener is a field, so the same instance is removed again in onDestroy.
                listenerRegistry.listeners.add(installStateListener);
                listenerRegistry.updateReceiver();
            }
        }



    }

    /**
     * Only state 11 is handled. It shows an indefinite snackbar whose "Install" action runs
     * CompleteUpdateListener, which completes the update.
     */
    public InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(Object result) {
            InstallState state = (InstallState) result;
            if (state.installStatus == 11) // CODE 11 -> When the App is downloaded and ready for installation
            {
                // Indefinite, so the snackbar stays until the user acts on it or it is replaced.
                // It is attached to the activity's content root view.
                Snackbar.make(findViewById(android.R.id.content), "New app is ready!", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Install", new CompleteUpdateListener(PhHome.this)).show();
            }
        }
    };

    @Override
    public void onDestroy() {
        // appUpdateManager is still null if onCreate never reached its creation, and in that case
        // there is nothing to unregister.
        if(appUpdateManager != null){
            synchronized (appUpdateManager) {
                ListenerRegistry listenerRegistry = appUpdateManager.registry;
                synchronized (listenerRegistry) {
                    listenerRegistry.logger.log(Log.INFO, "unregisterListener", new Object[0]);
                    Preconditions.checkNotNull(installStateListener, "Unregistered Play Core listener should not be null.");
                    listenerRegistry.listeners.remove(installStateListener);
                    listenerRegistry.updateReceiver();
                }
            }
        }
        // super.onDestroy runs last, after the listener has been removed.
        super.onDestroy();
    }

    /**
     * Passes url to PhReady under the extra key data, and PhReady forwards it unchanged to
     * Webview. finish closes home, and PhReady's back press starts a new PhHome.
     */
    public void openReadyScreen(String url) {
        Intent intent = new Intent(getApplicationContext(), PhReady.class);
        intent.putExtra("data", url);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;
        // Every branch falls through to closing the drawer and returning true, so each selection
        // counts as handled; an unmatched id only closes the drawer.
        switch (menuItem.getItemId()) {
            default:
                break;
            case R.id.menushare:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Online Shopping Philippines");
                // The shared text is the store page address built from this app's package name.
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                intent = Intent.createChooser(intent, "Share With");
                startActivity(intent);
                break;
            // Rate and update open the same store page: first through the market scheme, and, if
            // startActivity throws any exception, through the https page instead.
            case R.id.menurate:
            case R.id.menuupdate:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;

            case R.id.menumoreapp:
                try {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                } catch (Exception e) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                }
                break;
            case R.id.menuprivacy:
                // Privacy opens PrivacyPolicy and finishes home, unlike the share and store items,
                // which leave this screen open.
                startActivity(new Intent(PhHome.this,PrivacyPolicy.class));
                finish();
                break;
        }
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 matches the request code of the update flow started from onCreate. Any result other
        // than RESULT_OK, such as the user backing out, shows a Cancel toast.
        if (requestCode == 100) {

            if (resultCode != RESULT_OK) {
                Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Refills urls on every call, then maps the clicked card id to index 0 to 3. A view with any
     * other id returns without opening anything.
     */
    public void phclickbtn(View view)
    {
        urls[ZERO] = "file:///android_asset/phglobalshopping.html";
        urls[1] = "file:///android_asset/phsocial.html";
        urls[2] = "file:///android_asset/phtravel.html";
        urls[3] = "file:///android_asset/phbrands.html";

        String url;

        switch (view.getId()) {
            case R.id.psshoppingcard:
                url = urls[0];
                break;
            case R.id.phsocialcard:
                url = urls[1];
                break;
            case R.id.phtravelcard:
                url = urls[2];
                break;
            case R.id.phtopbrandcard:
                url = urls[3];
                break;
            default:
                return;
        }
        openReadyScreen(url);

    }
}
