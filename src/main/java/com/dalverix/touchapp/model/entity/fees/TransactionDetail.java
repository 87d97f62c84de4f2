/*
 * One payment record with a read-only id, payment mode, amount, date and breakdown by term.
 */
package com.dalverix.touchapp.model.entity.fees;

import java.io.Serializable;
import java.util.List;

/**
 * One fee payment transaction and the terms it paid.
 */
public class TransactionDetail implements Serializable {

    private String transactionId;
    private String paymentMode;
    private double paidAmount;
    /**
     * paidDate is a primitive long, so an unset date reads as 0 rather than null, unlike the Long
     * dates in FeesCollectionOn.
     */
    private long paidDate;
    private List<TransactionTermDetail> termDetail;

    public String getTransactionId() {
        return transactionId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public long getPaidDate() {
        return paidDate;
    }

    public List<TransactionTermDetail> getTermDetail() {
        return termDetail;
    }
}
