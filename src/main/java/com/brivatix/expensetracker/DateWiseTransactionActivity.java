/*
 * Shows the transactions whose dates fall in a chosen range, with credit and debit totals. The two
 * date fields hold dd-MM-yyyy text, while startDate and endDate hold the same days after
 * convertDateDmyToYmd; the callback i and the create method keep both in step. loadTransactions
 * reads the range through MainActivity's shared database helper, turns each row into a map for
 * TransactionListAdapter, and appends a totals row. It runs from onResume, so the first display
 * after onCreate covers today only, and again whenever create is called; picking a date alone does
 * not refresh the list.
 */
package com.brivatix.expensetracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import c.b.c.h;
import c.b.c.u;

import com.google.android.gms.ads.AdView;

import app.ui.actions.DateWiseCallback;
import app.ui.adapters.TransactionListAdapter;
import app.model.Transaction;
import app.report.PdfStatementHelper;
import d.d.b.b.a.e_2;
import d.d.b.b.a.k;
import d.f.a.e.b_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements b_2.d_2 so that i receives the day chosen in the dialogs opened by pickdate and
 * pickdate1.
 */
public class DateWiseTransactionActivity extends h implements b_2.d_2 {
    public ListView listView;
    public Context context;
    public EditText startDateField;
    public EditText endDateField;
    /**
     * Query bounds in converted form, the same conversion EditTransactionActivity.submit applies
     * before storing TranDate, so the BETWEEN compares values written the same way.
     */
    public String startDate;
    public String endDate;
    public String today;
    public k interstitialAd;
    public AdView adView;

    /**
     * Back finishes the activity only when interstitialAd is null or its a() check fails;
     * otherwise f() is called and this method leaves the activity open.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_wise_transaction);

        // Setup Action Bar
        u actionBar = p();
        if (!actionBar.q) {
            actionBar.q = true;
            actionBar.g(false);
        }

        context = DateWiseTransactionActivity.this;

        adView = findViewById(R.id.adView);
        e_2 adRequest = new e_2(new e_2.a());
        adView.a(adRequest);

        PdfStatementHelper.initializeMobileAds(this, "YOUR_ADMOB_APP_ID");

        // Interstitial Ad
        interstitialAd = new  k(this);
        interstitialAd.d(getString(R.string.interstitial_ad_unit_id_direct));
        interstitialAd.c(new DateWiseCallback(this));
        e_2 adRequest1 = new e_2(new e_2.a());
        interstitialAd.b(adRequest1);

        startDateField = findViewById(R.id.tvtermdate);
        endDateField = findViewById(R.id.tvtermtodate);
        listView = findViewById(R.id.rvlabel);

        // Both bounds start at today, so the list built on the first onResume holds only today's
        // transactions.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        today = dateFormat.format(date);
        startDateField.setText(today);
        endDateField.setText(today);
        startDate = PdfStatementHelper.convertDateDmyToYmd(today);
        endDate = PdfStatementHelper.convertDateDmyToYmd(today);
    }

    // This method is used to fetch the transaction list according to the
    // selected dates.
    public final void loadTransactions() {
        // The dialog is shown and dismissed within this one main-thread call, because the query
        // and the list building below run synchronously.
        ProgressDialog progressDialog = new ProgressDialog(DateWiseTransactionActivity.this);
        progressDialog.setMessage("Please wait....");
        progressDialog.setCancelable(false);
        progressDialog.show();

        SQLiteOpenHelper databaseHelper = MainActivity.databaseHelper;
        ArrayList<Transaction> transactionList = new ArrayList<>();
        // Transactions with their account name, dated within the selected range
        String query = "select TransactionMaster.AccId,TransactionMaster.TranId, TransactionMaster.Amount, TransactionMaster.TranRemark, TransactionMaster.TranDate, AccountMaster.AccName from TransactionMaster, AccountMaster where   (TransactionMaster.AccId == AccountMaster.AccId) AND  (TransactionMaster.TranDate BETWEEN ? AND ?)";
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // BETWEEN is inclusive at both ends, so a transaction dated exactly on startDate or
        // endDate is listed; with startDate after endDate nothing matches.
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(startDate), String.valueOf(endDate)});
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position in the select list: 5 is AccName, 1 TranId, 2
                // Amount, 3 TranRemark and 4 TranDate; the "" + prefix turns a NULL column into
                // the text null rather than a Java null.
                transactionList.add(new Transaction("" + cursor.getString(5),
                        "" + cursor.getString(1), "" + cursor.getString(2),
                        "" + cursor.getString(3), "" + cursor.getString(4)));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        transactions = transactionList;

        // Lists and totals are rebuilt on every load, so repeated calls from onResume or create
        // don't add to earlier results.
        names = new ArrayList<>();
        rows = new ArrayList<>();
        totalCredit = 0;
        totalDebit = 0;

        // Here we are adding transaction list to an array according to the
        // selected dates.
        if (transactions.size() > 0) {
            for (int i = 0; i < transactions.size(); i++) {
                HashMap<String, String> row = new HashMap<>();

                names.add("" + transactions.get(i).tranRemark);

                // Add some data to HashMap
                row.put("Name", transactions.get(i).tranRemark);
                row.put("TranId", transactions.get(i).tranId);
                row.put("AccId", transactions.get(i).accId);
                // SrNo counts from 1 in query order, so the third transaction gets "3".
                row.put("SrNo", "" + (i + 1));

                // A stored amount that doesn't parse, including the text null from a NULL column,
                // throws NumberFormatException and the load stops before the adapter is set.
                double amount = Double.parseDouble("" + transactions.get(i).tranAmount);

                // Check the transaction type and add data accordingly.
                if (amount >= 0) {
                    row.put("CreditAmount", PdfStatementHelper.formatAmount("" + amount));
                    totalCredit += amount;
                    row.put("DebitAmount", "0");
                    row.put("Type", "credit");
                    row.put("Amount", "" + amount);
                } else {
                    row.put("CreditAmount", "0");
                    row.put("Type", "debit");
                    totalDebit += -amount;
                    row.put("Amount", "" + -amount);
                    row.put("DebitAmount", PdfStatementHelper.formatAmount("" + -amount));
                }
                // Format the transaction date.
                row.put("TranDate", PdfStatementHelper.convertDateYmdToDmy("" + transactions.get(i).tranDate));
                row.put("TranRemark", transactions.get(i).tranRemark);
                row.put("ClosingBalance", "" + transactions.get(i).tranId);
                rows.add(row);
            }

            // Add a row with the total credit and debit amounts
            HashMap<String, String> total = new HashMap<>();
            total.put("TranRemark", "Total");
            total.put("SrNo", "");
            total.put("TranId", "");
            total.put("Type", "");
            total.put("DebitAmount", PdfStatementHelper.formatAmount("" + totalDebit));
            total.put("CreditAmount", PdfStatementHelper.formatAmount("" + totalCredit));
            total.put("TranDate", "");
            total.put("Amount", "");
            total.put("ClosingBalance", "");
            rows.add(total);
        }

        // A new adapter replaces the previous one on every load.
        ListAdapter listAdapter = new TransactionListAdapter(context, rows);

        listView.setAdapter(listAdapter);
        progressDialog.dismiss();
    }

    /**
     * startDate and endDate are re-read from the fields and converted here before the query runs.
     */
    public void create(View v) {

        startDate = startDateField.getText().toString();
        startDate = PdfStatementHelper.convertDateDmyToYmd("" + startDate);
        endDate = endDateField.getText().toString();
        endDate = PdfStatementHelper.convertDateDmyToYmd("" + endDate);
        loadTransactions();

    }

