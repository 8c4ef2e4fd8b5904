package app.model;

/**
 * One transaction row: account id, tran id, amount, remark and date, stored as given.
 */
public class Transaction {
    public String accId = "";
    public String tranId = "";
    public String tranAmount = "";
    public String tranRemark = "";
    public String tranDate = "";

    public Transaction(String accId, String tranId, String tranAmount, String tranRemark, String tranDate) {
        this.accId = accId;
        this.tranId = tranId;
        this.tranAmount = tranAmount;
        this.tranRemark = tranRemark;
        this.tranDate = tranDate;
    }
}
