/*
 * Lets the user enter an account name and a ten-character mobile number, and saves them as a new
 * row in AccountMaster with a zero closing balance. onCreate loads a banner request into adView,
 * sets up interstitialAd with an AddAccountCallback and binds the two input fields that submit
 * reads later. submit validates the input, builds a random id and skips the insert when an account
 * of that name already exists. After a save it either calls f() on interstitialAd or finishes the
 * screen, and the back key and the home button take the same route.
 */
package com.brivatix.expensetracker;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import c.b.c.h;

import com.google.android.gms.ads.AdView;

import app.ui.actions.AddAccountCallback;
import app.ui.actions.DatabaseHelper;
import app.report.PdfStatementHelper;

import d.d.b.b.a.e_2;
import d.d.b.b.a.k;

import java.util.Random;

public class AddNewAccountActivity extends h {
    public AdView adView;
    public k interstitialAd;

    /**
     * Bound in onCreate. submit reads both fields and clears them after a save.
     */
    public EditText mobileEditText,nameEditText;
    /**
     * Raw text captured on each submit call. The saved row uses these untrimmed values.
     */
    public String mobileNumber,accountName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_new_account);

        p().c(true);

        // Banner Ad
        adView =  findViewById(R.id.adView);
        e_2 adRequest=new e_2(new e_2.a());
        adView.a(adRequest);

        // Initialize a Google Ads SDK
        PdfStatementHelper.initializeMobileAds(this, "ca-app-pub-0000000000000000~0000000000");

        // Interstitial Ad
        interstitialAd = new k(this);
        // The unit id comes from a string resource, and the callback is attached before b() is
        // called with a fresh request.
        interstitialAd.d(getString(R.string.interstitial_ad_unit_id_direct));

        interstitialAd.c(new AddAccountCallback(AddNewAccountActivity.this));

        adRequest = new e_2(new e_2.a());
        interstitialAd.b(adRequest);

        mobileEditText =findViewById(R.id.tvtermmob);
        nameEditText=findViewById(R.id.tvtownername);

    }

    /**
     * Click handler. Checks run in order, account name first, and only the first failing field gets
     * an error and focus. Nothing is written unless every check passes.
     */
    public void submit(View v){
        View focusView = null;
        boolean cancel = false;
        mobileNumber=mobileEditText.getText().toString();
        accountName=nameEditText.getText().toString();

        // Only the trimmed text is tested, so a name made only of blanks fails here. A name with
        // surrounding spaces passes and is stored exactly as typed.
        if (accountName.trim().equals("")) {
            nameEditText.setError(getString(R.string.id_empty));
            focusView = nameEditText;
            cancel = true;
        }
        else if(accountName.trim().length()<1){
            nameEditText.setError(getString(R.string.id_empty));
            focusView = nameEditText;
            cancel = true;
        }
        else if(mobileNumber.trim().equals("")){
            mobileEditText.setError(getString(R.string.mob_empty));
            focusView = mobileEditText;
            cancel = true;
        }
        else if(mobileNumber.trim().length()<1){
            mobileEditText.setError(getString(R.string.mob_empty));
            focusView = mobileEditText;
            cancel = true;
        }
        else if(mobileNumber.length()<10||mobileNumber.length()>10){
            mobileEditText.setError(getString(R.string.mobile_invalid));
            focusView =mobileEditText;
            cancel = true;
        }

        // focusView is set in every branch that sets cancel, so it is never null here.
        if (cancel) {
            focusView.requestFocus();
        } else {
            // The user cannot dismiss the dialog, so both outcomes below dismiss it themselves.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait....");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Ten random digits from '0' to '8'
            Random random = new Random();
            StringBuilder digits = new StringBuilder();
            for (int i = 0; i < 10; i++) {
                digits.append((char) (random.nextInt(9) + 48));
            }
            // Gives ids of "acc" plus ten digits, 13 characters in all.
            String id = "acc"+ digits.toString();
            String name = "" + accountName;
            String mobile = "" + mobileNumber;

            // The helper is a static field on MainActivity, so it has to be set before submit
            // runs.
            DatabaseHelper helper = MainActivity.databaseHelper;
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(helper.accountIdColumn, id);
            values.put(helper.mobileNoColumn, mobile);
            values.put(helper.accountNameColumn, name);
            // A new account's closing balance starts as the string "0".
            values.put(helper.closingBalanceColumn, "0");
            System.out.println(" checking " + name);
            // An account with the same name is not saved again.
            Cursor nameCursor = db.rawQuery("SELECT 1 FROM AccountMaster WHERE " + helper.accountNameColumn + " = ?",
                    new String[]{name});
            // The name is passed as a bound argument and compared exactly. Any matching row blocks
            // the insert and leads to the "Save Failed" toast.
            boolean exists = nameCursor.getCount() > 0;
            nameCursor.close();
            System.out.println(" exist " + exists);
            boolean saveSuccess = !exists;
            if (!exists) {
                db.insert("AccountMaster", null, values);
                db.close();
            }

            if( saveSuccess){
                Toast.makeText(this,
                        "Saved Successfully.", Toast.LENGTH_SHORT).show();
                // The fields are emptied so the form is blank if the screen stays open.
                mobileEditText.setText("");
                nameEditText.setText("");
                progressDialog.dismiss();

                // Show an interstitial ad.
                if( interstitialAd != null && interstitialAd.a() ){
                    interstitialAd.f();
                }
                else{
                    AddNewAccountActivity.this.finish();
                }
            }
            else {
                progressDialog.dismiss();
                Toast.makeText(this,
                        "Save Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same check as the home button instead of closing at once.
        showInterstitialOrFinish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Show an interstitial ad.
        if( item.getItemId() == android.R.id.home ){
            if( interstitialAd != null && interstitialAd.a() ){
                interstitialAd.f();
            }
            else{
                this.finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // Show an interstitial ad if one is loaded, otherwise close the screen.
    public final void showInterstitialOrFinish() {
        if( interstitialAd != null && interstitialAd.a() ){
            interstitialAd.f();
        }
        else{
            finish();
        }
    }
}
