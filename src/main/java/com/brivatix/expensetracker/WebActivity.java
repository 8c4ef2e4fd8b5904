/*
 * Shows a web page inside the app and handles leaving the screen. onCreate sets the layout, starts
 * a banner request and prepares the interstitialAd field, then loads the page. Pressing back and
 * selecting the toolbar home item both go through closeScreen, so there is one exit path.
 */
package com.brivatix.expensetracker;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;

import c.b.c.h;

import com.google.android.gms.ads.AdView;

import app.ui.actions.WebCallback;
import d.d.b.b.a.e_2;
import d.d.b.b.a.k;

/**
 * Shows in a WebView the page whose address the starting Intent's data holds.
 */
public class WebActivity extends h {
    public k interstitialAd;
    public AdView adView;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        p().c(true);

        adView = findViewById(R.id.adView);
        adView.a(new e_2(new e_2.a()));

        // Interstitial Ad
        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.interstitial_ad_unit_id_direct));
        interstitialAd.c(new WebCallback(this));
        interstitialAd.b(new e_2(new e_2.a()));

        webView = findViewById(R.id.webView);
        // String.valueOf turns a null Intent data into the text "null", so the WebView is still
        // handed a string to load.
        webView.loadUrl(String.valueOf(getIntent().getData()));
    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeScreen();
            // Returning true marks the home item as handled, so the superclass is not also given
            // that item.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Show an interstitial ad if one is loaded, otherwise close the screen.
    public final void closeScreen() {
        // The null check covers a call to closeScreen before onCreate has assigned the field.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
        } else {
            finish();
        }
    }
}
