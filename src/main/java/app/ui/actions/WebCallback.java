/*
 * Finishes the WebActivity given at construction whenever m is called; the z and q(int) overrides
 * are empty and do nothing.
 */
package app.ui.actions;

import com.brivatix.expensetracker.WebActivity;

public class WebCallback extends d.d.b.b.a.c_2 {
    public final WebActivity activity;

    public WebCallback(WebActivity activity) {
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
