// Stand-in for an internal of Google Mobile Ads that PdfStatementHelper calls; it does no ads work.
package d.d.b.b.g.a;

import android.os.RemoteException;

public class sl2 {
    public void F4(va value) throws RemoteException {
    }

    public void E0() throws RemoteException {
    }

    public void k6(String appId, d.d.b.b.e.b_2<?> listener) throws RemoteException {
    }
}
