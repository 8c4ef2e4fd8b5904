/*
 * Finishes the AllTransactionActivity passed to the constructor whenever a is invoked, ignoring
 * both arguments, so every call closes it.
 */
package app.ui.actions;

import com.brivatix.expensetracker.AllTransactionActivity;

public class TransactionListCallback implements d.a.a.g.d_2 {
    public final AllTransactionActivity activity;

    public TransactionListCallback(AllTransactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.a.a.g dialog, d.a.a.b_2 action) {
        this.activity.finish();
    }
}
