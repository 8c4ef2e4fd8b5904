package com.brivatix.expensetracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import c.b.c.h;

import com.google.android.gms.ads.AdView;

import app.ui.actions.DatabaseHelper;
import d.d.b.b.a.e_2;

/**
 * Launcher screen. It creates the database helper every other screen reads, and opens the
 * accounts list, the date-wise report and backup and restore.
 */
public class MainActivity extends h {
    public static DatabaseHelper databaseHelper;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseHelper = new DatabaseHelper(getApplicationContext());
        setContentView(R.layout.activity_main);

        // Banner Ad
        adView = findViewById(R.id.adView);
        adView.a(new e_2(new e_2.a()));
    }

    public void accounts(View v) {
        startActivity(new Intent(this, AllAccountsActivity.class));
    }

    public void datewise(View v) {
        startActivity(new Intent(this, DateWiseTransactionActivity.class));
    }

    public void backup(View v) {
        startActivity(new Intent(this, BackupRestoreActivity.class));
    }
}
