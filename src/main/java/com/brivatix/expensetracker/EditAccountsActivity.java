/*
 * Edits an account's name and mobile number and writes them, with the closing balance it was
 * handed, back to the AccountMaster row that matches AccId. onCreate fills the fields from the
 * launching intent's extras; submit validates them, updates through MainActivity's shared database
 * helper and leaves the screen only when a row changed. Back, the action-bar home button and a
 * successful save all exit through closeScreen.
 */
package com.brivatix.expensetracker;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import c.b.c.h;

import com.google.android.gms.ads.AdView;

import app.ui.actions.DatabaseHelper;
import app.ui.actions.EditAccountsCallback;
import app.report.PdfStatementHelper;
import d.d.b.b.a.e_2;
import d.d.b.b.a.k;

public class EditAccountsActivity extends h {
    public k interstitialAd;
    public AdView adView;
    public EditText nameField;
    public EditText mobileField;
    public String accId;
    public String name;
    public String mobile;
    /**
     * Stays "0" only when no extras arrive; with extras but no ClosingBalance key, getString gives
     * null and submit's replace call throws, so callers must pass it.
     */
    public String closingBalance = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_accounts);

        // Display back button in the action bar
        p().c(true);

        adView = findViewById(R.id.adView);
        e_2 adRequest = new e_2(new e_2.a());
        adView.a(adRequest);

        PdfStatementHelper.initializeMobileAds(this, "YOUR_ADMOB_APP_ID");

        // Interstitial Ad
        interstitialAd = new  k(this);
        interstitialAd.d(getString(R.string.interstitial_ad_unit_id_direct));
        interstitialAd.c(new EditAccountsCallback(this));
        e_2 adRequest1 = new e_2(new e_2.a());
        interstitialAd.b(adRequest1);

        mobileField = findViewById(R.id.tvtermmob);
        nameField = findViewById(R.id.tvtownername);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobile = bundle.getString("MobileNo");
            name = bundle.getString("Name");
            closingBalance = bundle.getString("ClosingBalance");
            accId = bundle.getString("AccId");

            mobileField.setText(mobile);
            nameField.setText(name);
        }
    }

    public void submit(View v) {

        mobile = mobileField.getText().toString();
        name = nameField.getText().toString();
        // Grouping commas are stripped before saving, so "1,250.50" is stored as "1250.50"; this
        // screen does not otherwise change the balance.
        closingBalance = closingBalance.replace(",", "");

        if (name.trim().equals("") || name.trim().length() < 1) {
            nameField.setError(getString(R.string.id_empty));
            nameField.requestFocus();
        } else if (mobile.trim().equals("") || mobile.trim().length() < 1) {
            mobileField.setError(getString(R.string.mob_empty));
            mobileField.requestFocus();
        } else if (mobile.length() < 10 || mobile.length() > 10) {
            mobileField.setError(getString(R.string.mobile_invalid));
            mobileField.requestFocus();
        } else {
            ProgressDialog progressDialog = new ProgressDialog(EditAccountsActivity.this);
            progressDialog.setMessage("Please wait....");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // With no AccId extra, accId is null and the key becomes the text null.
            String mAccId = "" + accId;
            String mName = "" + name;
            String mMobile = "" + mobile;
            String mClosingBalance = "" + closingBalance;

            DatabaseHelper databaseHelper = MainActivity.databaseHelper;

            // Gets the data repository in write mode
            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(databaseHelper.mobileNoColumn, mMobile);
            values.put(databaseHelper.accountNameColumn, mName);
            values.put(databaseHelper.closingBalanceColumn, mClosingBalance);

            // Updating row
            int _success = db.update("AccountMaster",
                    values,
                    databaseHelper.accountIdColumn + " = ?",
                    new String[]{String.valueOf(mAccId)});

            db.close();

            // update returns the number of changed rows; zero keeps the screen open with the
            // entered values so the user can try again.
            if (_success > 0) {
                Toast.makeText(EditAccountsActivity.this, "Updated Successfully.", Toast.LENGTH_SHORT).show();
                mobileField.setText("");
                nameField.setText("");
                progressDialog.dismiss();
                closeScreen();
            } else {
                Toast.makeText(EditAccountsActivity.this, "Updated Failed", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        }

    }

    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home button enabled in onCreate exits the same way as Back.
        if (id == android.R.id.home) {
            closeScreen();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared exit path: finish() is called only when interstitialAd is null or its a() check
     * fails; otherwise f() runs and the activity is not finished here.
     */
    public final void closeScreen() {
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
        } else {
            finish();
        }
    }
}
