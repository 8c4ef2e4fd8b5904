// Stand-in for an internal of Google Mobile Ads that PdfStatementHelper calls; it does no ads work.
package d.d.b.b.g.a;

public class x<T> {
    public final T value;

    public x(T value) {
        this.value = value;
    }

    public T a() {
        return value;
    }
}