    public ArrayList<String> names;

    public double totalCredit = 0;
    public double totalDebit = 0;

    public List<Transaction> transactions;
    public ArrayList<HashMap<String, String>> rows;

    /**
     * Shared by both pickers: each pick moves it, so the next dialog opens on the day last chosen,
     * whether that was for the start or the end.
     */
    public Calendar pickerCalendar = Calendar.getInstance();
    // The earliest day allowed is the date picker's own default, so past days can be picked.
    public Calendar minDateCalendar = new GregorianCalendar(1900, Calendar.JANUARY, 1);
    /**
     * Set to true only by pickdate; i reads it to choose the target field and then resets it, so
     * any callback not preceded by pickdate writes the end date.
     */
    public boolean pickingStartDate = false;

    @Override
    public void i(b_2 view, int year, int monthOfYear, int dayOfMonth) {
        pickerCalendar.set(Calendar.YEAR, year);
        pickerCalendar.set(Calendar.MONTH, monthOfYear);
        pickerCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        // Day and month are zero-padded to match the dd-MM-yyyy text; monthOfYear counts from 0,
        // so day 7 with monthOfYear 2 becomes "07-03-" followed by the year.
        String day = "" + dayOfMonth;
        String month = "" + (monthOfYear + 1);
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }
        if ((monthOfYear + 1) < 10) {
            month = "0" + (monthOfYear + 1);
        }

        // The field and the converted bound are updated together so they stay equal, but the list
        // is not reloaded until create or onResume runs.
        if (pickingStartDate) {
            startDateField.setText(day + "-" + month + "-" + year);
            startDate = PdfStatementHelper.convertDateDmyToYmd(day + "-" + month + "-" + year);
        } else {
            endDateField.setText(day + "-" + month + "-" + year);
            endDate = PdfStatementHelper.convertDateDmyToYmd(day + "-" + month + "-" + year);
        }

        pickingStartDate = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the foreground with whatever bounds were last set, including
        // picks not yet applied through create.
        loadTransactions();
    }

    public void pickdate(View v) {

        b_2 dpd = b_2.e(this,
                pickerCalendar.get(Calendar.YEAR),
                pickerCalendar.get(Calendar.MONTH),
                pickerCalendar.get(Calendar.DAY_OF_MONTH));

        dpd.show(getFragmentManager(), "DATE_PICKER");
        dpd.h(minDateCalendar);

        // Set after show; the callback only arrives on a later user action, so the flag is in
        // place by then.
        pickingStartDate = true;
    }

    public void pickdate1(View v) {

        b_2 dpd = b_2.e(this,
                pickerCalendar.get(Calendar.YEAR),
                pickerCalendar.get(Calendar.MONTH),
                pickerCalendar.get(Calendar.DAY_OF_MONTH));

        dpd.show(getFragmentManager(), "DATE_PICKER");
        dpd.h(minDateCalendar);

        pickingStartDate = false;
    }

}
