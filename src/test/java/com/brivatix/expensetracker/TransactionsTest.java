/*
 * Tests adding, listing, editing and deleting transactions for the account "Ravi", which @Before
 * creates and opens. listBalance resumes the accounts list so that it reloads, then reads the
 * balance shown on its first row. openTransaction and delete open an entry by its list position;
 * delete also confirms with Yes and resumes the statement. Amounts are entered as text and shown
 * with thousands grouped and trailing zeros dropped.
 */
package com.brivatix.expensetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

public class TransactionsTest extends AppTestBase {
    public AllAccountsActivity list;
    public AllTransactionActivity statement;

    @Before
    public void openStatement() {
        list = accounts();
        addAccount(list, "Ravi", "9876543210");
        statement = statement(list, 0);
    }

    /**
     * The accounts list reloads only in onResume, so the balance would be stale without this.
     */
    public String listBalance() {
        resume(list);
        return text(row(list.accountsListView, 0), R.id.tvtermtype);
    }

    @Test
    public void addCreditAndDebitUpdatesTheBalance() {
        // A null date leaves the field at the default the screen fills in.
        AddNewTransactionActivity credit = addTransaction(statement, "Credit", "1500", "Salary", null);
        assertEquals("Add Credit Transaction", credit.titleTextView.getText().toString());
        assertEquals("Saved Successfully.", ShadowToast.getTextOfLatestToast());
        assertTrue(credit.isFinishing());
        AddNewTransactionActivity debit = addTransaction(statement, "Debit", "250.50", "Rent", null);
        assertEquals("Add Debit Transaction", debit.titleTextView.getText().toString());
        // 1500 - 250.50 = 1249.5, shown grouped as "1,249.5".
        assertEquals("1,249.5", listBalance());
    }

    @Test
    public void statementShowsRunningBalanceBoldTotalRowAndClosingBalance() {
        addTransaction(statement, "Credit", "1500", "Salary", "05-03-2026");
        addTransaction(statement, "Debit", "250.50", "Rent", "06-03-2026");
        // Two entries plus one Total row.
        assertEquals(3, statement.transactionListView.getAdapter().getCount());

        View first = row(statement.transactionListView, 0);
        assertEquals("1", text(first, R.id.tv_srno));
        assertEquals("05-03-2026", text(first, R.id.tv_date));
        assertEquals("Salary", text(first, R.id.tv_particular));
        assertEquals("1,500", text(first, R.id.tv_crupee));
        // The empty side of a credit row shows "0", and its running balance after the 1500 credit
        // is 1500.
        assertEquals("0", text(first, R.id.tv_drupee));
        assertEquals("1,500", text(first, R.id.tv_balance));

        View second = row(statement.transactionListView, 1);
        assertEquals("0", text(second, R.id.tv_crupee));
        assertEquals("250.5", text(second, R.id.tv_drupee));
        assertEquals("1,249.5", text(second, R.id.tv_balance));
        Typeface normal = ((TextView) second.findViewById(R.id.tv_balance)).getTypeface();
        // The typeface may be null when the default style is in use, so either case counts as
        // normal.
        assertTrue(normal == null || normal.getStyle() == Typeface.NORMAL);

        View total = row(statement.transactionListView, 2);
        assertEquals("Total", text(total, R.id.tv_particular));
        assertEquals("1,500", text(total, R.id.tv_crupee));
        assertEquals("250.5", text(total, R.id.tv_drupee));
        assertEquals("1,249.5", text(total, R.id.tv_balance));
        // Only the Total row's balance is bold.
        assertEquals(Typeface.BOLD, ((TextView) total.findViewById(R.id.tv_balance)).getTypeface().getStyle());
        statement.transactionListView.performItemClick(null, 2, 0);
        // Tapping the Total row starts no activity, so it cannot be edited.
        assertNull(shadowOf(statement).getNextStartedActivity());

        // The closing balance under the list equals the Total row's balance.
        assertEquals("1,249.5", statement.closingBalanceView.getText().toString());
    }

    public EditTransactionActivity openTransaction(int position) {
        statement.transactionListView.performItemClick(null, position, 0);
        return next(statement, EditTransactionActivity.class);
    }

    @Test
    public void editTransactionChangesAmountAndBalance() {
        addTransaction(statement, "Credit", "1500", "Salary", null);
        addTransaction(statement, "Debit", "250.50", "Rent", "06-03-2026");
        EditTransactionActivity edit = openTransaction(1);
        assertEquals("Edit Debit Transaction", edit.titleView.getText().toString());
        // The stored 250.50 shows as "250.5".
        assertEquals("250.5", edit.amountField.getText().toString());
        assertEquals("Rent", edit.remarkField.getText().toString());
        assertEquals("06-03-2026", edit.dateField.getText().toString());
        // Month 2 with day 4 is 4 March 2026.
        pickDate(edit.dateField::performClick, 2026, 2, 4);
        assertEquals("04-03-2026", edit.dateField.getText().toString());
        edit.amountField.setText("100");
        tap(edit, "Save");
        assertTrue(edit.isFinishing());
        // Changing the debit to 100 gives 1500 - 100 = 1400, shown as "1,400".
        assertEquals("1,400", listBalance());
        resume(statement);
        assertEquals("100", text(row(statement.transactionListView, 1), R.id.tv_drupee));
    }

