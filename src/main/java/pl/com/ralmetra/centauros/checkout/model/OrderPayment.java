/*
 * Serializable holder for how an order is paid: a numeric payment type id, a numeric bank id, a
 * separate bank identifier kept as a string and the price as text. Every setter stores its
 * argument as given, with no checks or conversion.
 */
package pl.com.ralmetra.centauros.checkout.model;

import java.io.Serializable;

public class OrderPayment implements Serializable {
    int bankId;
    String paymentBankId;
    String priceStr;
    int typeId;

    public int getBankId() {
        return this.bankId;
    }

    public String getPaymentBankId() {
        return this.paymentBankId;
    }

    public String getPriceStr() {
        return this.priceStr;
    }

    public int getTypeId() {
        return this.typeId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setPaymentBankId(String paymentBankId) {
        this.paymentBankId = paymentBankId;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
