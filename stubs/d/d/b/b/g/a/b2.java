// Stand-in for an internal of Google Mobile Ads that PdfStatementHelper calls; it does no ads work.
package d.d.b.b.g.a;

public class b2 {
    public static final x<Boolean> a = new x<>(false);
}
