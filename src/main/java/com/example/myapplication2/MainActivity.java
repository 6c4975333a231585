/*
 * Holds the banner field, builds an interstitial and shows it only after it reports loaded, and
 * gives a drawer listener that handles nothing. loadInterstitial must run before showInterstitial,
 * or nothing appears.
 */
package com.example.myapplication2;

import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Base of both screens: the banner, the interstitial and the drawer's listener.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    AdView mAdView;

    // Whether the user agreed to personalised ads. Nothing sets it, so requests stay non-personalised.
    boolean status;

    private InterstitialAd mInterstitialAd;

    /**
     * Each call replaces the previous interstitial, so one loaded earlier but not yet shown is
     * dropped.
     */
    void loadInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    // Only Streeming2 has a drawer.
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Returning false tells NavigationView the item was not handled, so it is not marked
        // selected.
        return false;
    }
}
