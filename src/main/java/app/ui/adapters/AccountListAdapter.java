/*
 * Builds one list row per account map, showing the upper-cased Name and the ClosingBalance, and
 * wires two taps on each row: the edit icon opens EditAccountsActivity and the row layout opens
 * AllTransactionActivity. Both launches pass the same four extras, MobileNo, Name, ClosingBalance
 * and AccId, read from that row's map. Row views are recycled through a holder stored as the
 * view's tag.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivatix.expensetracker.AllTransactionActivity;
import com.brivatix.expensetracker.EditAccountsActivity;
import com.brivatix.expensetracker.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountListAdapter extends BaseAdapter {

    public Context context;

    public LayoutInflater inflater;

    /**
     * This is the caller's own list object, not a copy, and getCount and getView read it on every
     * call.
     */
    public ArrayList<HashMap<String, String>> userList;

    public AccountListAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {

        this.context = context;

        this.userList = arrayList;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public int getCount() {
        return this.userList.size();
    }

    /**
     * getItem always returns null and getItemId always 0, so a row's map can only be reached
     * through userList by position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public class AccountViewHolder {

        public TextView txtname;

        public TextView txtclosingbal;

        public ImageView edit;

        public LinearLayout rowLayout;

    }

    public View getView(int position, View convertView, ViewGroup parent) {

        AccountViewHolder holder;
        if (convertView == null) {
            holder = new AccountViewHolder();

            convertView = inflater.inflate(R.layout.account_single_row, parent, false);

            holder.txtname = convertView.findViewById(R.id.tv_termmob);

            holder.txtclosingbal = convertView.findViewById(R.id.tvtermtype);

            holder.edit = convertView.findViewById(R.id.imageviewedit);

            holder.rowLayout = convertView.findViewById(R.id.linearsmala);

            convertView.setTag(holder);
        } else {
            holder = (AccountViewHolder) convertView.getTag();
        }

        HashMap<String, String> data = userList.get(position);

        // toUpperCase throws NullPointerException when a map has no Name entry, so every map must
        // carry one.
        holder.txtname.setText(data.get("Name").toUpperCase());

        // Prefixing an empty string turns a missing entry into the text "null" instead of
        // throwing; the extras below use the same trick.
        holder.txtclosingbal.setText("" + data.get("ClosingBalance"));

        // Both listeners are set again on every bind, because a recycled row would otherwise keep
        // the listeners for the account it showed before; each captures this position's map.
        holder.edit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(context, EditAccountsActivity.class);
                intent.putExtra("MobileNo", "" + data.get("MobileNo"));
                intent.putExtra("Name", "" + data.get("Name"));
                intent.putExtra("ClosingBalance", "" + data.get("ClosingBalance"));
                intent.putExtra("AccId", "" + data.get("AccId"));
                context.startActivity(intent);
            }
        });

        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(context, AllTransactionActivity.class);
                intent.putExtra("MobileNo", "" + data.get("MobileNo"));
                intent.putExtra("Name", "" + data.get("Name"));
                intent.putExtra("ClosingBalance", "" + data.get("ClosingBalance"));
                intent.putExtra("AccId", "" + data.get("AccId"));

                context.startActivity(intent);
            }
        });


        return convertView;
    }
}
