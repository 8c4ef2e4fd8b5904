// Stand-in for Google Mobile Ads' InterstitialAd: it never loads, so a() is always false and
// f() shows nothing.
package d.d.b.b.a;

import android.content.Context;

public class k {
    public String adUnitId;
    public c_2 listener;

    public k(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Load an ad: no ad is ever served here. */
    public void b(e_2 request) {
    }

    /** Whether an ad is loaded. */
    public boolean a() {
        return false;
    }

    /** Show the loaded ad. */
    public void f() {
    }
}
