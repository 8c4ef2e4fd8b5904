// Stand-in for an internal of Google Mobile Ads that PdfStatementHelper calls; it does no ads work.
package d.d.b.b.g.a;

public class hk2 {
    public static final hk2 j = new hk2();
    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(x<T> flag) {
            return flag.a();
        }
    }
}
