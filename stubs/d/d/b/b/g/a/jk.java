// Stand-in for an internal of Google Mobile Ads that PdfStatementHelper calls; it does no ads work.
package d.d.b.b.g.a;

public class jk {
    public static final Object b = new Object();
    public static boolean c;
}
