// Stand-in for the material date time picker's DatePickerDialog: a framework DialogFragment over
// android.app.DatePickerDialog.
package d.f.a.e;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

/**
 * Wraps the framework DatePickerDialog; h sets the minimum date on any dialog already shown and
 * keeps it for dialogs made later.
 */
public class b_2 extends DialogFragment {

    public interface d_2 {
        void i(b_2 view, int year, int monthOfYear, int dayOfMonth);
    }

    public d_2 listener;
    public int year, month, day;
    public Calendar minDate;

    public static b_2 e(d_2 listener, int year, int month, int day) {
        b_2 picker = new b_2();
        picker.listener = listener;
        picker.year = year;
        picker.month = month;
        picker.day = day;
        return picker;
    }

    /** The earliest date the picker allows. */
    public void h(Calendar minDate) {
        this.minDate = minDate;
        if (getDialog() != null) {
            ((DatePickerDialog) getDialog()).getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),
                (picker, y, m, d) -> listener.i(this, y, m, d), year, month, day);
        if (minDate != null) {
            dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        }
        return dialog;
    }
}
