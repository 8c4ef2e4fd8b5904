/*
 * Finishes the DateWiseTransactionActivity passed in at construction each time m is called, while
 * the z and q(int) overrides do nothing.
 */
package app.ui.actions;

import com.brivatix.expensetracker.DateWiseTransactionActivity;

public class DateWiseCallback extends d.d.b.b.a.c_2 {
    public final DateWiseTransactionActivity activity;

    public DateWiseCallback(DateWiseTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void z() {
    }

    @Override
    public void m() {
        this.activity.finish();
    }

    @Override
    public void q(int code) {
    }
}
