// Stand-in for Google Play services' ObjectWrapper: holds one object.
package d.d.b.b.e;

public class b_2<T> implements a {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
