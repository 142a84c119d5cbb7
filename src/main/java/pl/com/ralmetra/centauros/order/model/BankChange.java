/*
 * Holds the bank id and payment type id of a bank change through getters and setters; both ints
 * read zero until set.
 */
package pl.com.ralmetra.centauros.order.model;

/**
 * Bank change model.
 */
public class BankChange {
    private int bankId;
    private int paymentTypeId;
    private BrowserAndRreason browserAndRreason = new BrowserAndRreason();

    public int getBankId() {
        return bankId;
    }

    public int getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setPaymentTypeId(int paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

}
