/*
 * Backs up and restores the app's SQLite database by copying its file to and from an "Expense
 * Tracker" folder at the external storage root. takebackup copies the database to
 * expensemaster_bkp. restorebackup asks for confirmation, then stream-copies the backup over the
 * database. restorebackup1 does the same restore with FileChannel and no confirmation. Each copy
 * reports only through a toast, and any exception is caught and shown as a failure toast.
 */
package com.brivatix.expensetracker;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import c.b.c.g;
import c.b.c.h;

import com.google.android.gms.ads.AdView;

import app.ui.actions.BackupRestoreCallback;
import app.report.PdfStatementHelper;
import d.d.b.b.a.e_2;
import d.d.b.b.a.k;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class BackupRestoreActivity extends h {

    public k interstitialAd;
    public AdView adView;

    @Override
    public void onBackPressed() {
        // When interstitialAd exists and a() returns true, f() is called instead of finishing.
        if (interstitialAd!=null && interstitialAd.a())
        {
            interstitialAd.f();
        }
        else
        {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_restore);
        p().c(true);
        //loadBannerAds
        adView = this.findViewById(R.id.adView);
        e_2 adRequest = new e_2(new e_2.a());
        adView.a(adRequest);
        //Interstitial Ads
        PdfStatementHelper.initializeMobileAds(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        interstitialAd=new k(this);
        interstitialAd.d(getString(R.string.interstitial_ad_unit_id_direct));
        interstitialAd.c(new BackupRestoreCallback(this));
        // Begin loading your interstitial
        e_2 interstitialAdRequest = new e_2(new e_2.a());
        interstitialAd.b(interstitialAdRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            // The up button follows the same rule as onBackPressed and returns true.
            if (interstitialAd!=null && interstitialAd.a())
            {
                interstitialAd.f();
            }
            else
            {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void restorebackup(View view) {
        //alert
        g.a builder=new g.a(this);
        builder.a.d = getString(R.string.app_name);
        AlertController.b_2 params = builder.a;
        params.f = getString(R.string.restore_confirm);
        // add the buttons
        DialogInterface.OnClickListener positiveListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    File sd = Environment.getExternalStorageDirectory();
                    // The database path is absolute, while the backup path is resolved against the
                    // external storage root.
                    String currentDBPath = "/data/data/com.exampledev.expensetracker/databases/expensemaster.db";
                    String backupDBPath = "Expense Tracker/expensemaster_bkp";
                    // open the backup before the database file is truncated
                    InputStream myInput = new FileInputStream(new File(sd, "/" + backupDBPath));
                    FileOutputStream myOutput = new FileOutputStream(currentDBPath);
                    // Transfer bytes from the input file to the output file
                    byte[] buffer = new byte[1024];
                    int length;
                    // The file is copied in 1024-byte chunks until read returns -1 at end of file.
                    while ((length = myInput.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                        myOutput.flush();
                    }
                    myInput.close();
                    myOutput.flush();
                    myOutput.close();
                    Toast.makeText(BackupRestoreActivity.this, "Database Imported !!!", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(BackupRestoreActivity.this, "Import Failed!", Toast.LENGTH_SHORT).show();
                }
            }
        };
        params.g = "Yes";
        // Yes runs positiveListener; No is given a null listener.
        params.h = positiveListener;
        params.i = "No";
        params.j = null;
        // create and show the alert dialog
        g dialog = builder.a();
        dialog.show();
    }

    public void restorebackup1(View view) {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();
            // Nothing is copied and no toast is shown when the external storage root is not
            // writable.
            if (sd.canWrite()) {
                String currentDBPath = "//data//com.exampledev.expensetracker//databases//expensemaster.db";
                String backupDBPath = "//Expense Tracker";
                // getDataDirectory() is /data and java.io.File collapses repeated separators, so
                // this resolves to the same database path used in restorebackup.
                File currentDB = new File(data, currentDBPath);
                File folder2 = new File(sd, backupDBPath);
                if (!folder2.exists()) {
                    folder2.mkdir();
                }
                // folder2 is reused for the backup file inside the folder.
                folder2=new File(sd,"//Expense Tracker//expensemaster_bkp");
                if (currentDB.exists()) {
                    // The source is opened before the destination, so a missing backup throws
                    // before the database file is truncated. The restore runs only if the database
                    // file already exists.
                    FileChannel src = new FileInputStream(folder2).getChannel();
                    FileChannel dst = new FileOutputStream(currentDB).getChannel();
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                    Toast.makeText(BackupRestoreActivity.this, "Database Imported !!!", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(BackupRestoreActivity.this, "Export Failed !!!", Toast.LENGTH_LONG).show();
        }
    }

    public void takebackup(View view) {
        try {
            File sd = Environment.getExternalStorageDirectory();
            File data = Environment.getDataDirectory();
            if (sd.canWrite()) {
                String currentDBPath = "//data//com.exampledev.expensetracker//databases//expensemaster.db";
                String backupDBPath = "//Expense Tracker";

                File currentDB = new File(data, currentDBPath);
                File folder2 = new File(sd, backupDBPath);
                if (!folder2.exists()) {
                    folder2.mkdir();
                }
                // The FileOutputStream below creates the backup file or truncates an existing one,
                // so each backup replaces the previous one.
                folder2 = new File(sd, "//Expense Tracker//expensemaster_bkp");
                if (currentDB.exists()) {
                    // Nothing is written when the database file does not exist yet, and in that
                    // case no toast is shown.
                    FileChannel src = new FileInputStream(currentDB).getChannel();
                    FileChannel dst = new FileOutputStream(folder2).getChannel();
                    dst.transferFrom(src, 0, src.size());
                    src.close();
                    dst.close();
                    Toast.makeText(BackupRestoreActivity.this, "Database Exported !!!", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(BackupRestoreActivity.this, "Export Failed !!!", Toast.LENGTH_LONG).show();
        }
    }
}
