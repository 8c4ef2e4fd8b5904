// Stand-in for an internal of Google Mobile Ads that PdfStatementHelper calls; it does no ads work.
package d.d.b.b.a.x.b;

import android.content.Context;

import d.d.b.b.g.a.tn1;

public class x0 {
    public x0(Context context) {
    }

    public tn1 b() {
        return new tn1();
    }
}