    public void delete(int position) {
        EditTransactionActivity edit = openTransaction(position);
        tap(edit, "Delete");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        resume(statement);
    }

    @Test
    public void deleteTransactionAfterYesAndBalanceIsZeroAfterTheLast() {
        addTransaction(statement, "Credit", "1500", "Salary", null);
        addTransaction(statement, "Debit", "250.50", "Rent", null);

        EditTransactionActivity edit = openTransaction(1);
        tap(edit, "Delete");
        press(DialogInterface.BUTTON_NEGATIVE);
        // Answering No keeps both entries, so the list still has three rows with the Total.
        assertEquals(3, statement.transactionListView.getAdapter().getCount());

        delete(1);
        // Deleting Rent leaves only the 1500 credit.
        assertEquals("1,500", listBalance());
        delete(0);
        // After the last entry is gone no Total row remains, and the closing balance falls back to
        // "0".
        assertEquals(0, statement.transactionListView.getAdapter().getCount());
        assertEquals("0", statement.closingBalanceView.getText().toString());
        assertEquals("0", listBalance());
    }

    @Test
    public void amountChecksRefuseEmptyAndZero() {
        // An empty amount is refused with amt_empty before any other check.
        AddNewTransactionActivity add = addTransaction(statement, "Credit", "", "Salary", null);
        assertEquals(add.getString(R.string.amt_empty), add.amountEditText.getError().toString());
        // "0.00" is a number but equals zero, so it gets amt_zero instead.
        add.amountEditText.setText("0.00");
        tap(add, "Save");
        assertEquals(add.getString(R.string.amt_zero), add.amountEditText.getError().toString());
        assertEquals(0, statement.transactionListView.getAdapter().getCount());

        addTransaction(statement, "Credit", "10", "Tea", null);
        EditTransactionActivity edit = openTransaction(0);
        assertEquals("10", edit.amountField.getText().toString());
        edit.amountField.setText("");
        tap(edit, "Save");
        assertEquals(edit.getString(R.string.amt_empty), edit.amountField.getError().toString());
        edit.amountField.setText("0");
        tap(edit, "Save");
        assertEquals(edit.getString(R.string.amt_zero), edit.amountField.getError().toString());
        // A lone decimal point counts as empty, not as zero.
        edit.amountField.setText(".");
        tap(edit, "Save");
        assertEquals(edit.getString(R.string.amt_empty), edit.amountField.getError().toString());
        assertTrue(edit.amountField.requestFocus());
        // After focus is taken, the typed "2.0" stays as it was entered.
        edit.amountField.setText("2.0");
        assertEquals("2.0", edit.amountField.getText().toString());
    }

    @Test
    public void amountIsGroupedWhileTypingAndALeadingPointIsKept() {
        tap(statement, "Credit");
        AddNewTransactionActivity add = next(statement, AddNewTransactionActivity.class);
        // A lone point is kept while typing, so a user can start with a point.
        add.amountEditText.setText(".");
        assertEquals(".", add.amountEditText.getText().toString());
        tap(add, "Save");
        assertEquals(add.getString(R.string.amt_empty), add.amountEditText.getError().toString());
        add.amountEditText.setText("1.0");
        assertEquals("1.0", add.amountEditText.getText().toString());
        add.amountEditText.setText("1.05");
        assertEquals("1.05", add.amountEditText.getText().toString());
        // Grouping is applied while typing: "1234567" becomes "1,234,567".
        add.amountEditText.setText("1234567");
        assertEquals("1,234,567", add.amountEditText.getText().toString());
        // A trailing point is kept so that a user can go on to type decimals.
        add.amountEditText.setText("1,234,567.");
        assertEquals("1,234,567.", add.amountEditText.getText().toString());
        tap(add, "Save");
        // Saving the grouped text with a trailing point stores 1234567, and the list shows it
        // grouped.
        assertEquals("1,234,567", listBalance());
    }

    @Test
    public void datePickerWritesThePickedDayIntoTheDateField() {
        tap(statement, "Credit");
        AddNewTransactionActivity add = next(statement, AddNewTransactionActivity.class);
        Calendar today = Calendar.getInstance();
        // The default is today in day-month-year order. One is added to MONTH because Calendar
        // months count from zero.
        assertEquals(String.format("%02d-%02d-%d", today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.YEAR)), add.dateEditText.getText().toString());
        // Year 2020, month 0 and day 7 mean 7 January 2020, which the field shows as "07-01-2020".
        pickDate(add.dateEditText::performClick, 2020, 0, 7);
        assertEquals("07-01-2020", add.dateEditText.getText().toString());
    }
}
