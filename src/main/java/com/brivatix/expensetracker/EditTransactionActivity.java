/*
 * Edits or deletes one stored transaction. onCreate fills the amount, remark and date fields from
 * the launching intent's extras, and amountWatcher reformats the amount with grouping commas
 * whenever it changes. submit strips the commas, puts back the minus sign for debits, updates the
 * row by TranId and then has the shared database helper recompute the account's closing balance;
 * delete does the same recompute after removing the row, once the user confirms. The date field
 * keeps dd-MM-yyyy text and is converted only when saving.
 */
package com.brivatix.expensetracker;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import c.b.c.g;
import c.b.c.h;

import com.google.android.gms.ads.AdView;

import app.ui.actions.DatabaseHelper;
import app.ui.actions.EditTransactionCallback;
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

public class EditTransactionActivity extends h implements b_2.d_2 {
    /**
     * Only the exact value "debit" counts as a debit; any other value gives the credit title and a
     * positive stored amount. onCreate and submit call equals on it, so it must be set by the Type
     * extra before submit runs.
     */
    public String type;
    public String accId;
    public String tranId;
    public String amount;
    public String remark;
    public String date;
    public TextView titleView;
    /**
     * Starts at today rather than at the transaction's date, so the first dialog opens on today; i
     * moves it to each chosen day.
     */
    public Calendar calendar = Calendar.getInstance();
    public EditText amountField;
    public EditText remarkField;
    public EditText dateField;
    public k interstitialAd;
    public AdView adView;

