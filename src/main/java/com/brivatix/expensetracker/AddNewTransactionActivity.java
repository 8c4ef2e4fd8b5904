/*
 * Records a credit or debit against one account. The caller passes the account id and the type in
 * the intent extras "AccId" and "Type", and submit writes a row to TransactionMaster and then
 * calls the DatabaseHelper's updateClosingBalance for that account. While the user types,
 * amountWatcher reformats the amount with thousands separators, and submit strips them again
 * before parsing. The date field starts at today in dd-MM-yyyy, tapping it calls b_2.e, and i
 * writes the chosen day back into the field and into calendar. After a save, or on back or home,
 * f() is called on interstitialAd when its a() returns true; otherwise the screen finishes.
 */
package com.brivatix.expensetracker;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import c.b.c.h;

import com.google.android.gms.ads.AdView;

import app.ui.actions.AddTransactionCallback;
import app.ui.actions.DatabaseHelper;
import app.report.PdfStatementHelper;

import d.d.b.b.a.e_2;
import d.d.b.b.a.k;
import d.f.a.e.b_2;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Random;

public class AddNewTransactionActivity extends h implements b_2.d_2 {
    public AdView adView;
    public k interstitialAd;

    public EditText amountEditText, dateEditText, descriptionEditText;
    public TextView titleTextView;
    /**
     * submit rewrites amount, with a leading minus for debits. accountId and transactionType come
     * from the extras and stay null when there is no bundle.
     */
    public String amount, description, accountId, transactionType, date;

