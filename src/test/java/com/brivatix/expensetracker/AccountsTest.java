/*
 * Drives the account screens through the AppTestBase helpers, from a fresh home screen in every
 * test. The tests cover home navigation, saving an account and the checks that refuse one, the
 * list row's look, and editing an account. Most tests count the list adapter's rows after
 * addAccount, which resumes the list so that it reloads.
 */
package com.brivatix.expensetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AccountsTest extends AppTestBase {

    @Test
    public void homeScreenOpensAccountsReportAndBackup() {
        // The base's @Before has already set up home, and MainActivity.onCreate creates the
        // helper, so it must be non-null here.
        assertNotNull(MainActivity.databaseHelper);
        accounts();
        tap(home, "Date-wise Report");
        next(home, DateWiseTransactionActivity.class);
        tap(home, "Backup & Restore");
        next(home, BackupRestoreActivity.class);
    }

    @Test
    public void addAccountSavesAndCloses() {
        AllAccountsActivity list = accounts();
        AddNewAccountActivity add = addAccount(list, "Ravi Kumar", "9876543210");
        assertEquals("Saved Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals(1, list.accountsListView.getAdapter().getCount());
    }

    @Test
    public void accountChecksRefuseEmptyNameShortMobileAndDuplicateName() {
        AllAccountsActivity list = accounts();
        // A name made only of spaces gets the empty-name error, so the name check ignores
        // whitespace.
        AddNewAccountActivity add = addAccount(list, "  ", "9876543210");
        assertEquals(add.getString(R.string.id_empty), add.nameEditText.getError().toString());
        // A nine-digit mobile gets mobile_invalid. The name error is null on this new screen,
        // which shows that "Ravi" passed the name check.
        add = addAccount(list, "Ravi", "987654321");
        assertEquals(add.getString(R.string.mobile_invalid), add.mobileEditText.getError().toString());
        assertNull(add.nameEditText.getError());
        // Neither refused attempt added a row.
        assertEquals(0, list.accountsListView.getAdapter().getCount());

        addAccount(list, "Ravi", "9876543210");
        // The name matches the saved account but the mobile differs. The save still fails and the
        // screen stays open, so a name alone is enough to count as a duplicate.
        add = addAccount(list, "Ravi", "9999999999");
        assertEquals("Save Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(1, list.accountsListView.getAdapter().getCount());
    }

    @Test
    public void accountsListShowsNameInCapitalsAndBalanceAndOpensStatementAndEdit() {
        AllAccountsActivity list = accounts();
        addAccount(list, "Ravi Kumar", "9876543210");
        View row = row(list.accountsListView, 0);
        // The list shows the name in capitals and a balance of "0" for an account with no
        // transactions.
        assertEquals("RAVI KUMAR", text(row, R.id.tv_termmob));
        assertEquals("0", text(row, R.id.tvtermtype));

        AllTransactionActivity statement = statement(list, 0);
        // The statement header shows the name as it was typed, not in capitals.
        assertEquals("Ravi Kumar", text(statement.getWindow().getDecorView(), R.id.tvpname));
        assertEquals("9876543210", text(statement.getWindow().getDecorView(), R.id.tvpmob));

        assertTrue(row.findViewById(R.id.imageviewedit).performClick());
        EditAccountsActivity edit = next(list, EditAccountsActivity.class);
        assertEquals("Ravi Kumar", edit.nameField.getText().toString());
        assertEquals("9876543210", edit.mobileField.getText().toString());

        // The Add Account button is still on the list after the edit screen is opened.
        tap(list, "Add Account");
        next(list, AddNewAccountActivity.class);
    }

    @Test
    public void editAccountUpdatesNameAndMobile() {
        AllAccountsActivity list = accounts();
        addAccount(list, "Ravi", "9876543210");
        assertTrue(row(list.accountsListView, 0).findViewById(R.id.imageviewedit).performClick());
        EditAccountsActivity edit = next(list, EditAccountsActivity.class);
        edit.nameField.setText("Ravi Shankar");
        edit.mobileField.setText("9123456780");
        tap(edit, "Save");
        assertEquals("Updated Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // The list reloads only in onResume, so without this the row would still show the old
        // name.
        resume(list);
        View row = row(list.accountsListView, 0);
        assertEquals("RAVI SHANKAR", text(row, R.id.tv_termmob));
        assertTrue(row.findViewById(R.id.linearsmala).performClick());
        // The MobileNo extra sent by a row tap comes from the updated record, which proves that
        // the new mobile was stored.
        assertEquals("9123456780", shadowOf(list).getNextStartedActivity().getStringExtra("MobileNo"));
    }
}
