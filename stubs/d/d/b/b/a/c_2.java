// Stand-in for Google Mobile Ads' AdListener: z loaded, m closed, q(int) failed.
package d.d.b.b.a;

public abstract class c_2 {

    public void z() {
    }

    public void m() {
    }

    public void q(int code) {
    }
}
