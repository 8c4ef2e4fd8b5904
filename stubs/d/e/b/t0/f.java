// Stand-in for the PDF library's font-file helper: only its item p, which holds one char.
package d.e.b.t0;

public class f {

    public static class p {
        public final char value;

        public p(char value) {
            this.value = value;
        }
    }
}
