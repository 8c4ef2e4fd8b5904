// Stand-in for an internal of Google Mobile Ads that PdfStatementHelper calls; it does no ads work.
package d.d.b.b.g.a;

import android.content.Context;

public class vm2 {
    public static final vm2 instance = new vm2();
    public final Object b = new Object();
    public boolean d_4;
    public boolean e;
    public sl2 c;
    public ym2 h;

    public static vm2 c() {
        return instance;
    }

    public void b(Context context) {
        if (c == null) {
            c = new sl2();
        }
    }

    /** The version string. */
    public String a() {
        return "0";
    }
}
