// Stand-in for Google Mobile Ads' logging helper, writing to the Android log under "Ads".
package d.d.b.b.b;

import android.util.Log;

import d.d.b.b.g.a.tn1;

public class a {

    public static void M2(String message) {
        Log.w("Ads", message);
    }

    public static void N2(String message) {
        Log.i("Ads", message);
    }

    public static void C2(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void x2(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void n1(tn1 task, String name) {
        Log.d("Ads", name);
    }

    public static boolean F(int level) {
        return Log.isLoggable("Ads", level);
    }
}
