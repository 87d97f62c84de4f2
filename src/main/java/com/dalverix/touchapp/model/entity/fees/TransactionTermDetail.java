/*
 * Records a payment against one fee term as a serializable bean with a paid amount, due and paid
 * dates, a term name, a status and two ids. Each getter and setter pair passes its field through
 * unchanged.
 */
package com.dalverix.touchapp.model.entity.fees;

import java.io.Serializable;

public class TransactionTermDetail implements Serializable {
    /**
     * These fields have no access modifier, so code in the same package can read or write them
     * directly without going through the setters.
     */
    double paidAmount;
    /**
     * Unlike in FeesCollection, both dates are primitive long, so an unset date reads as 0 rather
     * than null.
     */
    long termDueDate, paidDate;
    String termDisplayName, feesPaymentStatus;
    /**
     * Both ids default to 0 when never set.
     */
    int feesStructureDetailId, feesPaymentHistoryUserRoleDetailMappingId;

    public int getFeesPaymentHistoryUserRoleDetailMappingId() {
        return feesPaymentHistoryUserRoleDetailMappingId;
    }

    public void setFeesPaymentHistoryUserRoleDetailMappingId(int feesPaymentHistoryUserRoleDetailMappingId) {
        this.feesPaymentHistoryUserRoleDetailMappingId = feesPaymentHistoryUserRoleDetailMappingId;
    }

    public long getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(long paidDate) {
        this.paidDate = paidDate;
    }

    public long getTermDueDate() {
        return termDueDate;
    }

    public void setTermDueDate(long termDueDate) {
        this.termDueDate = termDueDate;
    }

    public String getFeesPaymentStatus() {
        return feesPaymentStatus;
    }

    public void setFeesPaymentStatus(String feesPaymentStatus) {
        this.feesPaymentStatus = feesPaymentStatus;
    }

    public int getFeesStructureDetailId() {
        return feesStructureDetailId;
    }

    public void setFeesStructureDetailId(int feesStructureDetailId) {
        this.feesStructureDetailId = feesStructureDetailId;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getTermDisplayName() {
        return termDisplayName;
    }

    public void setTermDisplayName(String termDisplayName) {
        this.termDisplayName = termDisplayName;
    }
}
