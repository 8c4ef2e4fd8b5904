// Stand-in for an internal of Google Mobile Ads that PdfStatementHelper calls; it does no ads work.
package d.d.b.b.g.a;

import android.content.Context;

public class k0 {
    public static final x<Boolean> R2 = new x<>(true);
    public static final x<Boolean> k4 = new x<>(false);

    public static void a(Context context) {
    }
}
