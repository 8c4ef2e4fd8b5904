// Stand-in for an internal of Google Mobile Ads that PdfStatementHelper calls; it does no ads work.
package d.d.b.b.g.a;

import android.content.Context;
import android.util.Log;

public class af {
    public static final Object f_3 = new Object();
    public static af g;

    public af(Context context, qk value) {
    }

    public void b(Throwable t, String where) {
        Log.e("Ads", where, t);
    }
}
