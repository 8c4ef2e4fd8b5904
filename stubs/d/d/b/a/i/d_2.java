// Stand-in for the Google data transport's backend types: a request (a) and a response (b_2)
// that may name a redirect address.
package d.d.b.a.i;

public class d_2 {

    public static class a {
        public final String a;
        public final Object b;
        public final String c;

        public a(String a, Object b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    public static class b_2 {
        public final String b;

        public b_2(String b) {
            this.b = b;
        }
    }
}
