package com.dalverix.touchapp.model.entity.fees;

import java.io.Serializable;

/**
 * One payment made on a fee term. The dates arrive as epoch milliseconds (null when absent); the
 * str* fields hold them formatted for display.
 */
public class FeesCollectionOn implements Serializable {

    private double paidAmount;
    private Long paidDate;
    private Long transactionDate;
    private String strPaidDate;
    private String strTrasactionDate;

    public double getPaidAmount() {
        return paidAmount;
    }

    public Long getPaidDate() {
        return paidDate;
    }

    public Long getTransactionDate() {
        return transactionDate;
    }

    public String getStrPaidDate() {
        return strPaidDate;
    }

    public void setStrPaidDate(String strPaidDate) {
        this.strPaidDate = strPaidDate;
    }

    public void setStrTrasactionDate(String strTrasactionDate) {
        this.strTrasactionDate = strTrasactionDate;
    }
}
