package com.brivatix.expensetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

/** Starts the app from its launcher and walks its screens as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public MainActivity home;
    public final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    @Before
    public void startApp() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the button that shows this text. */
    public static void tap(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
                assertTrue(view.performClick());
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Opens the screen the last startActivity of from asked for. */
    public <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** Comes back to a screen: it reloads in onResume. */
    public void resume(Activity activity) {
        screens.get(activity).pause().resume();
    }

    /** Runs what the screens post with a delay. */
    public static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Presses a button of the dialog shown last. */
    public static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle(0);
    }

    /** Opens a date picker and sets a day in it, as its earliest allowed day lets a user. */
    public static void pickDate(Runnable open, int year, int month, int day) {
        open.run();
        idle(0);
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertTrue(new GregorianCalendar(year, month, day + 1).getTimeInMillis() > picker.getMinDate());
        picker.updateDate(year, month, day);
        press(DialogInterface.BUTTON_POSITIVE);
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    public AllAccountsActivity accounts() {
        tap(home, "Accounts");
        return next(home, AllAccountsActivity.class);
    }

    public AddNewAccountActivity addAccount(AllAccountsActivity list, String name, String mobile) {
        tap(list, "Add Account");
        AddNewAccountActivity add = next(list, AddNewAccountActivity.class);
        add.nameEditText.setText(name);
        add.mobileEditText.setText(mobile);
        tap(add, "Save");
        resume(list);
        return add;
    }

    /** Opens the statement of the account in this row of the list. */
    public AllTransactionActivity statement(AllAccountsActivity list, int position) {
        assertTrue(row(list.accountsListView, position).findViewById(R.id.linearsmala).performClick());
        return next(list, AllTransactionActivity.class);
    }

    /** Adds a credit ("Credit") or a debit ("Debit") from the statement screen. */
    public AddNewTransactionActivity addTransaction(AllTransactionActivity statement, String button, String amount,
                                                    String remark, String date) {
        tap(statement, button);
        AddNewTransactionActivity add = next(statement, AddNewTransactionActivity.class);
        add.amountEditText.setText(amount);
        add.descriptionEditText.setText(remark);
        if (date != null) {
            add.dateEditText.setText(date);
        }
        tap(add, "Save");
        resume(statement);
        return add;
    }
}
