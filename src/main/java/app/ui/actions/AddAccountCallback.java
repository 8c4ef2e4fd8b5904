/*
 * Finishes the AddNewAccountActivity given at construction whenever m is called; the z and q(int)
 * overrides are empty and do nothing.
 */
package app.ui.actions;

import com.brivatix.expensetracker.AddNewAccountActivity;

public class AddAccountCallback extends d.d.b.b.a.c_2 {
    public final AddNewAccountActivity activity;

    public AddAccountCallback(AddNewAccountActivity activity) {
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
