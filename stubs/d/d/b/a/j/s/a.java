// Stand-in for the Google data transport's retry strategy type; no member of it is called.
package d.d.b.a.j.s;

public interface a<TInput, TResult> {
}
