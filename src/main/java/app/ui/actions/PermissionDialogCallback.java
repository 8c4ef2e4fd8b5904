package app.ui.actions;

import android.Manifest;

import com.brivatix.expensetracker.AllTransactionActivity;

public class PermissionDialogCallback implements d.a.a.g.d_2 {
    public final AllTransactionActivity activity;

    public PermissionDialogCallback(AllTransactionActivity activity) {
        this.activity = activity;
    }

    /**
     * OK of the refused-permission dialog: asks for the storage permission again, as makepdf does.
     */
    @Override
    public void a(d.a.a.g dialog, d.a.a.b_2 action) {
        this.activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }
}
