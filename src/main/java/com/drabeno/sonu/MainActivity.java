/*
 * Lists shopping sites as tappable views and sends the chosen site's address to PhReady. It also
 * runs a side navigation drawer with share, rate, update, privacy and more-apps actions. The url
 * array is filled inside click, and openReady passes the chosen entry under the extra key "data".
 * Opening PhReady, opening PrivacyPolicy or pressing back finishes this activity, so it is not
 * left underneath the next screen.
 */
package com.drabeno.sonu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import shared.ads.banner.helper.AdHelper;

import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;

    /**
     * Holds one address per shop view, 27 slots. The slots are null until the first click call
     * fills them, and the index of each slot matches its case in click.
     */
    public String[] urls = new String[27];

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call below, or each lookup would return
        // null.
        setContentView(R.layout.activity_main);
        // The banner container must be a LinearLayout in activity_main, otherwise this call
        // throws.
        AdHelper.showBanner(findViewById(R.id.ph_banner_mainactivity),this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drawerLayout = findViewById(R.id.layout_drawer);
        navigationView = findViewById(R.id.navigation_view);

        // This toggle and the toolbar-bound one built below are both added as drawer listeners.
        // Each gets open and close events, and syncState matches each indicator to the drawer's
        // current state.
        drawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        setSupportActionBar(toolbar);
        // Draws the navigation view above its siblings inside the drawer layout so it takes
        // touches first.
        navigationView.bringToFront();
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open,R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // A null tint list keeps the menu icons in their own colours instead of one tint colour.
        navigationView.setItemIconTintList(null);

        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.navigation_view);
    }

    /**
     * Finishing right after startActivity removes this activity from the back stack, so pressing
     * back from PhReady does not come back here.
     */
    public void openReady(String url) {
        Intent intent = new Intent(getApplicationContext(), PhReady.class);
        intent.putExtra("data", url);
        startActivity(intent);
        finish();
    }

    /**
     * Public and taking a single View, the form an android:onClick handler needs.
     */
    public void click(View view) {
        // The array is rewritten with the same values on every call, so nothing depends on the
        // order of earlier clicks.
        urls[0] = "https://www.lazada.com.ph/";
        urls[1] = "https://www.zalora.com.ph/";
        urls[2] = "https://shopee.ph/";
        urls[3] = "https://www.banggood.com/";
        urls[4] = "https://www.alibaba.com/";
        urls[5] = "https://www.aliexpress.com/";
        urls[6] = "https://www.bershka.com/ph/";
        urls[7] = "https://www.metrodeal.com/";
        urls[8] = "https://www.ebay.ph/";
        urls[9] = "https://www.usgobuy.com/";
        urls[10] = "https://www.shopinas.com/";
        urls[11] = "https://www.olx.com/";
        urls[12] = "https://www.carousell.ph/";
        urls[13] = "https://www.asos.com/";
        urls[14] = "https://hallohallo.com/";
        urls[15] = "https://www.gumtree.ph/";
        urls[16] = "https://www.groupon.com/";
        urls[17] = "https://www.greatvalueplus.ph/";
        urls[18] = "https://www.amazon.com/";
        urls[19] = "https://shop.bench.com.ph/";
        urls[20] = "https://www.bayanmall.com/";
        urls[21] = "https://www.yelp.com/manila";
        urls[22] = "https://www.sephora.ph/";
        urls[23] = "https://www.zara.com/";
        urls[24] = "https://us.puma.com/";
        urls[25] = "https://www.nike.com/";
        urls[26] = "https://www.adidas.com.ph/";

        String url;
        // Maps the tapped view's id to a fixed index. For example, a view with id phshopee selects
        // urls[2], and that string goes to openReady.
        switch (view.getId()){
            case R.id.phlazada:
                url = urls[0];
                break;
            case R.id.phzalora:
                url = urls[1];
                break;
            case R.id.phshopee:
                url = urls[2];
                break;
            case R.id.phbanggood:
                url = urls[3];
                break;
            case R.id.phalibaba:
                url = urls[4];
                break;
            case R.id.phaliexpress:
                url = urls[5];
                break;
            case R.id.phbershka:
                url = urls[6];
                break;
            case R.id.phmetrodeal:
                url = urls[7];
                break;
            case R.id.phebay:
                url = urls[8];
                break;
            case R.id.phgobuy:
                url = urls[9];
                break;
            case R.id.phshopinas:
                url = urls[10];
                break;
            case R.id.pholx:
                url = urls[11];
                break;
            case R.id.phcarosell:
                url = urls[12];
                break;
            case R.id.phasos:
                url = urls[13];
                break;
            case R.id.phhallohallo:
                url = urls[14];
                break;
            case R.id.phgumtree:
                url = urls[15];
                break;
            case R.id.phgroupon:
                url = urls[16];
                break;
            case R.id.phgreatevalue:
                url = urls[17];
                break;
            case R.id.phamazon:
                url = urls[18];
                break;
            case R.id.phbench:
                url = urls[19];
                break;
            case R.id.phbayanmall:
                url = urls[20];
                break;
            case R.id.phyelp:
                url = urls[21];
                break;
            case R.id.phsephora:
                url = urls[22];
                break;
            case R.id.phzara:
                url = urls[23];
                break;
            case R.id.phpuma:
                url = urls[24];
                break;
            case R.id.phnike:
                url = urls[25];
                break;
            case R.id.phaddidas:
                url = urls[26];
                break;
            // Returning on an unknown id starts nothing, and it guarantees url is assigned before
            // openReady is reached.
            default:
                return;
        }
        openReady(url);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Ids with no case fall through to the drawer close and still return true.
        switch (menuItem.getItemId()){
            case R.id.menushare:
                // Sends plain text through a chooser. The text is the store page link built from
                // this app's package name, so it changes with the package name.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Online Shopping Philippines");
                intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(intent, "Share With"));
                break;
            case R.id.menurate:
            // Rate and update share one branch and open the same store listing for this package.
            case R.id.menuupdate:
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (Exception ignored) {
                    // No store app available: fall back to the web listing
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.menuprivacy:
                // Finishing here means leaving the privacy screen does not return to this activity
                // unless that screen starts it again.
                startActivity(new Intent(this, PrivacyPolicy.class));
                finish();
                break;
            case R.id.menumoreapp:
                try {
                    // The catch opens the same address as the try, so a failure to start the first
                    // intent leads to the same request again.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
                }
                break;
        }
        // Closes the drawer after every menu choice, including ids the switch does not handle.
        // Returning true marks the item as handled and shows it as selected.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, PhHome.class));
        finish();
    }
}
