/*
 * Describes one fee term for a user as a serializable bean: amounts, due and last-paid dates,
 * category and status strings, a mapping id, two nested lists and a selection flag. Every accessor
 * just stores or returns its field, so the total, paid and due amounts are held independently, and
 * nothing here computes one from the others or keeps them consistent. Each date appears twice,
 * once as a boxed Long and once as a string, and setting one form never updates the other.
 */
package com.dalverix.touchapp.model.entity.fees;

import java.io.Serializable;
import java.util.ArrayList;

public class FeesCollection implements Serializable {
    private int feesStructureDetailId;
    private String termDisplayName;
    /**
     * Each amount defaults to 0.0 until set; for example, a term given a total of 5000 and a paid
     * amount of 2000 still reads a due amount of 0.0 unless setTermDueAmount is also called.
     */
    private double termTotalAmount;
    private double termPaidAmount;
    private double termDueAmount;
    /**
     * The dates are boxed Long, so they stay null until set; assigning a getter result to a
     * primitive long while it is null throws NullPointerException.
     */
    private Long termDueDate;
    private Long lastPaidDate;
    private String termCategory;
    private String feesPaymentStatus;
    private int feesStructureDetailUserRoleDetailMappingId;
    /**
     * The list setters store the given ArrayList reference and the getters return that same
     * object, so a caller that edits a returned list changes this instance; both lists start null.
     */
    private ArrayList<FeesCollectionType> feesCollectionTypes;
    private ArrayList<FeesCollectionOn> feesCollection;
    private String strTermDueDate, strLastPaidDate;
    /**
     * Defaults to false and changes only through setChkSelect; no other member of the class reads
     * it.
     */
    private boolean chkSelect;

    public int getFeesStructureDetailId() {
        return feesStructureDetailId;
    }

    public void setFeesStructureDetailId(int feesStructureDetailId) {
        this.feesStructureDetailId = feesStructureDetailId;
    }

    public String getTermDisplayName() {
        return termDisplayName;
    }

    public void setTermDisplayName(String termDisplayName) {
        this.termDisplayName = termDisplayName;
    }

    public double getTermTotalAmount() {
        return termTotalAmount;
    }

    public void setTermTotalAmount(double termTotalAmount) {
        this.termTotalAmount = termTotalAmount;
    }

    public double getTermPaidAmount() {
        return termPaidAmount;
    }

    public void setTermPaidAmount(double termPaidAmount) {
        this.termPaidAmount = termPaidAmount;
    }

    public double getTermDueAmount() {
        return termDueAmount;
    }

    public void setTermDueAmount(double termDueAmount) {
        this.termDueAmount = termDueAmount;
    }

    public Long getTermDueDate() {
        return termDueDate;
    }

    public void setTermDueDate(Long termDueDate) {
        this.termDueDate = termDueDate;
    }

    public Long getLastPaidDate() {
        return lastPaidDate;
    }

    public void setLastPaidDate(Long lastPaidDate) {
        this.lastPaidDate = lastPaidDate;
    }

    public String getTermCategory() {
        return termCategory;
    }

    public void setTermCategory(String termCategory) {
        this.termCategory = termCategory;
    }

    public String getFeesPaymentStatus() {
        return feesPaymentStatus;
    }

    public void setFeesPaymentStatus(String feesPaymentStatus) {
        this.feesPaymentStatus = feesPaymentStatus;
    }

    public int getFeesStructureDetailUserRoleDetailMappingId() {
        return feesStructureDetailUserRoleDetailMappingId;
    }

    public void setFeesStructureDetailUserRoleDetailMappingId(int feesStructureDetailUserRoleDetailMappingId) {
        this.feesStructureDetailUserRoleDetailMappingId = feesStructureDetailUserRoleDetailMappingId;
    }

    public ArrayList<FeesCollectionType> getFeesCollectionTypes() {
        return feesCollectionTypes;
    }

    public void setFeesCollectionTypes(ArrayList<FeesCollectionType> feesCollectionTypes) {
        this.feesCollectionTypes = feesCollectionTypes;
    }

    public ArrayList<FeesCollectionOn> getFeesCollection() {
        return feesCollection;
    }

    public void setFeesCollection(ArrayList<FeesCollectionOn> feesCollection) {
        this.feesCollection = feesCollection;
    }

    public String getStrTermDueDate() {
        return strTermDueDate;
    }

    public void setStrTermDueDate(String strTermDueDate) {
        this.strTermDueDate = strTermDueDate;
    }

    public String getStrLastPaidDate() {
        return strLastPaidDate;
    }

    public void setStrLastPaidDate(String strLastPaidDate) {
        this.strLastPaidDate = strLastPaidDate;
    }

    public boolean isChkSelect() {
        return chkSelect;
    }

    public void setChkSelect(boolean chkSelect) {
        this.chkSelect = chkSelect;
    }
}
