// Stand-in for Google Play services' IObjectWrapper and its stub a_2.
package d.d.b.b.e;

import android.os.IBinder;

public interface a {

    class a_2 implements a {
        public final IBinder binder;

        public a_2(IBinder binder) {
            this.binder = binder;
        }

        public static a R0(IBinder binder) {
            return binder == null ? null : new a_2(binder);
        }
    }
}
