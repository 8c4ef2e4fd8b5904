package app.ui.actions;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public String accountIdColumn = "AccId";
    public String accountNameColumn = "AccName";
    public String mobileNoColumn = "MobileNo";
    public String closingBalanceColumn = "ClosingBalance";
    public String tranIdColumn = "TranId";
    /**
     * This has the same column name as accountIdColumn, and AccountMaster and TransactionMaster
     * are matched on it.
     */
    public String tranAccIdColumn = "AccId";
    public String amountColumn = "Amount";
    public String tranRemarkColumn = "TranRemark";
    public String tranDateColumn = "TranDate";

    public DatabaseHelper(Context context) {
        super(context, "expensemaster.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Callers read both tables by position, so the column order here is part of the contract.
        // ClosingBalance keeps '0' where an update would store NULL.
        db.execSQL("CREATE TABLE AccountMaster (id INTEGER PRIMARY KEY AUTOINCREMENT, " + accountIdColumn
                + " TEXT, " + accountNameColumn + " TEXT, " + mobileNoColumn + " TEXT, " + closingBalanceColumn
                + " TEXT NOT NULL ON CONFLICT REPLACE DEFAULT '0')");
        db.execSQL("CREATE TABLE TransactionMaster (id INTEGER PRIMARY KEY AUTOINCREMENT, " + tranAccIdColumn
                + " TEXT, " + tranIdColumn + " TEXT, " + amountColumn + " TEXT, " + tranRemarkColumn + " TEXT, "
                + tranDateColumn + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateClosingBalance(String accountId) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        // Both placeholders bind the same accountId, so the account's balance becomes the sum of
        // its own transactions. SUM over no rows is NULL, which the ClosingBalance column replaces
        // with its default '0'.
        writableDatabase.execSQL("UPDATE AccountMaster set ClosingBalance= (select SUM(Amount) from TransactionMaster WHERE TransactionMaster.AccId==?)  WHERE AccountMaster.AccId==?", new Object[]{accountId, accountId});
        // The database handle is closed after this single update.
        writableDatabase.close();
    }
}
