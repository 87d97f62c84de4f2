/*
 * Carries one fees structure: its id, payment status, display name and a list of fee collection
 * entries, all stored and returned unchanged.
 */
package com.dalverix.touchapp.model.entity.response;

import com.dalverix.touchapp.model.entity.fees.FeesCollection;

import java.io.Serializable;
import java.util.ArrayList;

public class FeesStructureResponse extends BaseResponse implements Serializable {
    /**
     * The fields are package-private, so code in the same package can bypass the accessors.
     */
    int feesStructureId;
    /**
     * The payment status is a String, and this class enforces no set of allowed values.
     */
    String feesStructurePaymentStatus;
    String feesStructureDisplayName;
    /**
     * Declared as the concrete ArrayList type, so the setter accepts only an ArrayList, not any
     * List; it is null until set.
     */
    ArrayList<FeesCollection> feesCollectionData;

    public int getFeesStructureId() {
        return feesStructureId;
    }

    public void setFeesStructureId(int feesStructureId) {
        this.feesStructureId = feesStructureId;
    }

    public String getFeesStructurePaymentStatus() {
        return feesStructurePaymentStatus;
    }

    public void setFeesStructurePaymentStatus(String feesStructurePaymentStatus) {
        this.feesStructurePaymentStatus = feesStructurePaymentStatus;
    }

    public String getFeesStructureDisplayName() {
        return feesStructureDisplayName;
    }

    public void setFeesStructureDisplayName(String feesStructureDisplayName) {
        this.feesStructureDisplayName = feesStructureDisplayName;
    }

    public ArrayList<FeesCollection> getFeesCollectionData() {
        return feesCollectionData;
    }

    public void setFeesCollectionData(ArrayList<FeesCollection> feesCollectionData) {
        this.feesCollectionData = feesCollectionData;
    }
}
