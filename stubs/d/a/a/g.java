// Stand-in for the Material dialogs library's MaterialDialog, on the framework AlertDialog.
package d.a.a;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Copies the builder's content, two buttons and cancel flags onto a framework AlertDialog; clicks
 * go to the set callbacks.
 */
public class g extends AlertDialog {

    public interface d_2 {
        void a(g dialog, b_2 action);
    }

    public g(a builder) {
        super(builder.a_4);
        setMessage(builder.j);
        setButton(BUTTON_POSITIVE, builder.k_3, (dialog, which) -> press(builder.r, b_2.POSITIVE));
        setButton(BUTTON_NEGATIVE, builder.l, (dialog, which) -> press(builder.s, b_2.NEGATIVE));
        setCancelable(builder.u);
        setCanceledOnTouchOutside(builder.v);
    }

    public void press(d_2 callback, b_2 action) {
        if (callback != null) {
            callback.a(this, action);
        }
    }

    public static class a {
        public final Context a_4;
        /** Content. */
        public CharSequence j;
        /** Positive text and callback. */
        public CharSequence k_3;
        public d_2 r;
        /** Negative text and callback. */
        public CharSequence l;
        public d_2 s;
        public boolean u = true;
        public boolean v = true;

        public a(Context context) {
            this.a_4 = context;
        }
    }
}
