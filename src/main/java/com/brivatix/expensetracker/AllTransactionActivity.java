/*
 * Shows one account's transactions as a running statement and lets the user add a credit or debit,
 * edit a row, share a text summary over WhatsApp or export a PDF. onResume rebuilds everything
 * each time the screen returns: it reads the account's TransactionMaster rows, turns each into a
 * map row with split credit/debit columns and a running balance, and appends a Total row.
 * statementRows, balance, totalCredit and totalDebit are then read by the row click handler,
 * shareit and exportPdf. accountId, accountName and mobileNo come from the starting Intent's
 * extras and stay null when it has none. On API 23 and above, PDF export waits for the storage
 * permission result.
 */
package com.brivatix.expensetracker;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import c.b.c.h;
import c.b.c.u;

import com.google.android.gms.ads.AdView;

import d.a.a.g;
import app.ui.actions.TransactionListCallback;
import app.ui.actions.PermissionDialogCallback;
import app.ui.actions.DatabaseHelper;
import app.ui.actions.AllTransactionCallback;
import app.model.Transaction;
import app.report.PdfStatementHelper;
import app.ui.adapters.TransactionListAdapter;
import d.d.b.b.a.e_2;
import d.d.b.b.a.k;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllTransactionActivity extends h {

    /**
     * Replaced on every onResume with the rows loaded for accountId.
     */
    public List<Transaction> transactions;
    public k interstitialAd;
    public String accountId = null;
    public String accountName = null;
    public String mobileNo = null;
    public ListView transactionListView;
    /**
     * One map per transaction in query order, plus a trailing Total row when at least one
     * transaction exists; the ListView adapter is built from this same list, so list positions
     * match indexes here.
     */
    public ArrayList<HashMap<String, String>> statementRows;
    public ArrayList<String> displayNames;
    /**
     * These three totals are reset to zero at the start of every onResume, so they do not
     * accumulate across resumes.
     */
    public double balance = 0.0;
    public double totalCredit=0.0;
    public double totalDebit=0.0;
    public TextView closingBalanceView;
    public Context appContext;
    public AdView adView;

    @Override
    public void onBackPressed() {
        // When interstitialAd exists and a() returns true, f() is called and the activity is not
        // finished here; otherwise it finishes at once.
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_transaction);
        u actionBar = p();
        if (!actionBar.q) {
            actionBar.q = true;
            actionBar.g(false);
        }
        //set context
        appContext = this;
        //loadBannerAds
        adView = this.findViewById(R.id.adView);
        e_2 adRequest = new e_2(new e_2.a());
        adView.a(adRequest);
        //Interstitial Ads
        PdfStatementHelper.initializeMobileAds(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.interstitial_ad_unit_id_direct));
        interstitialAd.c(new AllTransactionCallback(this));
        // Begin loading your interstitial
        e_2 interstitialAdRequest = new e_2(new e_2.a());
        interstitialAd.b(interstitialAdRequest);
        //setup ui
        closingBalanceView = findViewById(R.id.ttvclosing);
        transactionListView = findViewById(R.id.rvlabel);
        // get the Intent that started this Activity
        Intent startingIntent = getIntent();
        // get Bundle of extras
        Bundle data = startingIntent.getExtras();
        // check if Bundle is not null
        if (data != null) {
            // Extras are read by the keys "AccId", "Name" and "MobileNo"; a missing key leaves the
            // field null.
            accountId = data.getString("AccId");
            accountName = data.getString("Name");
            mobileNo = data.getString("MobileNo");
            TextView nameView = findViewById(R.id.tvpname);
            // Concatenating with "" turns a null name into the text "null" rather than throwing.
            nameView.setText("" + accountName);
            TextView mobileView = findViewById(R.id.tvpmob);
            mobileView.setText("" + mobileNo);
        }
        transactionListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
                // The click position indexes statementRows directly, because the adapter was built
                // from that list.
                HashMap<String, String> tData = statementRows.get(position);
                // The Total row has no transaction to edit.
                if (tData.get("TranId").isEmpty()) {
                    return;
                }
                Intent editIntent = new Intent(appContext, EditTransactionActivity.class);
                // Amount is always the positive magnitude set in onResume, and Type carries credit
                // or debit. TranDate is the value already passed through convertDateYmdToDmy, not
                // the stored one.
                editIntent.putExtra("TranId", "" + tData.get("TranId"));
                editIntent.putExtra("Date", "" + tData.get("TranDate"));
                editIntent.putExtra("Remark", "" + tData.get("TranRemark"));
                editIntent.putExtra("Amount", "" + tData.get("Amount"));
                editIntent.putExtra("AccId", "" + tData.get("AccId"));
                editIntent.putExtra("Type", "" + tData.get("Type"));
                startActivity(editIntent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button follows the same rule as onBackPressed and returns true to consume the
        // event.
        if (id == android.R.id.home) {
            if (interstitialAd != null && interstitialAd.a()) {
                interstitialAd.f();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only WRITE_EXTERNAL_STORAGE is rechecked, whatever requestCode is; this is the one
        // permission makepdf requests.
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            exportPdf();
        } else {
            // Permission was denied or request was cancelled
            g.a builder = new g.a(this);
            // On refusal, a dialog is shown with OK handled by PermissionDialogCallback and Close
            // by TransactionListCallback, each given this activity.
            builder.j = builder.a_4.getText(R.string.permission_required);
            builder.k_3 = "OK";
            builder.r = new PermissionDialogCallback(this);
            builder.l = "Close";
            builder.s = new TransactionListCallback(this);
            builder.u = false;
            builder.v = false;
            new g(builder).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the add and edit activities close,
        // so the list reflects their changes. The dialog is shown and dismissed within this same
        // main-thread call.
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Please wait....");
        pd.setCancelable(false);
        pd.show();
        DatabaseHelper helper = MainActivity.databaseHelper;
        // load all transactions of this account
        ArrayList<Transaction> list = new ArrayList<Transaction>();
        // The account id is bound through the ? placeholder; "" + accountId makes a null id the
        // text "null".
        String query = "SELECT  * FROM TransactionMaster WHERE " + helper.tranAccIdColumn + " = ?";
        SQLiteDatabase readableDatabase = helper.getReadableDatabase();
        Cursor cursor = readableDatabase.rawQuery(query, new String[]{"" + accountId});
        if (cursor.moveToFirst()) {
            do {
                // Columns 1 to 5 are passed by position and column 0 is skipped, so the
                // Transaction constructor's argument order must match the table's column order. A
                // null column becomes the text "null".
                list.add(new Transaction("" + cursor.getString(1), "" + cursor.getString(2),
                        "" + cursor.getString(3), "" + cursor.getString(4), "" + cursor.getString(5)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The cursor and database are closed only after every row has been copied into list.
        readableDatabase.close();
        transactions = list;
        displayNames = new ArrayList<String>();
        statementRows = new ArrayList<HashMap<String, String>>();
        balance = 0.0;
        totalCredit=0.0;
        totalDebit=0.0;
        // With no transactions, statementRows stays empty, no Total row is added and the closing
        // balance shows zero.
        if (transactions.size() > 0) {
            for (int i = 0; i < transactions.size(); i++) {
                HashMap<String, String> row = new HashMap<String, String>();
                displayNames.add("" + transactions.get(i).tranRemark);
                //populate rows
                row.put("Name", transactions.get(i).tranRemark);
                row.put("TranId", transactions.get(i).tranId);
                row.put("AccId", transactions.get(i).accId);
                row.put("SrNo", "" + (i + 1));
                // Stored amounts are signed. For amounts 100, -30 and 50, the rows are credit 100
                // (balance 100), debit 30 (balance 70) and credit 50 (balance 120). The Total row
                // then shows credit 150, debit 30 and closing 120.
                double amount = Double.parseDouble("" + transactions.get(i).tranAmount);
                // A zero amount counts as a credit.
                if (amount >= 0) {
                    //credit amount
                    row.put("CreditAmount", PdfStatementHelper.formatAmount("" + amount));
                    totalCredit+=amount;
                    row.put("DebitAmount", "0");
                    row.put("Type", "credit");
                    //Edit Amount
                    row.put("Amount", "" + amount);
                } else {
                    row.put("CreditAmount", "0");
                    //Edit Amount
                    row.put("Type", "debit");
                    // A debit is stored as its positive magnitude in both Amount and DebitAmount,
                    // and added to totalDebit.
                    double p = amount * -1;
                    totalDebit+=p;
                    row.put("Amount", "" + p);
                    row.put("DebitAmount", PdfStatementHelper.formatAmount("" + p));
                }
                // The signed amount is added, so ClosingBalance is the running balance after this
                // row in query order.
                balance = balance + amount;
                row.put("TranDate", PdfStatementHelper.convertDateYmdToDmy("" + transactions.get(i).tranDate));
                row.put("TranRemark", transactions.get(i).tranRemark);
                row.put("ClosingBalance", "" + PdfStatementHelper.formatAmount("" + balance));
                statementRows.add(row);
            }
            //Add Total Row
            HashMap<String, String> row = new HashMap<String, String>();
            row.put("TranRemark", "Total");
            row.put("SrNo", "");
            row.put("TranId", "");
            row.put("Type", "");
            row.put("DebitAmount", PdfStatementHelper.formatAmount("" + totalDebit));
            row.put("CreditAmount", PdfStatementHelper.formatAmount("" + totalCredit));
            row.put("TranDate", "");
            row.put("Amount", "");
            row.put("ClosingBalance", "" + PdfStatementHelper.formatAmount("" + (balance)));
            statementRows.add(row);
        }
        //Showing Closing Balance
        closingBalanceView.setText(PdfStatementHelper.formatAmount("" + balance));
        //load adapter
        TransactionListAdapter adapter = new TransactionListAdapter(appContext, statementRows);
        transactionListView.setAdapter(adapter);
        pd.dismiss();
    }

    /**
     * Opens the add screen for this account preset to credit; create1 does the same preset to
     * debit.
     */
    public void create(View view) {
        Intent addIntent = new Intent(this, AddNewTransactionActivity.class);
        addIntent.putExtra("AccId", "" + accountId);
        addIntent.putExtra("Type", "credit");
        startActivity(addIntent);
    }

    public void create1(View view) {
        Intent addIntent = new Intent(this, AddNewTransactionActivity.class);
        addIntent.putExtra("AccId", "" + accountId);
        addIntent.putExtra("Type", "debit");
        startActivity(addIntent);
    }

    public void makepdf(View view) {
        // Runtime permission checks apply only from API 23; older versions export directly. A
        // missing read or write permission triggers a request for write only, with request code 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final int PERMISSION_ALL = 1;
            int perm2 = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int perm1 = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (perm1 != PackageManager.PERMISSION_GRANTED
                    || perm2 != PackageManager.PERMISSION_GRANTED
                    ) {
                //request permission
                String[] permissions = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, PERMISSION_ALL);
            } else {
                exportPdf();
            }
        } else {
            exportPdf();
        }
    }

    public void shareit(View view) {
        //Progress Dialog
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.loadingtext));
        pd.setCancelable(false);
        pd.show();
        // The message is built on the main thread one second after the dialog appears. pd is
        // dismissed at the end of the runnable whether or not WhatsApp opens.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String po = "Account Summary of *"+accountName+"*\n\n*Name:* " + accountName+ "\n*Mobile No:* "+ mobileNo+"\n*Balance:* "
                        + PdfStatementHelper.formatAmount(""+balance)+"\n\n*Total Credit:* "+PdfStatementHelper.formatAmount(""+totalCredit)+"\n*Total Debit:* "+PdfStatementHelper.formatAmount(""+totalDebit)+"\n";
                po+="\n*For Details Check Transaction  Below*\n\n"; //start of the list
                // Stopping at size()-1 leaves out the Total row. When statementRows is empty the
                // bound is -1 and no transaction lines are added.
                for (int i=0;i<statementRows.size()-1;i++) {
                    po+= "\n*Srno:* "+(i+1)
                            +"\n*Date:* "+statementRows.get(i).get("TranDate");
                    // Rows built in onResume have Type credit or debit; only the Total row, which
                    // the loop bound excludes, has an empty Type.
                    if (statementRows.get(i).get("Type").equals("debit")) {
                        po+= "\n*Debit:* "+ statementRows.get(i).get("DebitAmount");
                    } else if (statementRows.get(i).get("Type").equals("credit")) {
                        po+= "\n*Credit:* "+ statementRows.get(i).get("CreditAmount");
                    } else {
                        po += "\n*Debit:* " + statementRows.get(i).get("DebitAmount");
                        po += "\n*Credit:* " + statementRows.get(i).get("CreditAmount");
                    }
                    po+="\n*Remark:* "+statementRows.get(i).get("TranRemark")
                            +"\n*Balance:* "+statementRows.get(i).get("ClosingBalance")
                            +"\n--------------------------------" ;
                }
                try {
                    // If no app handles the whatsapp: URI, startActivity throws
                    // ActivityNotFoundException and a toast is shown instead.
                    Uri uri = Uri.parse("whatsapp://send?text=" + po);
                    Intent waIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(waIntent);
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(appContext,
                            "Whatsapp Not Installed.", Toast.LENGTH_SHORT).show();
                }
                pd.dismiss();
            }
        }, 1000);

    }

    public void exportPdf(){
        //Progress Dialog
        final ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage(getString(R.string.loading));
        pd.setCancelable(false);
        pd.show();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StringBuilder filePath= new StringBuilder("");
                // The folder sits at the external storage root, named by the app_name string;
                // mkdir creates only this one level.
                File folder = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name));
                if (!folder.exists()) {
                    folder.mkdir();
                }
                filePath.append(folder.getPath() + File.separator);
                // Path separators in the account name become underscores, so the name stays a
                // single file name inside the folder.
                filePath.append("Account_Statement_"+accountName.replace(File.separator, "_")+".pdf");
                // Totals and balance are passed as raw double strings, not run through
                // formatAmount; the name argument has its spaces replaced by underscores.
                PdfStatementHelper.generateStatementPdf(AllTransactionActivity.this, filePath.toString(), statementRows,
                        accountName.replace(" ","_"),
                        "" + mobileNo,
                        "" + totalCredit,
                        "" + totalDebit,
                        "" + balance );
                pd.dismiss();
            }
        }, 1000);
    }
}
