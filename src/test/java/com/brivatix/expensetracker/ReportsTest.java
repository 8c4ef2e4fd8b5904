/*
 * Covers the report and export features end to end: the PDF statement, the dialog after a refused
 * permission, the WhatsApp summary, the date-wise report, backup and restore, and WebActivity.
 * @Before gives every test the account "Ravi Kumar" with a 1500 credit on 05-03-2026 and a 250.50
 * debit on 06-03-2026. That makes the expected balance 1500 - 250.5 = 1249.5, shown as "1,249.5".
 */
package com.brivatix.expensetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ReportsTest extends AppTestBase {
    public AllAccountsActivity list;
    public AllTransactionActivity statement;

    @Before
    public void openStatementWithACreditAndADebit() {
        list = accounts();
        addAccount(list, "Ravi Kumar", "9876543210");
        statement = statement(list, 0);
        addTransaction(statement, "Credit", "1500", "Salary", "05-03-2026");
        addTransaction(statement, "Debit", "250.50", "Rent", "06-03-2026");
    }

    @Test
    public void statementPdfIsWrittenAndOpened() throws Exception {
        // Granting both storage permissions up front lets the tap go straight to writing the PDF
        // instead of asking for permission.
        shadowOf(statement.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(statement, "PDF Statement");
        // The PDF is written by delayed work, so the looper is run forward one second before the
        // file is checked.
        idle(1);
        // The file name keeps the space from the account name.
        File pdf = new File(Environment.getExternalStorageDirectory(), "Expense Tracker/Account_Statement_Ravi Kumar.pdf");
        assertTrue(pdf.exists());
        assertEquals("PDF Saved in Expense Tracker Folder", ShadowToast.getTextOfLatestToast());
        Intent open = shadowOf(statement).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertEquals("application/pdf", open.getType());

        PdfReader reader = new PdfReader(pdf.getPath());
        // All whitespace is stripped from the extracted text, and from each expected part below,
        // so the extractor's spacing cannot break the match.
        String text = new PdfTextExtractor(reader).getTextFromPage(1).replaceAll("\\s+", "");
        // Inside the PDF the name appears as "Ravi_Kumar". Underscores survive the stripping,
        // while the spaces of the other expected parts do not.
        for (String part : new String[]{"Account Statement of Ravi_Kumar", "Name: Ravi_Kumar",
                "Mobile No: 9876543210", "Balance: 1,249.5", "Total Credit: 1,500", "Total Debit: 250.5",
                "Sr no Date Remark Debit Credit Balance", "1 05-03-2026 Salary 0 1,500 1,500",
                "2 06-03-2026 Rent 250.5 0 1,249.5", "Total 250.5 1,500 1,249.5",
                "PDF Created using Android App Expense Tracker"}) {
            assertTrue(part + " in " + text, text.contains(part.replace(" ", "")));
        }
    }

    @Test
    public void refusedPermissionShowsDialogThatAsksAgainOrCloses() {
        tap(statement, "PDF Statement");
        // No permission was granted in this test, so the tap ends in a request for the write
        // permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(statement).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // The system dialog is skipped by calling the result callback directly with a refusal.
        statement.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(statement.getString(R.string.permission_required),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        press(DialogInterface.BUTTON_POSITIVE);
        // A different request object proves that OK asked for the permission again.
        assertNotSame(asked, shadowOf(statement).getLastRequestedPermission());
        assertFalse(statement.isFinishing());
        press(DialogInterface.BUTTON_NEGATIVE);
        // The negative button closes the statement screen.
        assertTrue(statement.isFinishing());
    }

    @Test
    public void shareSendsTheSummaryToWhatsApp() {
        tap(statement, "Share on WhatsApp");
        idle(1);
        // The share goes out as a whatsapp: URI, with the summary in its text query parameter.
        Uri uri = shadowOf(statement).getNextStartedActivity().getData();
        assertEquals("whatsapp", uri.getScheme());
        String text = uri.getQueryParameter("text");
        assertTrue(text, text.startsWith("Account Summary of *Ravi Kumar*\n\n*Name:* Ravi Kumar\n"
                + "*Mobile No:* 9876543210\n*Balance:* 1,249.5\n\n*Total Credit:* 1,500\n*Total Debit:* 250.5\n"));
        // Each entry is written with its serial number, date, debit, remark and the running
        // balance after it.
        assertTrue(text, text.contains("*Srno:* 2\n*Date:* 06-03-2026\n*Debit:* 250.5\n*Remark:* Rent\n*Balance:* 1,249.5"));
        // The total row of the on-screen list is not shared as an entry.
        assertFalse(text, text.contains("*Remark:* Total"));
    }

    @Test
    public void dateWiseReportListsTheRangeOfAllAccountsWithBothEnds() {
        addAccount(list, "Asha", "9123456780");
        AllTransactionActivity other = statement(list, 1);
        // These two entries on the second account test that the report spans every account.
        addTransaction(other, "Credit", "40", "Tea", "07-03-2026");
        addTransaction(other, "Debit", "10", "Bus", "08-03-2026");

        tap(home, "Date-wise Report");
        DateWiseTransactionActivity report = next(home, DateWiseTransactionActivity.class);
        // Before a range is set the report list is empty.
        assertEquals(0, report.listView.getAdapter().getCount());
        report.startDateField.setText("06-03-2026");
        report.endDateField.setText("07-03-2026");
        tap(report, "Show");
        // The range includes both ends: Rent on 06-03 and Tea on 07-03 are listed, while Salary on
        // 05-03 and Bus on 08-03 are not. A Total row follows them, making three rows.
        assertEquals(3, report.listView.getAdapter().getCount());
        View first = row(report.listView, 0);
        assertEquals("Rent", text(first, R.id.tv_particular));
        assertEquals("250.5", text(first, R.id.tv_drupee));
        assertEquals("Tea", text(row(report.listView, 1), R.id.tv_particular));
        View total = row(report.listView, 2);
        assertEquals("Total", text(total, R.id.tv_particular));
        // The total sums only the rows in the range: a credit of 40 from Tea and a debit of 250.5
        // from Rent.
        assertEquals("40", text(total, R.id.tv_crupee));
        assertEquals("250.5", text(total, R.id.tv_drupee));
    }

    @Test
    public void dateWisePickersTakePastDaysThatTheListKeepsOnReturn() {
        tap(home, "Date-wise Report");
        DateWiseTransactionActivity report = next(home, DateWiseTransactionActivity.class);
        // Calendar months count from zero, so month 2 is March.
        pickDate(() -> tap(report, "Pick From Date"), 2026, 2, 6);
        pickDate(() -> tap(report, "Pick To Date"), 2026, 2, 7);
        assertEquals("06-03-2026", report.startDateField.getText().toString());
        assertEquals("07-03-2026", report.endDateField.getText().toString());
        resume(report);
        // The picked range survives the resume, and the reload lists Rent plus the Total row,
        // because only Ravi Kumar's entries exist here.
        assertEquals(2, report.listView.getAdapter().getCount());
        assertEquals("Rent", text(row(report.listView, 0), R.id.tv_particular));
    }

    @Test
    public void backupThenRestoreAfterYesBringsTheDatabaseBack() throws Exception {
        // The link maps this fixed data path onto the test app's data directory, so files under
        // that path land where the test database lives.
        Path device = Paths.get("/data/data/com.exampledev.expensetracker");
        Files.createDirectories(device.getParent());
        // A link left over from an earlier run would make createSymbolicLink fail, so it is
        // removed first.
        Files.deleteIfExists(device);
        Files.createSymbolicLink(device, home.getDataDir().toPath());
        try {
            tap(home, "Backup & Restore");
            BackupRestoreActivity backup = next(home, BackupRestoreActivity.class);
            tap(backup, "Take Backup");
            assertEquals("Database Exported !!!", ShadowToast.getTextOfLatestToast());
            assertTrue(new File(Environment.getExternalStorageDirectory(), "Expense Tracker/expensemaster_bkp").exists());

            addAccount(list, "Asha", "9123456780");
            assertEquals(2, list.accountsListView.getAdapter().getCount());
            tap(backup, "Restore Backup");
            // Answering No leaves the database alone, so both accounts remain.
            press(DialogInterface.BUTTON_NEGATIVE);
            resume(list);
            assertEquals(2, list.accountsListView.getAdapter().getCount());
            tap(backup, "Restore Backup");
            // Answering Yes restores the one-account backup taken before Asha was added.
            press(DialogInterface.BUTTON_POSITIVE);
            assertEquals("Database Imported !!!", ShadowToast.getTextOfLatestToast());
            resume(list);
            assertEquals(1, list.accountsListView.getAdapter().getCount());
            addAccount(list, "Asha", "9123456780");
            // The old-backup restore shows no confirmation dialog, and its toast appears right
            // away.
            tap(backup, "Restore Old Backup");
            assertEquals("Database Imported !!!", ShadowToast.getTextOfLatestToast());
            resume(list);
            assertEquals(1, list.accountsListView.getAdapter().getCount());
        } finally {
            // The link is removed even when an assertion fails, so later runs start clean.
            Files.deleteIfExists(device);
        }
    }

    @Test
    public void webActivityShowsThePageItIsGiven() {
        Intent intent = new Intent(home, WebActivity.class).setData(Uri.parse("https://example.org/help"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("https://example.org/help", shadowOf(web.webView).getLastLoadedUrl());
        // Pressing back from this screen leads to finishing, through closeScreen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
