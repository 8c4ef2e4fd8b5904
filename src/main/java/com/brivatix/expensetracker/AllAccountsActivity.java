/*
 * Lists every account stored in AccountMaster with its name, mobile number, id and formatted
 * closing balance. onCreate binds the list view, loads a banner request into adView and subscribes
 * to the "globalexpenses" topic on FirebaseMessaging. onResume rereads the table each time the
 * screen comes back to the front, so an account saved in AddNewAccountActivity, which create
 * opens, shows up on return.
 */
package com.brivatix.expensetracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import c.b.c.h;

import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.FirebaseMessaging;

import app.model.TextQuad;
import app.report.PdfStatementHelper;
import app.ui.adapters.AccountListAdapter;

import d.d.b.b.a.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllAccountsActivity extends h {
    public AdView adView;
    public ListView accountsListView;

    /**
     * Rebuilt on every onResume. Each TextQuad holds columns 1 to 4 of one row, and column 0 is
     * left out.
     */
    public List<TextQuad> accounts;

    /**
     * Holds names only. It is filled alongside accountDetails but not passed to the adapter.
     */
    public ArrayList<String> accountNames;
    /**
     * Holds one map per account with the keys ClosingBalance, Name, MobileNo and AccId, and is
     * handed to AccountListAdapter.
     */
    public ArrayList<HashMap<String, String>> accountDetails;

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_accounts);

        context = this;

        // Banner Ad
        adView =  findViewById(R.id.adView);
        e_2 adRequest=new e_2(new e_2.a());
        adView.a(adRequest);

        accountsListView =findViewById(R.id.rvlabel);

        // FCM
        FirebaseMessaging FCM = FirebaseMessaging.getInstance();
        FCM.subscribeToTopic("globalexpenses");
    }

    @Override
    public void onResume() {
        super.onResume();
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please wait....");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Get all accounts
        SQLiteOpenHelper helper = MainActivity.databaseHelper;
        ArrayList<TextQuad> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM AccountMaster", null);
        if (cursor.moveToFirst()) {
            do {
                // The "" + prefix makes each value a String, so a null column becomes the text
                // "null".
                list.add(new TextQuad("" + cursor.getString(1), "" + cursor.getString(2),
                        "" + cursor.getString(3), "" + cursor.getString(4)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        accounts = list;

        accountNames = new ArrayList<>();
        accountDetails = new ArrayList<>();

        // With no rows the loop is skipped, and the adapter gets an empty list.
        if( accounts.size() > 0 ){
            for(int i=0;i<accounts.size();i++){
                HashMap<String, String> map = new HashMap<String, String>();

                accountNames.add("" + accounts.get(i).subtitle);

                // The closing balance is read back as text and passed through formatAmount before
                // display.
                map.put("ClosingBalance",  PdfStatementHelper.formatAmount("" + accounts.get(i).footnote));
                map.put("Name", "" + accounts.get(i).subtitle);
                map.put("MobileNo", "" +accounts.get(i).caption);
                map.put("AccId", "" + accounts.get(i).title);
                accountDetails.add(map);
            }
        }

        accountsListView.setAdapter(new AccountListAdapter(context,accountDetails));
        progressDialog.dismiss();
    }

    public void create(View v){
        startActivity(new Intent (AllAccountsActivity.this,AddNewAccountActivity.class));
    }
}
