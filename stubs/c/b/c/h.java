// Stand-in for AppCompat's activity base (AppCompatActivity), on the framework Activity.
package c.b.c;

import android.app.Activity;

public class h extends Activity {
    public u actionBar;

    /** The action bar wrapper over the framework ActionBar. */
    public u p() {
        if (actionBar == null) {
            actionBar = new u(getActionBar());
        }
        return actionBar;
    }
}
