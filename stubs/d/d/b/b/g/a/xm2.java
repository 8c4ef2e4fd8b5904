// Stand-in for an internal of Google Mobile Ads that PdfStatementHelper calls; it does no ads work.
package d.d.b.b.g.a;

import android.content.Context;

public class xm2 {
    public xm2(vm2 manager, Context context) {
    }
}
