/*
 * Holds one fee type within a term (an id, a display name and an amount) as a serializable bean
 * whose accessors store and return values unchanged.
 */
package com.dalverix.touchapp.model.entity.fees;

import java.io.Serializable;

public class FeesCollectionType implements Serializable {
    private int feesTypeId;
    private String feesTypeDisplayName;
    /**
     * Defaults to 0.0 when never set; no sign or range check is made on it.
     */
    private double feesAmount;

    public int getFeesTypeId() {
        return feesTypeId;
    }

    public void setFeesTypeId(int feesTypeId) {
        this.feesTypeId = feesTypeId;
    }

    public String getFeesTypeDisplayName() {
        return feesTypeDisplayName;
    }

    public void setFeesTypeDisplayName(String feesTypeDisplayName) {
        this.feesTypeDisplayName = feesTypeDisplayName;
    }

    public double getFeesAmount() {
        return feesAmount;
    }

    public void setFeesAmount(double feesAmount) {
        this.feesAmount = feesAmount;
    }
}
