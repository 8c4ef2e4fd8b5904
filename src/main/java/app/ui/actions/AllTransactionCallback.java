/*
 * Finishes the AllTransactionActivity given at construction whenever m is called; the z and q(int)
 * overrides are empty and do nothing.
 */
package app.ui.actions;

import com.brivatix.expensetracker.AllTransactionActivity;

public class AllTransactionCallback extends d.d.b.b.a.c_2 {
    public final AllTransactionActivity activity;

    public AllTransactionCallback(AllTransactionActivity activity) {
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
