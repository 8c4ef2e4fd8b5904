// Stand-in for AppCompat's action bar wrapper, over the framework ActionBar.
package c.b.c;

import android.app.ActionBar;

public class u {
    public final ActionBar actionBar;
    /** Set once display-home-as-up has been chosen. */
    public boolean q;

    public u(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Display home as up. */
    public void c(boolean enabled) {
        g(enabled);
    }

    public void g(boolean enabled) {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }
}
