// Stand-in for the Google data transport's retry function: a(input) gives the result.
package d.d.b.a.i;

public interface b_2<TInput, TResult, TException extends Throwable> {
    TResult a(TInput input);
}
