/*
 * Renders each transaction map as a row of serial number, date, remark, credit, debit and closing
 * balance, reusing row views through a holder kept in the view's tag. The final entry of the list
 * is drawn with a bold remark and amounts, and every other row is set back to normal weight.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brivatix.expensetracker.R;

import java.util.ArrayList;
import java.util.HashMap;

public class TransactionListAdapter extends BaseAdapter {

    public LayoutInflater inflater;

    /**
     * This is the caller's own list object, not a copy; getCount and getView read it on each call.
     */
    public ArrayList<HashMap<String, String>> userList;

    public TransactionListAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {

        this.userList = arrayList;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.userList.size();
    }

    /**
     * getItem always returns null and getItemId always 0, so row data is only reached through
     * userList by position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public class TransactionViewHolder {
        public TextView txtdate;

        public TextView txtledger;

        public TextView txtcrupee;

        public TextView txtdrupee;

        public TextView txtsrno;

        public TextView txtbalance;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        TransactionViewHolder holder;

        if (convertView == null) {

            holder = new TransactionViewHolder();

            convertView = inflater.inflate(R.layout.transaction_single_row, parent, false);

            holder.txtsrno = convertView.findViewById(R.id.tv_srno);

            holder.txtdate = convertView.findViewById(R.id.tv_date);

            holder.txtledger = convertView.findViewById(R.id.tv_particular);

            holder.txtcrupee = convertView.findViewById(R.id.tv_crupee);

            holder.txtdrupee = convertView.findViewById(R.id.tv_drupee);

            holder.txtbalance = convertView.findViewById(R.id.tv_balance);

            convertView.setTag(holder);

        } else {
            holder = (TransactionViewHolder) convertView.getTag();

        }
        HashMap<String, String> data = this.userList.get(position);

        // The empty-string prefix turns a missing key into the text "null" rather than throwing.
        holder.txtsrno.setText("" + data.get("SrNo"));

        holder.txtdate.setText("" + data.get("TranDate"));

        holder.txtledger.setText("" + data.get("TranRemark"));

        holder.txtcrupee.setText("" + data.get("CreditAmount"));

        holder.txtdrupee.setText("" + data.get("DebitAmount"));

        holder.txtbalance.setText("" + data.get("ClosingBalance"));

        // The last row holds the totals and is shown in bold
        if (position == userList.size() - 1) {

            // For a list of 5 maps only position 4 is bold; with a single map its only row is
            // bold.
            holder.txtledger.setTypeface(null, Typeface.BOLD);

            holder.txtcrupee.setTypeface(null, Typeface.BOLD);

            holder.txtdrupee.setTypeface(null, Typeface.BOLD);

            holder.txtbalance.setTypeface(null, Typeface.BOLD);
        } else {
            // Resetting to NORMAL is needed because a recycled view that last showed the final row
            // would otherwise keep its bold typeface.
            holder.txtledger.setTypeface(null, Typeface.NORMAL);

            holder.txtcrupee.setTypeface(null, Typeface.NORMAL);

            holder.txtdrupee.setTypeface(null, Typeface.NORMAL);

            holder.txtbalance.setTypeface(null, Typeface.NORMAL);
        }
        return convertView;
    }
}