    /**
     * Starts at the current time. Its year, month and day are passed to b_2.e on each tap of the
     * date field, and i updates them, so every tap after a pick passes the picked day.
     */
    public Calendar calendar = Calendar.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_new_transaction);

        p().c(true);

        // Banner Ad
        adView =  findViewById(R.id.adView);
        e_2 adRequest=new e_2(new e_2.a());
        adView.a(adRequest);

        // Initialize a Google Ads SDK
        PdfStatementHelper.initializeMobileAds(this, "ca-app-pub-0000000000000000~0000000000");

        // Interstitial Ad
        interstitialAd = new k(this);
        interstitialAd.d(getString(R.string.interstitial_ad_unit_id_direct));

        interstitialAd.c(new AddTransactionCallback(AddNewTransactionActivity.this));

        adRequest = new e_2(new e_2.a());
        interstitialAd.b(adRequest);

        // date
        Date c = Calendar.getInstance().getTime();
        // This is the same dd-MM-yyyy layout that i writes and that submit passes to
        // convertDateDmyToYmd. Locale.US keeps the digits ASCII whatever the device locale.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        date = df.format(c);

        this.titleTextView =findViewById(R.id.tvtitle);
        amountEditText =findViewById(R.id.tvtermmob);
        dateEditText=findViewById(R.id.tvtermdate);
        dateEditText.setText(date);
        descriptionEditText =findViewById(R.id.tvtownername);

        amountEditText.addTextChangedListener(amountWatcher);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {

            accountId = bundle.getString("AccId");
            transactionType = bundle.getString("Type");

            // Any value other than exactly "debit" shows the credit title, and submit treats it as
            // credit too.
            if( transactionType.equals("debit") ){
                titleTextView.setText("Add Debit Transaction");
            }
            else{
                titleTextView.setText("Add Credit Transaction");
            }
        }

        dateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Calendar.MONTH is zero-based, matching the monthOfYear that i receives.
                b_2 datePickerDialog = b_2.e(AddNewTransactionActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show(getFragmentManager(), "DATE_PICKER");
                // The earliest day allowed is the date picker's own default, so past days can be picked.
                datePickerDialog.h(new GregorianCalendar(1900, Calendar.JANUARY, 1));
            }
        });
    }

    public void submit(View v){
        View focusView = null;
        boolean cancel = false;
        // The watcher inserts commas, so they are removed before Double.parseDouble: "1,234.5"
        // becomes "1234.5".
        amount =amountEditText.getText().toString().trim();
        amount = amount.replace(",", "");
        // The description is not checked, so an empty remark is saved as an empty string.
        description= descriptionEditText.getText().toString();
        date = dateEditText.getText().toString().trim();

        if (amount.equals("")) {
            amountEditText.setError(getString(R.string.amt_empty));
            focusView = amountEditText;
            cancel = true;
        }
        else if(amount.length()<1 || amount.equals(".")){
            amountEditText.setError(getString(R.string.amt_empty));
            focusView = amountEditText;
            cancel = true;
        }
        // if amount is zero
        else if( Double.parseDouble( amount ) == 0 ){
            amountEditText.setError(getString(R.string.amt_zero));
            focusView = amountEditText;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            // Debits are stored as negative text, so "250" becomes "-250", while credits keep the
            // plain value.
            if( transactionType.equals("debit") ){
                amount = "-" + amount;
            }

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
            // Ids are "tran" plus ten digits, 14 characters in all.
            String id = "tran"+ digits.toString();
            String accId = "" + accountId;
            String am = "" + amount;
            String des = "" + description;
            // The field holds dd-MM-yyyy, set by onCreate or i, and this converts it before it is
            // stored.
            String dt = "" + PdfStatementHelper.convertDateDmyToYmd("" + date);

            DatabaseHelper helper = MainActivity.databaseHelper;
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(helper.tranAccIdColumn, accId);
            values.put(helper.amountColumn, am);
            values.put(helper.tranRemarkColumn, des);
            values.put(helper.tranIdColumn, id);
            values.put(helper.tranDateColumn, dt);
            System.out.println(" checking " + id);
            // The id holds only "tran" and digits and is written straight into the SQL text, so
            // the argument array is empty.
            Cursor idCursor = db.rawQuery("SELECT 1 FROM TransactionMaster WHERE " + helper.tranIdColumn + " = '" + id + "'",
                    new String[0]);
            boolean exists = idCursor.getCount() > 0;
            idCursor.close();
            System.out.println(" exist " + exists);
            // saveSuccess is false only when a row with the same id already exists. Then nothing
            // is written and "Save Failed" is shown.
            boolean saveSuccess = !exists;
            if (!exists) {
                // The row is inserted before updateClosingBalance is called with the same account
                // id.
                db.insert("TransactionMaster", null, values);

                // Updating closing balance.
                helper.updateClosingBalance(accId);

                db.close();
            }

            if( saveSuccess ){

                Toast.makeText(this,
                        "Saved Successfully.", Toast.LENGTH_SHORT).show();
                // The amount and description are cleared, but the chosen date is kept.
                amountEditText.setText("");
                descriptionEditText.setText("");
                progressDialog.dismiss();

                // Show an interstitial ad.
                if( interstitialAd != null && interstitialAd.a() ){
                    interstitialAd.f();
                }
                else{
                    AddNewTransactionActivity.this.finish();
                }
            }
            else {
                progressDialog.dismiss();
                Toast.makeText(this,
                        "Save Failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reformats the amount after each edit: "1234" shows as "1,234" and "1234567" as "1,234,567".
     * DecimalFormat uses only the last grouping size in the pattern, three, and it keeps at most
     * two decimals, so "1.239" shows as "1.24".
     */
    public TextWatcher amountWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        public void afterTextChanged(Editable s) {
            // Empty text and a lone "." are left as they are, because Double.parseDouble cannot
            // read them.
            if (s.length() > 0 && !s.toString().equals(".")) {
                // The listener is removed while setText runs, because setText would call
                // afterTextChanged again. It is added back straight after.
                amountEditText.removeTextChangedListener(this);

                String text = s.toString();

                text = text.replace(",", "");
                DecimalFormat formatter = new DecimalFormat("##,##,###.##");

                // A trailing point is formatted without the point and then appended again, so
                // "1234." shows as "1,234." and decimals can still be typed.
                if( !text.endsWith(".") ){
                    text = formatter.format(Double.parseDouble(text));
                }
                else{
                    String str = text.substring(0, text.length()-1);
                    text = formatter.format(Double.parseDouble(str)) + ".";
                }

                // The formatter drops a zero typed right after the point, so it is put back.
                if( s.toString().endsWith(".0") ){
                    text += ".0";
                }

                amountEditText.setText(text);
                amountEditText.addTextChangedListener(this);
                // setText replaces the whole text, so the cursor is put back at the end, where
                // typing continues.
                amountEditText.setSelection(text.length());
            }
        }
    };

    /**
     * Stores the given year, zero-based month and day in calendar and writes them to dateEditText
     * as dd-MM-yyyy, padding day and month to two digits. For example, day 5 with monthOfYear 2
     * gives "05-03-" followed by the year.
     */
    @Override
    public void i(b_2 view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH,monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        StringBuilder sb = new StringBuilder();
        String dayOfMonthStr = "" + dayOfMonth;
        if( dayOfMonth < 10 ){
            dayOfMonthStr = "0" + dayOfMonth;
        }
        String monthStr = "" + (monthOfYear + 1);
        if( monthOfYear + 1 < 10 ){
            monthStr = "0" + (monthOfYear + 1);
        }
        sb.append(dayOfMonthStr).append("-");
        sb.append(monthStr).append("-");
        sb.append(year);

        dateEditText.setText(sb.toString());
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same check as the home button instead of closing at once.
        showInterstitialOrFinish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if( item.getItemId() == android.R.id.home ){
            // Show an interstitial ad.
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