    public void delete(View v){

        g.a builder = new g.a(this);
        builder.a.d = getString(R.string.app_name);
        builder.a.f = getString(R.string.delete_confirm);

        builder.a.g = "Yes";
        // The row is deleted before updateClosingBalance runs, so the recomputed balance no longer
        // includes this transaction's amount.
        builder.a.h = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                String mTranId = tranId;
                String mAccId = "" + accId;
                String mDate = "" + date;

                mDate = PdfStatementHelper.convertDateDmyToYmd(mDate);

                DatabaseHelper databaseHelper = MainActivity.databaseHelper;
                SQLiteDatabase db = databaseHelper.getWritableDatabase();

                ContentValues contentValues = new ContentValues();
                contentValues.put(databaseHelper.tranIdColumn, mTranId);

                db.delete("TransactionMaster",
                        databaseHelper.tranIdColumn + " =?",
                        new String[]{String.valueOf(mTranId)});

                databaseHelper.updateClosingBalance(mAccId);

                db.close();
                Toast.makeText(EditTransactionActivity.this, "Saved Successfully.", Toast.LENGTH_SHORT).show();
                amountField.setText("");
                remarkField.setText("");
                // This exit finishes directly, without the interstitialAd check that closeScreen
                // makes.
                finish();
            }
        };
        builder.a.i = "No";
        builder.a.j = null;
        builder.a().show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_transaction);

        // Display back button in the action bar
        p().c(true);

        adView = findViewById(R.id.adView);
        e_2 adRequest = new e_2(new e_2.a());
        adView.a(adRequest);

        PdfStatementHelper.initializeMobileAds(this, "YOUR_ADMOB_APP_ID");

        // Interstitial Ad
        interstitialAd = new  k(this);
        interstitialAd.d(getString(R.string.interstitial_ad_unit_id_direct));
        interstitialAd.c(new EditTransactionCallback(this));
        e_2 adRequest1 = new e_2(new e_2.a());
        interstitialAd.b(adRequest1);

        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        // Today is only a fallback; the Date extra replaces it whenever extras are present.
        this.date = dateFormat.format(date);

        titleView = findViewById(R.id.tvtitle);
        amountField = findViewById(R.id.tvtermmob);
        dateField = findViewById(R.id.tvtermdate);
        dateField.setText(this.date);
        remarkField = findViewById(R.id.tvtownername);

        // The watcher is attached before the extras are written into amountField, so the incoming
        // amount is shown formatted too.
        amountField.addTextChangedListener(amountWatcher);

        // Get value from intent
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tranId = bundle.getString("TranId");
            accId = bundle.getString("AccId");
            type = bundle.getString("Type");
            amount = bundle.getString("Amount");
            this.date = bundle.getString("Date");
            remark = bundle.getString("Remark");

            if (type.equals("debit")) {
                titleView.setText("Edit Debit Transaction");
            } else {
                titleView.setText("Edit Credit Transaction");
            }

            dateField.setText(this.date);
            amountField.setText(amount);
            remarkField.setText(remark);
        }

        // Click listener of date field
        dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b_2 dpd = b_2.e(EditTransactionActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );

                dpd.show(getFragmentManager(), "DATE_PICKER");

                // The earliest day allowed is the date picker's own default, so past days can be picked.
                dpd.h(new GregorianCalendar(1900, Calendar.JANUARY, 1));
            }
        });

    }

    public void submit(View v) {
        amount = amountField.getText().toString().trim();
        // Commas added by amountWatcher are removed so the text parses: "1,234.5" becomes
        // "1234.5".
        amount = amount.replace(",", "");
        remark = remarkField.getText().toString();
        date = dateField.getText().toString().trim();

        // Empty input or a lone point is rejected before parseDouble sees it; "0.00" passes this
        // check and is caught by the zero test.
        if (amount.equals("") || amount.length() < 1 || amount.equals(".")) {
            amountField.setError(getString(R.string.amt_empty));
            amountField.requestFocus();
        } else if (Double.parseDouble(amount) == 0) {
            amountField.setError(getString(R.string.amt_zero));
            amountField.requestFocus();
        } else {
            // Add '-' before the amount if debit
            if (type.equals("debit")) {
                amount = "-" + amount;
            }

            ProgressDialog progressDialog = new ProgressDialog(EditTransactionActivity.this);
            progressDialog.setMessage("Please wait....");
            progressDialog.setCancelable(false);
            progressDialog.show();

            String mTranId = tranId;
            String mAccId = "" + accId;
            String mAmount = "" + amount;
            String mRemark = "" + remark;
            // this.date holds the trimmed field text read at the top of this method; it goes
            // through the same conversion DateWiseTransactionActivity applies to its query bounds,
            // so the saved day falls inside matching ranges.
            String date = "" + PdfStatementHelper.convertDateDmyToYmd("" + this.date);

            DatabaseHelper databaseHelper = MainActivity.databaseHelper;
            SQLiteDatabase db = databaseHelper.getWritableDatabase();
            ContentValues values = new ContentValues();

            values.put(databaseHelper.tranAccIdColumn, mAccId);
            values.put(databaseHelper.amountColumn, mAmount);
            values.put(databaseHelper.tranRemarkColumn, mRemark);
            values.put(databaseHelper.tranIdColumn, mTranId);
            values.put(databaseHelper.tranDateColumn, date);

            db.update("TransactionMaster",
                    values,
                    databaseHelper.tranIdColumn + " = ?",
                    new String[]{String.valueOf(mTranId)});

            // Runs after the update so the recomputed balance uses the edited amount.
            databaseHelper.updateClosingBalance(mAccId);

            db.close();
            Toast.makeText(EditTransactionActivity.this, "Saved Successfully.", Toast.LENGTH_SHORT).show();
            amountField.setText("");
            remarkField.setText("");
            progressDialog.dismiss();
            closeScreen();
        }

    }

    /**
     * Reformats on each change. It detaches itself before setText, which would otherwise call it
     * again, then reattaches and moves the cursor to the end.
     */
    public TextWatcher amountWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable arg0) {
            if (arg0.length() > 0 && !arg0.toString().equals(".")) {
                amountField.removeTextChangedListener(this);
                String inputText = arg0.toString().replace(",", "");
                // With several grouping separators DecimalFormat uses the last interval, so this
                // groups by three: "1234567" shows as "1,234,567", and at most two fraction digits
                // are kept, so "1.239" shows as "1.24".
                DecimalFormat formatter = new DecimalFormat("##,##,###.##");
                String inputValue = "";

                if (!inputText.endsWith(".")) {
                    inputValue = formatter.format(Double.parseDouble(inputText));
                } else {
                    // A trailing point is parsed without it and then appended again, so "1234."
                    // shows as "1,234." while typing continues.
                    inputValue = formatter.format(Double.parseDouble(inputText.substring(0, inputText.length() - 1))) + ".";
                }

                // The formatter drops a zero typed right after the point, so it is put back. The
                // amount filled in by onCreate is not being typed and keeps its whole-number form.
                if (inputText.endsWith(".0") && amountField.hasFocus()) {
                    inputValue = inputValue + ".0";
                }

                amountField.setText(inputValue);
                amountField.addTextChangedListener(this);
                amountField.setSelection(inputValue.length());
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

        }

    };

    /**
     * Writes the chosen day into dateField only; the saved date changes when submit reads the
     * field.
     */
    @Override
    public void i(b_2 view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        String day = "" + dayOfMonth;
        String month = "" + (monthOfYear + 1);
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        }
        if ((monthOfYear + 1) < 10) {
            month = "0" + (monthOfYear + 1);
        }
        dateField.setText(day + "-" + month + "-" + year);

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
     * Exit path for Back, the home button and a successful save: finish() is called only when
     * interstitialAd is null or its a() check fails; otherwise f() runs and the activity is not
     * finished here.
     */
    public final void closeScreen() {
        if (interstitialAd != null && interstitialAd.a()) {
            interstitialAd.f();
        } else {
            finish();
        }
    }
}
